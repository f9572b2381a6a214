package com.vallalor.loom.restapi.client.model;

/**
 * ParameterScope
 */
public class ParameterScope extends FreeFormModel {
}

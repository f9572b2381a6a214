package com.vallalor.loom.restapi.client.model;

/**
 * Filter
 */
public class Filter extends FreeFormModel {
}

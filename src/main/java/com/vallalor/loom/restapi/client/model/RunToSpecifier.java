package com.vallalor.loom.restapi.client.model;

/**
 * RunToSpecifier
 */
public class RunToSpecifier extends FreeFormModel {
}

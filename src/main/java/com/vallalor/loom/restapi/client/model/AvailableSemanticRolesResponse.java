package com.vallalor.loom.restapi.client.model;

/**
 * AvailableSemanticRolesResponse
 */
public class AvailableSemanticRolesResponse extends FreeFormModel {
}

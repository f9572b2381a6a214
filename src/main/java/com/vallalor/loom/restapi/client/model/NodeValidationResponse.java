package com.vallalor.loom.restapi.client.model;

/**
 * NodeValidationResponse
 */
public class NodeValidationResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * NodeValidationRequest
 */
public class NodeValidationRequest extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * LoomDocValidationResponse
 */
public class LoomDocValidationResponse extends FreeFormModel {
}

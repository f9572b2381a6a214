package com.vallalor.loom.restapi.client.model;

/**
 * FunctionResponse
 */
public class FunctionResponse extends FreeFormModel {
}

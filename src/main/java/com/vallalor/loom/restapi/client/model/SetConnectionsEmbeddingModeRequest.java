package com.vallalor.loom.restapi.client.model;

/**
 * SetConnectionsEmbeddingModeRequest
 */
public class SetConnectionsEmbeddingModeRequest extends FreeFormModel {
}

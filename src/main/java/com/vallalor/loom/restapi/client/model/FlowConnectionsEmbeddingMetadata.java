package com.vallalor.loom.restapi.client.model;

/**
 * FlowConnectionsEmbeddingMetadata
 */
public class FlowConnectionsEmbeddingMetadata extends FreeFormModel {
}

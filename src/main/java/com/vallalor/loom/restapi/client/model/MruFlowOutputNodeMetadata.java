package com.vallalor.loom.restapi.client.model;

/**
 * MruFlowOutputNodeMetadata
 */
public class MruFlowOutputNodeMetadata extends FreeFormModel {
}

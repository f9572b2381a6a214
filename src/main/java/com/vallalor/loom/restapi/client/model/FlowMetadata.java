package com.vallalor.loom.restapi.client.model;

/**
 * FlowMetadata
 */
public class FlowMetadata extends FreeFormModel {
}

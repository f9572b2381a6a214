package com.vallalor.loom.restapi.client.model;

/**
 * FlowRunTiming
 */
public class FlowRunTiming extends FreeFormModel {
}

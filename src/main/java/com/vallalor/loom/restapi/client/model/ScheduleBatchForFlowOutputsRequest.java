package com.vallalor.loom.restapi.client.model;

/**
 * ScheduleBatchForFlowOutputsRequest
 */
public class ScheduleBatchForFlowOutputsRequest extends FreeFormModel {
}

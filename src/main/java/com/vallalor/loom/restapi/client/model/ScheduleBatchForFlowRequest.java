package com.vallalor.loom.restapi.client.model;

/**
 * ScheduleBatchForFlowRequest
 */
public class ScheduleBatchForFlowRequest extends FreeFormModel {
}

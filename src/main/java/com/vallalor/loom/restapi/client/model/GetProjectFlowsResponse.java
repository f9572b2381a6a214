package com.vallalor.loom.restapi.client.model;

/**
 * GetProjectFlowsResponse
 */
public class GetProjectFlowsResponse extends FreeFormModel {
}

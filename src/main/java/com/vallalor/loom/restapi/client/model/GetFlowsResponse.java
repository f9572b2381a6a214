package com.vallalor.loom.restapi.client.model;

/**
 * GetFlowsResponse
 */
public class GetFlowsResponse extends FreeFormModel {
}

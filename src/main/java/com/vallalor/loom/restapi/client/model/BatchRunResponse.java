package com.vallalor.loom.restapi.client.model;

/**
 * BatchRunResponse
 */
public class BatchRunResponse extends FreeFormModel {
}

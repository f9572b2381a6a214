package com.vallalor.loom.restapi.client.model;

/**
 * CancelBatchRunRequest
 */
public class CancelBatchRunRequest extends FreeFormModel {
}

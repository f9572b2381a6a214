package com.vallalor.loom.restapi.client.model;

/**
 * ScheduleBatchResponse
 */
public class ScheduleBatchResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * PublishFlowPreCheckResponse
 */
public class PublishFlowPreCheckResponse extends FreeFormModel {
}

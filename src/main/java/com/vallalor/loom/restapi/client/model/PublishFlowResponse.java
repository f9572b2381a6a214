package com.vallalor.loom.restapi.client.model;

/**
 * PublishFlowResponse
 */
public class PublishFlowResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * PublishFlowPreCheckRequest
 */
public class PublishFlowPreCheckRequest extends FreeFormModel {
}

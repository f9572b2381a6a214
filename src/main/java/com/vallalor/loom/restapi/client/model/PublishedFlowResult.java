package com.vallalor.loom.restapi.client.model;

/**
 * PublishedFlowResult
 */
public class PublishedFlowResult extends FreeFormModel {
}

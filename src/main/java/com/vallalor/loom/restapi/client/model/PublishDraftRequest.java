package com.vallalor.loom.restapi.client.model;

/**
 * PublishDraftRequest
 */
public class PublishDraftRequest extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * SaveDraftRequest
 */
public class SaveDraftRequest extends FreeFormModel {
}

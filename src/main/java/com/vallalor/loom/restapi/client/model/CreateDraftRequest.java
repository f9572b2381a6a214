package com.vallalor.loom.restapi.client.model;

/**
 * CreateDraftRequest
 */
public class CreateDraftRequest extends FreeFormModel {
}

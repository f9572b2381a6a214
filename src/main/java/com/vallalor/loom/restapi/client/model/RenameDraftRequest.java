package com.vallalor.loom.restapi.client.model;

/**
 * RenameDraftRequest
 */
public class RenameDraftRequest extends FreeFormModel {
}

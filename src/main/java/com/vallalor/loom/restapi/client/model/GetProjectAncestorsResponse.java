package com.vallalor.loom.restapi.client.model;

/**
 * GetProjectAncestorsResponse
 */
public class GetProjectAncestorsResponse extends FreeFormModel {
}

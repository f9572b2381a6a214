package com.vallalor.loom.restapi.client.model;

/**
 * GetChildProjectsResponse
 */
public class GetChildProjectsResponse extends FreeFormModel {
}

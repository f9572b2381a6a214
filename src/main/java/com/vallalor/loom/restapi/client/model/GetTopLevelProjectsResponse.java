package com.vallalor.loom.restapi.client.model;

/**
 * GetTopLevelProjectsResponse
 */
public class GetTopLevelProjectsResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * GetDetailedDatasourcesResponse
 */
public class GetDetailedDatasourcesResponse extends FreeFormModel {
}

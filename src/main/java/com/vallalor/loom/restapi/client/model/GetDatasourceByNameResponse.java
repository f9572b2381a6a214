package com.vallalor.loom.restapi.client.model;

/**
 * GetDatasourceByNameResponse
 */
public class GetDatasourceByNameResponse extends FreeFormModel {
}

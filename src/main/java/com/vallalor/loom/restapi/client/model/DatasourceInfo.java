package com.vallalor.loom.restapi.client.model;

/**
 * DatasourceInfo
 */
public class DatasourceInfo extends FreeFormModel {
}

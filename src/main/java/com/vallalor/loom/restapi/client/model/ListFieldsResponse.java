package com.vallalor.loom.restapi.client.model;

/**
 * ListFieldsResponse
 */
public class ListFieldsResponse extends FreeFormModel {
}

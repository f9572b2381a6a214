package com.vallalor.loom.restapi.client.model;

/**
 * ListServerObjectsRequest
 */
public class ListServerObjectsRequest extends FreeFormModel {
}

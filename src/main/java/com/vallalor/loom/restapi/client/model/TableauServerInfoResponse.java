package com.vallalor.loom.restapi.client.model;

/**
 * TableauServerInfoResponse
 */
public class TableauServerInfoResponse extends FreeFormModel {
}

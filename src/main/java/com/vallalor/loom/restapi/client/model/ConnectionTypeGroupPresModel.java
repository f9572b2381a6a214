package com.vallalor.loom.restapi.client.model;

/**
 * ConnectionTypeGroupPresModel
 */
public class ConnectionTypeGroupPresModel extends FreeFormModel {
}

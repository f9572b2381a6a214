package com.vallalor.loom.restapi.client.model;

/**
 * GetConnectRegistryConnectionsParamsPresModel
 */
public class GetConnectRegistryConnectionsParamsPresModel extends FreeFormModel {
}

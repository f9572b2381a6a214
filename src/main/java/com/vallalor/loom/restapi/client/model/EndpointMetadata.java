package com.vallalor.loom.restapi.client.model;

/**
 * EndpointMetadata
 */
public class EndpointMetadata extends FreeFormModel {
}

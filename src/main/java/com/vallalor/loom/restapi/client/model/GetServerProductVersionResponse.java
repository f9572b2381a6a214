package com.vallalor.loom.restapi.client.model;

/**
 * GetServerProductVersionResponse
 */
public class GetServerProductVersionResponse extends FreeFormModel {
}

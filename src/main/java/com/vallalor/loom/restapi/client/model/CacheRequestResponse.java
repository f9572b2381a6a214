package com.vallalor.loom.restapi.client.model;

/**
 * CacheRequestResponse
 */
public class CacheRequestResponse extends FreeFormModel {
}

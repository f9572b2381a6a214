package com.vallalor.loom.restapi.client.model;

/**
 * OsUserLocaleResponse
 */
public class OsUserLocaleResponse extends FreeFormModel {
}

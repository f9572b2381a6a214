package com.vallalor.loom.restapi.client.model;

/**
 * SchemaEnumerationPresModel
 */
public class SchemaEnumerationPresModel extends FreeFormModel {
}

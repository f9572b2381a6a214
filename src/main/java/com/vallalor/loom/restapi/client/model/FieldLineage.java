package com.vallalor.loom.restapi.client.model;

/**
 * FieldLineage
 */
public class FieldLineage extends FreeFormModel {
}

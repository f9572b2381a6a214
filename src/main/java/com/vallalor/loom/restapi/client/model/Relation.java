package com.vallalor.loom.restapi.client.model;

/**
 * Relation
 */
public class Relation extends FreeFormModel {
}

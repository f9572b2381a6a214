package com.vallalor.loom.restapi.client.model;

/**
 * FieldSymbol
 */
public class FieldSymbol extends FreeFormModel {
}

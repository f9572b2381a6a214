package com.vallalor.loom.restapi.client.model;

/**
 * Draft
 */
public class Draft extends FreeFormModel {
}

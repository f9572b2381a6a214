package com.vallalor.loom.restapi.client.model;

/**
 * SearchOptions
 */
public class SearchOptions extends FreeFormModel {
}

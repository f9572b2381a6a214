package com.vallalor.loom.restapi.client.model;

/**
 * WarehouseEnumerationPresModel
 */
public class WarehouseEnumerationPresModel extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * FieldOrderModel
 */
public class FieldOrderModel extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * StandardConnectionEnumerationPresModel
 */
public class StandardConnectionEnumerationPresModel extends FreeFormModel {
}

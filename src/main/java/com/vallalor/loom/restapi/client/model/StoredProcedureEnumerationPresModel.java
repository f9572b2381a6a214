package com.vallalor.loom.restapi.client.model;

/**
 * StoredProcedureEnumerationPresModel
 */
public class StoredProcedureEnumerationPresModel extends FreeFormModel {
}

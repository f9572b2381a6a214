package com.vallalor.loom.restapi.client.model;

/**
 * Table
 */
public class Table extends FreeFormModel {
}

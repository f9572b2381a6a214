package com.vallalor.loom.restapi.client.model;

/**
 * ColumnToSort
 */
public class ColumnToSort extends FreeFormModel {
}

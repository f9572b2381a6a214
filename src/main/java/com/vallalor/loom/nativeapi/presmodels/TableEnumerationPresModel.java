package com.vallalor.loom.nativeapi.presmodels;

/**
 * TableEnumerationPresModel
 */
public class TableEnumerationPresModel extends FreeFormPresModel {
}

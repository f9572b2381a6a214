package com.vallalor.loom.nativeapi.presmodels;

/**
 * DatabaseEnumerationPresModel
 */
public class DatabaseEnumerationPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * ConnectionParamsPresModel
 */
public class ConnectionParamsPresModel extends FreeFormPresModel {
}

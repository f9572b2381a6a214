package com.vallalor.loom.nativeapi.presmodels;

/**
 * RemoveAllConnectionsResultPresModel
 */
public class RemoveAllConnectionsResultPresModel extends FreeFormPresModel {
}

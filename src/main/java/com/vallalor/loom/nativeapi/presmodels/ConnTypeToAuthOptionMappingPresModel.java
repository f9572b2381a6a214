package com.vallalor.loom.nativeapi.presmodels;

/**
 * ConnTypeToAuthOptionMappingPresModel
 */
public class ConnTypeToAuthOptionMappingPresModel extends FreeFormPresModel {
}

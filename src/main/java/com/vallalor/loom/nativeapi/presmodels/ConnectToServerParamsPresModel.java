package com.vallalor.loom.nativeapi.presmodels;

/**
 * ConnectToServerParamsPresModel
 */
public class ConnectToServerParamsPresModel extends FreeFormPresModel {
}

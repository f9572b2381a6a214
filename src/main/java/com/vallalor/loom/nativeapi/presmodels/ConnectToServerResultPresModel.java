package com.vallalor.loom.nativeapi.presmodels;

/**
 * ConnectToServerResultPresModel
 */
public class ConnectToServerResultPresModel extends FreeFormPresModel {
}

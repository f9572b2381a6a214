package com.vallalor.loom.nativeapi.presmodels;

/**
 * ConnectDialogParamsPresModel
 */
public class ConnectDialogParamsPresModel extends FreeFormPresModel {
}

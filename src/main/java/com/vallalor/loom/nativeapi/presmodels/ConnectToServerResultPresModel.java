package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ConnectToServerResultPresModel
 */
public class ConnectToServerResultPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ConnectToServerParamsPresModel
 */
public class ConnectToServerParamsPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ConnectionParamsPresModel
 */
public class ConnectionParamsPresModel extends FreeFormModel {
}

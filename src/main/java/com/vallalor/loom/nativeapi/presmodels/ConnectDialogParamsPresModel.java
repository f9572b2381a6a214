package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ConnectDialogParamsPresModel
 */
public class ConnectDialogParamsPresModel extends FreeFormModel {
}

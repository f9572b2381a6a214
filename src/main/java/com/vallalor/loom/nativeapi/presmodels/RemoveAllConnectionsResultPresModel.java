package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * RemoveAllConnectionsResultPresModel
 */
public class RemoveAllConnectionsResultPresModel extends FreeFormModel {
}

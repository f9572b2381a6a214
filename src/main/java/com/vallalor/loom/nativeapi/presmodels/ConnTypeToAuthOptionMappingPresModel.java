package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ConnTypeToAuthOptionMappingPresModel
 */
public class ConnTypeToAuthOptionMappingPresModel extends FreeFormModel {
}

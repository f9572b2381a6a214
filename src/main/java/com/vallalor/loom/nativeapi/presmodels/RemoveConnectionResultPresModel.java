package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * RemoveConnectionResultPresModel
 */
public class RemoveConnectionResultPresModel extends FreeFormModel {
}

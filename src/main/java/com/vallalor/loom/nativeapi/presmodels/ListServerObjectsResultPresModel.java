package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ListServerObjectsResultPresModel
 */
public class ListServerObjectsResultPresModel extends FreeFormModel {
}

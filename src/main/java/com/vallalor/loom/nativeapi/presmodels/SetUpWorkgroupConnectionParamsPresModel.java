package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * SetUpWorkgroupConnectionParamsPresModel
 */
public class SetUpWorkgroupConnectionParamsPresModel extends FreeFormModel {
}

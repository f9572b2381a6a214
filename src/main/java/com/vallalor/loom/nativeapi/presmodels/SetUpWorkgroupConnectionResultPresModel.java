package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * SetUpWorkgroupConnectionResultPresModel
 */
public class SetUpWorkgroupConnectionResultPresModel extends FreeFormModel {
}

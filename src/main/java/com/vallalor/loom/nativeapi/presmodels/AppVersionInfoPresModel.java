package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * AppVersionInfoPresModel
 */
public class AppVersionInfoPresModel extends FreeFormModel {
}

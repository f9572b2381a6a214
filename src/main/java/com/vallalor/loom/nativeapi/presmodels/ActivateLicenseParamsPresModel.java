package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ActivateLicenseParamsPresModel
 */
public class ActivateLicenseParamsPresModel extends FreeFormModel {
}

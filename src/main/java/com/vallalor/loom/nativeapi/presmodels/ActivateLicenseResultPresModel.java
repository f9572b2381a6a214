package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ActivateLicenseResultPresModel
 */
public class ActivateLicenseResultPresModel extends FreeFormModel {
}

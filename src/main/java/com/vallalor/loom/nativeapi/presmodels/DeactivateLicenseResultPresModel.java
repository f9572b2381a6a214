package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * DeactivateLicenseResultPresModel
 */
public class DeactivateLicenseResultPresModel extends FreeFormModel {
}

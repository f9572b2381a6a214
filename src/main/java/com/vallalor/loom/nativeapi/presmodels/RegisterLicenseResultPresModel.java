package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * RegisterLicenseResultPresModel
 */
public class RegisterLicenseResultPresModel extends FreeFormModel {
}

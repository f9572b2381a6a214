package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * RegisterLicenseParamsPresModel
 */
public class RegisterLicenseParamsPresModel extends FreeFormModel {
}

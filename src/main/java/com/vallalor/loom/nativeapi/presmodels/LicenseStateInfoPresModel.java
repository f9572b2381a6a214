package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * LicenseStateInfoPresModel
 */
public class LicenseStateInfoPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * LicensingErrorPresModel
 */
public class LicensingErrorPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ActivateLicenseATRResultPresModel
 */
public class ActivateLicenseATRResultPresModel extends FreeFormModel {
}

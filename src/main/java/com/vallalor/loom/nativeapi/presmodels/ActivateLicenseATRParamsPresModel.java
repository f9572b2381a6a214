package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ActivateLicenseATRParamsPresModel
 */
public class ActivateLicenseATRParamsPresModel extends FreeFormModel {
}

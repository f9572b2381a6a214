package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ResyncLicensesResultPresModel
 */
public class ResyncLicensesResultPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ActivateTrialResultPresModel
 */
public class ActivateTrialResultPresModel extends FreeFormModel {
}

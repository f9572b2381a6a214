package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * RegistrationInfoResultPresModel
 */
public class RegistrationInfoResultPresModel extends FreeFormModel {
}

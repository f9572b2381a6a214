package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * AuthenticateParamsPresModel
 */
public class AuthenticateParamsPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * AuthenticateResultPresModel
 */
public class AuthenticateResultPresModel extends FreeFormModel {
}

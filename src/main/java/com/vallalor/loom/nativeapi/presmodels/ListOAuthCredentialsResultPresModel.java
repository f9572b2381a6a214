package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * ListOAuthCredentialsResultPresModel
 */
public class ListOAuthCredentialsResultPresModel extends FreeFormModel {
}

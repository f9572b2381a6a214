package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * CancelAuthenticationResultPresModel
 */
public class CancelAuthenticationResultPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * CheckHasUserReferenceParamsPresModel
 */
public class CheckHasUserReferenceParamsPresModel extends FreeFormModel {
}

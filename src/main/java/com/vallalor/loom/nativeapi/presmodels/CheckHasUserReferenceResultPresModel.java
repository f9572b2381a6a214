package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * CheckHasUserReferenceResultPresModel
 */
public class CheckHasUserReferenceResultPresModel extends FreeFormModel {
}

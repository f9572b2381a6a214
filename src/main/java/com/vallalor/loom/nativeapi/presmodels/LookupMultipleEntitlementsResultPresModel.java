package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * LookupMultipleEntitlementsResultPresModel
 */
public class LookupMultipleEntitlementsResultPresModel extends FreeFormModel {
}

package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * GetTableauDesktopInfoResultPresModel
 */
public class GetTableauDesktopInfoResultPresModel extends FreeFormModel {
}

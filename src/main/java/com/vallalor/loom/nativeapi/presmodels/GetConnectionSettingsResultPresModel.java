package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * GetConnectionSettingsResultPresModel
 */
public class GetConnectionSettingsResultPresModel extends FreeFormModel {
}

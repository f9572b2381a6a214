package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * DatabaseEnumerationPresModel
 */
public class DatabaseEnumerationPresModel extends FreeFormModel {
}

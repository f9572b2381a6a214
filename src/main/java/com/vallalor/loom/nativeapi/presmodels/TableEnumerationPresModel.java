package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * TableEnumerationPresModel
 */
public class TableEnumerationPresModel extends FreeFormModel {
}

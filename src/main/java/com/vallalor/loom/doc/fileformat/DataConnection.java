package com.vallalor.loom.doc.fileformat;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * A data connection of a flow document.
 */
public class DataConnection extends FreeFormModel {
}

package com.vallalor.loom.doc.fileformat;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * A flow document.
 */
public class LoomDoc extends FreeFormModel {
}

package com.vallalor.loom.doc.maestrodocument;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * A flow document as opened from a file and saved to one.
 */
public class MaestroDocument extends FreeFormModel {
}

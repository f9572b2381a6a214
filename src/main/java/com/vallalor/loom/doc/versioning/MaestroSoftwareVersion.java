package com.vallalor.loom.doc.versioning;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * A software version that flow documents are checked against.
 */
public class MaestroSoftwareVersion extends FreeFormModel {
}

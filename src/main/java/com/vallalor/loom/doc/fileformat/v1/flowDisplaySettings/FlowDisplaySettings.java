package com.vallalor.loom.doc.fileformat.v1.flowDisplaySettings;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * The display settings of a flow.
 */
public class FlowDisplaySettings extends FreeFormModel {
}

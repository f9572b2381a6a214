package com.vallalor.loom.doc.fileformat;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * A node of a flow document.
 */
public class Node extends FreeFormModel {
}

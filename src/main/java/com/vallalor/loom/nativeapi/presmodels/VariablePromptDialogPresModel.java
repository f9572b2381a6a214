package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * VariablePromptDialogPresModel
 */
public class VariablePromptDialogPresModel extends FreeFormModel {
}

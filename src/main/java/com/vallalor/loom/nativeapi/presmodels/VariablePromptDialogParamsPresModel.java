package com.vallalor.loom.nativeapi.presmodels;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * VariablePromptDialogParamsPresModel
 */
public class VariablePromptDialogParamsPresModel extends FreeFormModel {
}

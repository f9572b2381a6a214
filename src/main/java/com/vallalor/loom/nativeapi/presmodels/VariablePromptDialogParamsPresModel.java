package com.vallalor.loom.nativeapi.presmodels;

/**
 * VariablePromptDialogParamsPresModel
 */
public class VariablePromptDialogParamsPresModel extends FreeFormPresModel {
}

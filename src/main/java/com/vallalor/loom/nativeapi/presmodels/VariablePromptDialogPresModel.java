package com.vallalor.loom.nativeapi.presmodels;

/**
 * VariablePromptDialogPresModel
 */
public class VariablePromptDialogPresModel extends FreeFormPresModel {
}

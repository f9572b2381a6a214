package com.vallalor.minerva.utils.promptvariable;

/**
 * The variable-prompt dialog of a table, kept as the description text the server sent.
 */
public class VariablePromptDialog {
    private final String promptDialogVariablesInfo;

    public VariablePromptDialog(String promptDialogVariablesInfo) {
        this.promptDialogVariablesInfo = promptDialogVariablesInfo;
    }

    public String getPromptDialogVariablesInfo() {
        return promptDialogVariablesInfo;
    }
}

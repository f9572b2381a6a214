package com.vallalor.minerva.utils.promptvariable;

/**
 * The variable-prompt dialog of a table, kept as the description text the server sent.
 */
public class VariablePromptDialog {
    private final String m_promptDialogVariablesInfo;

    public VariablePromptDialog(String promptDialogVariablesInfo) {
        m_promptDialogVariablesInfo = promptDialogVariablesInfo;
    }

    public String getPromptDialogVariablesInfo() {
        return m_promptDialogVariablesInfo;
    }
}

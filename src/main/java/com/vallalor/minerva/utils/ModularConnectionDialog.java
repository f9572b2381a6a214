/*
 * Holds a connector's dialog definition as five values fixed at construction and read back through
 * getters. The dialog settings stay in the text form the server sent, and nothing here parses
 * them, so callers must do that themselves. The attributes map is kept by reference, not copied.
 */
package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * The dialog definition of a connector: its class, caption, configuration name, the dialog
 * settings as the server wrote them, and the connector's attributes.
 */
public class ModularConnectionDialog {
    private final String dsClass;
    private final String connectionCaption;
    private final String configName;
    private final String modularConnectionSettings;
    private final Map<String, String> connectorAttributes;

    /**
     * dsClass, connectionCaption, configName and modularConnectionSettings are adjacent Strings,
     * so passing them out of order compiles without warning.
     */
    public ModularConnectionDialog(String dsClass, String connectionCaption, String configName,
                                   String modularConnectionSettings, Map<String, String> connectorAttributes) {
        this.dsClass = dsClass;
        this.connectionCaption = connectionCaption;
        this.configName = configName;
        this.modularConnectionSettings = modularConnectionSettings;
        this.connectorAttributes = connectorAttributes;
    }

    public String getDsClass() {
        return dsClass;
    }

    public String getConnectionCaption() {
        return connectionCaption;
    }

    public String getConfigName() {
        return configName;
    }

    public String getModularConnectionSettings() {
        return modularConnectionSettings;
    }

    public Map<String, String> getConnectorAttributes() {
        return connectorAttributes;
    }
}

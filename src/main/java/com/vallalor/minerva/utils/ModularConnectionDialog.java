package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * The dialog definition of a connector: its class, caption, configuration name, the dialog
 * settings as the server wrote them, and the connector's attributes.
 */
public class ModularConnectionDialog {
    private final String m_dsClass;
    private final String m_connectionCaption;
    private final String m_configName;
    private final String m_modularConnectionSettings;
    private final Map<String, String> m_connectorAttributes;

    public ModularConnectionDialog(String dsClass, String connectionCaption, String configName,
                                   String modularConnectionSettings, Map<String, String> connectorAttributes) {
        m_dsClass = dsClass;
        m_connectionCaption = connectionCaption;
        m_configName = configName;
        m_modularConnectionSettings = modularConnectionSettings;
        m_connectorAttributes = connectorAttributes;
    }

    public String getDsClass() {
        return m_dsClass;
    }

    public String getConnectionCaption() {
        return m_connectionCaption;
    }

    public String getConfigName() {
        return m_configName;
    }

    public String getModularConnectionSettings() {
        return m_modularConnectionSettings;
    }

    public Map<String, String> getConnectorAttributes() {
        return m_connectorAttributes;
    }
}

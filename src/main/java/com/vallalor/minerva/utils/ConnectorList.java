package com.vallalor.minerva.utils;

import java.util.List;

/**
 * The connectors the server offers, with the label of the list.
 */
public class ConnectorList {

    /** Where a connector is shown; the lower-case names are the values callers use. */
    public enum ConnectorTypeCategory {
        database, cloudfile, legacyoauth, more, searchfordataset, other, invalid
    }

    /**
     * One connector.
     */
    public static class Connector {
        private final String m_name;
        private final String m_label;
        private final boolean m_hasDriver;
        private final boolean m_hasLicense;
        private final boolean m_isEnabled;
        private final ConnectorTypeCategory m_category;
        private final List<String> m_fileExtensions;
        private final String m_corsProxyUrlPrefix;

        public Connector(String name, String label, boolean hasDriver, boolean hasLicense, boolean isEnabled,
                         ConnectorTypeCategory category, List<String> fileExtensions, String corsProxyUrlPrefix) {
            m_name = name;
            m_label = label;
            m_hasDriver = hasDriver;
            m_hasLicense = hasLicense;
            m_isEnabled = isEnabled;
            m_category = category;
            m_fileExtensions = fileExtensions;
            m_corsProxyUrlPrefix = corsProxyUrlPrefix;
        }

        public String getName() {
            return m_name;
        }

        public String getLabel() {
            return m_label;
        }

        public boolean getHasDriver() {
            return m_hasDriver;
        }

        public boolean getHasLicense() {
            return m_hasLicense;
        }

        public boolean getIsEnabled() {
            return m_isEnabled;
        }

        public ConnectorTypeCategory getCategory() {
            return m_category;
        }

        public List<String> getFileExtensions() {
            return m_fileExtensions;
        }

        public String getCorsProxyUrlPrefix() {
            return m_corsProxyUrlPrefix;
        }
    }

    private final List<Connector> m_connectors;
    private final String m_label;

    public ConnectorList(List<Connector> connectors, String label) {
        m_connectors = connectors;
        m_label = label;
    }

    public List<Connector> getConnectors() {
        return m_connectors;
    }

    public String getLabel() {
        return m_label;
    }
}

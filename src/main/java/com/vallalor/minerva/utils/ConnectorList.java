/*
 * Pairs a list of connectors with a label. Each Connector carries a name, a label, three
 * availability flags, a category, the file extensions it accepts and a proxy URL prefix. Both
 * classes fix their values at construction and keep the list references they are given rather than
 * copying them.
 */
package com.vallalor.minerva.utils;

import java.util.List;

/**
 * The connectors the server offers, with the label of the list.
 */
public class ConnectorList {

    /** Where a connector is shown; the lower-case names are the values callers use. */
    public enum ConnectorTypeCategory {
        /**
         * The constants are lower-case so that name() and valueOf() match the strings callers use.
         * Renaming one changes that text, and valueOf on an unknown string throws
         * IllegalArgumentException.
         */
        database, cloudfile, legacyoauth, more, searchfordataset, other, invalid
    }

    /**
     * One connector.
     */
    public static class Connector {
        private final String name;
        private final String label;
        private final boolean hasDriver;
        private final boolean hasLicense;
        private final boolean isEnabled;
        private final ConnectorTypeCategory category;
        /**
         * May be null or empty; the class does not check it.
         */
        private final List<String> fileExtensions;
        private final String corsProxyUrlPrefix;

        /**
         * Three boolean parameters sit side by side (hasDriver, hasLicense, isEnabled), so a
         * swapped argument compiles without warning.
         */
        public Connector(String name, String label, boolean hasDriver, boolean hasLicense, boolean isEnabled,
                         ConnectorTypeCategory category, List<String> fileExtensions, String corsProxyUrlPrefix) {
            this.name = name;
            this.label = label;
            this.hasDriver = hasDriver;
            this.hasLicense = hasLicense;
            this.isEnabled = isEnabled;
            this.category = category;
            this.fileExtensions = fileExtensions;
            this.corsProxyUrlPrefix = corsProxyUrlPrefix;
        }

        public String getName() {
            return name;
        }

        public String getLabel() {
            return label;
        }

        public boolean getHasDriver() {
            return hasDriver;
        }

        public boolean getHasLicense() {
            return hasLicense;
        }

        public boolean getIsEnabled() {
            return isEnabled;
        }

        public ConnectorTypeCategory getCategory() {
            return category;
        }

        public List<String> getFileExtensions() {
            return fileExtensions;
        }

        public String getCorsProxyUrlPrefix() {
            return corsProxyUrlPrefix;
        }
    }

    /**
     * The same list reference that was passed to the constructor; getConnectors returns it
     * unchanged.
     */
    private final List<Connector> connectors;
    private final String label;

    public ConnectorList(List<Connector> connectors, String label) {
        this.connectors = connectors;
        this.label = label;
    }

    public List<Connector> getConnectors() {
        return connectors;
    }

    public String getLabel() {
        return label;
    }
}

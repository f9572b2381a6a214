package com.vallalor.loom.common.helper;

/**
 * Settings read from the process configuration: a system property, else the environment variable of the same
 * name in upper case with dots as underscores.
 */
public final class ConfigSourceUtil {
    /** Whether service names are looked up through service discovery. */
    public static final String SERVICE_DISCOVERY_ENABLED = "servicediscovery.enabled";
    /** Whether the services are reached through the discovery service's embedded (monolith) entry. */
    public static final String COLUMBO_ENABLED = "columbo.enabled";

    private ConfigSourceUtil() {
    }

    public static boolean getIsServiceDiscoveryFromConfiguration() {
        return Boolean.parseBoolean(getValue(SERVICE_DISCOVERY_ENABLED));
    }

    public static boolean getIsColumboEnabled() {
        return Boolean.parseBoolean(getValue(COLUMBO_ENABLED));
    }

    /**
     * @return the setting's value, or null if it is not set
     */
    public static String getValue(String key) {
        String value = System.getProperty(key);
        return value != null ? value : System.getenv(key.toUpperCase().replace('.', '_'));
    }
}

/*
 * Parses the embedded-services property into EmbeddedServiceConfig objects, reading the property
 * afresh through the PropertyResolver on every call.
 */
package com.vallalor.discovery.config;

import java.util.ArrayList;
import java.util.List;

import org.springframework.core.env.PropertyResolver;

/**
 * Reads the embedded services from the property {@code columbo.embedded.services}: a comma separated list
 * of {@code service:containerService:containerPortType}.
 */
public class PropertiesEmbeddedServiceConfigProvider implements IEmbeddedServiceConfigProvider {
    public static final String EMBEDDED_SERVICES_KEY = "columbo.embedded.services";

    private final PropertyResolver m_propertyResolver;

    public PropertiesEmbeddedServiceConfigProvider(PropertyResolver propertyResolver) {
        m_propertyResolver = propertyResolver;
    }

    @Override
    public List<EmbeddedServiceConfig> getEmbeddedServiceConfigs() {
        List<EmbeddedServiceConfig> configs = new ArrayList<>();
        // An unset property becomes the empty string. Splitting it yields one blank entry, which
        // the loop skips, so the result is an empty list.
        for (String entry : m_propertyResolver.getProperty(EMBEDDED_SERVICES_KEY, "").split(",")) {
            // Skips blank entries, such as the one a trailing comma leaves in "a:b:http,".
            if (entry.isBlank()) {
                continue;
            }
            String[] parts = entry.trim().split(":");
            // "a:b" and "a:b:" both give two parts and throw. " a:b:http " is trimmed to give a,
            // b, http. Spaces around a colon stay in the parts.
            if (parts.length != 3) {
                throw new IllegalArgumentException(EMBEDDED_SERVICES_KEY + ": expected service:container:portType, got " + entry);
            }
            configs.add(new EmbeddedServiceConfig(parts[0], parts[1], parts[2]));
        }
        return configs;
    }
}

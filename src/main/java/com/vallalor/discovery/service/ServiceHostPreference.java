package com.vallalor.discovery.service;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Which hosts the instances of a service are taken from, as set by the properties
 * {@code servicediscovery.grpc.include.*}: {@code any}, {@code local_only} or {@code local_preferred}.
 */
public enum ServiceHostPreference {
    SERVICE_HOST_ANY,
    SERVICE_HOST_LOCAL_ONLY,
    SERVICE_HOST_LOCAL_PREFERRED;

    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceHostPreference.class);
    private static final String PREFIX = "SERVICE_HOST_";

    /**
     * @param value the configured preference, case-insensitive, with or without the {@code service_host_} prefix
     * @return the preference; {@link #SERVICE_HOST_ANY} when the value is unset or unknown
     */
    public static ServiceHostPreference fromString(String value) {
        if (value == null || value.isBlank()) {
            return SERVICE_HOST_ANY;
        }
        String name = value.trim().toUpperCase(Locale.ROOT);
        try {
            return valueOf(name.startsWith(PREFIX) ? name : PREFIX + name);
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Unknown service host preference \"{}\", using {}", value, SERVICE_HOST_ANY);
            return SERVICE_HOST_ANY;
        }
    }
}

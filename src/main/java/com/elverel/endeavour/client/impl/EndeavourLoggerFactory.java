/*
 * Returns SLF4J's logger for the given class, so the client's loggers are created in one place.
 */
package com.elverel.endeavour.client.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The loggers of the telemetry client. */
public final class EndeavourLoggerFactory {
    private EndeavourLoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return LoggerFactory.getLogger(clazz);
    }
}

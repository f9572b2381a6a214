/*
 * Reports the host operating system as a short name ("windows", "linux", "osx", or null otherwise)
 * and a major.minor version. The two values are computed once, lazily, by a memoized supplier on
 * the first call to either getter, and every later call reuses that single instance.
 */
package com.elverel.endeavour.client.impl;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import org.apache.commons.lang3.SystemUtils;
import org.slf4j.Logger;

public class OperatingSystem {
    private static final Logger logger = EndeavourLoggerFactory.getLogger(OperatingSystem.class);

    private final String name;
    private final String version;

    private static final Supplier<OperatingSystem> osSupplier = Suppliers.memoize(
            new Supplier<OperatingSystem>() {
                @Override
                public OperatingSystem get() {
                    return new OperatingSystem(computeOsName(), computeOsVersion());
                }
            });


    private OperatingSystem(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static String getOsName() {
        return osSupplier.get().name;
    }

    public static String getOsVersion() {
        return osSupplier.get().version;
    }

    private static String computeOsName() {
        if (SystemUtils.IS_OS_WINDOWS) {
            return "windows";
        } else if (SystemUtils.IS_OS_LINUX) {
            return "linux";
        } else if (SystemUtils.IS_OS_MAC) {
            return "osx";
        } else {
            return null;
        }
    }

    private static String computeOsVersion() {
        // The "os.version" property is split on dots and only the first two parts are kept. For
        // example, "10.15.7" gives "10.15" and "5" gives "5.0".
        final String ver[] = getSystemProperty("os.version").split("\\.");
        return String.format("%s.%s", getVersionNumber(ver, 0), getVersionNumber(ver, 1));
    }

    private static String getVersionNumber(String[] version, int index) {
        return (version.length > index) ? version[index] : "0";
    }

    private static String getSystemProperty(final String key) {
        String value = "";
        try {
            // If reading the property throws a SecurityException, the error is logged and the
            // initial value is returned.
            value = System.getProperty(key);
        } catch (SecurityException e) {
            logger.error("Cannot access system property {} ", key, e);
        }
        return value;
    }
}

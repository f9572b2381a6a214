/*
 * Reports this module's version, group and artifact through the Versioned interface, always
 * returning the same Version parsed once at class load.
 */
package com.fasterxml.jackson.datatype.joda;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.core.Versioned;
import com.fasterxml.jackson.core.util.VersionUtil;

public final class PackageVersion implements Versioned {
    public final static Version VERSION = VersionUtil.parseVersion(
            "2.21.1", "com.fasterxml.jackson.datatype", "jackson-datatype-joda");

    @Override
    public Version version() {
        return VERSION;
    }
}

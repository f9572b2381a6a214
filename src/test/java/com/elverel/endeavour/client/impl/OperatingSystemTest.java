/*
 * Derives the expected OS name and major.minor version from JVM properties and compares them with
 * what OperatingSystem reports on the machine running the test.
 */
package com.elverel.endeavour.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class OperatingSystemTest {
    @Test
    void nameAndMajorMinorVersionOfThisMachine() {
        String osName = System.getProperty("os.name").toLowerCase();
        // A system that is not Windows, Linux or macOS is expected to give null.
        String expectedName = osName.startsWith("windows") ? "windows" : osName.equals("linux") ? "linux" : osName.startsWith("mac") ? "osx" : null;
        assertEquals(expectedName, OperatingSystem.getOsName());

        // Appending ".0" ensures a second component: "10" becomes 10.0, and "5.15.0-91" gives
        // 5.15.
        String[] version = (System.getProperty("os.version") + ".0").split("\\.");
        assertEquals(version[0] + "." + version[1], OperatingSystem.getOsVersion());
    }
}

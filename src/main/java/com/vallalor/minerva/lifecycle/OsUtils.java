package com.vallalor.minerva.lifecycle;

import java.io.File;

import org.apache.commons.lang3.SystemUtils;

/**
 * Operating-system facts and lookups used when launching Minerva.
 */
public final class OsUtils {

    public static final boolean isWindows = SystemUtils.IS_OS_WINDOWS;
    public static final boolean isLinux = SystemUtils.IS_OS_LINUX;
    public static final boolean isOsx = SystemUtils.IS_OS_MAC_OSX;

    private OsUtils() {
    }

    /**
     * @return the environment variable of that name, else the system property of that name, else null
     */
    public static String lookupEnvOrProp(String name) {
        String value = System.getenv(name);
        return value != null ? value : System.getProperty(name);
    }

    /**
     * @return as {@link #lookupEnvOrProp(String)}, with defaultValue in place of null
     */
    public static String lookupEnvOrProp(String name, String defaultValue) {
        String value = lookupEnvOrProp(name);
        return value != null ? value : defaultValue;
    }

    /**
     * @return the executable fileName (with ".exe" on Windows) in dir, or null if there is no such executable file
     */
    public static File lookupExe(File dir, String fileName) {
        File file = new File(dir, isWindows ? fileName + ".exe" : fileName);
        return file.isFile() && file.canExecute() ? file : null;
    }
}

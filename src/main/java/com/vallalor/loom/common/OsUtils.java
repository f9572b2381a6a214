package com.vallalor.loom.common;

/**
 * Lookups in the process environment.
 */
public final class OsUtils
{
    private OsUtils()
    {
    }

    /**
     * @return the environment variable of that name, else the system property of that name, else null
     */
    public static String lookupEnvOrProp(String name)
    {
        String value = System.getenv(name);
        return value != null ? value : System.getProperty(name);
    }
}

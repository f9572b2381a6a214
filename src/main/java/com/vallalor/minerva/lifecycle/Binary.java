package com.vallalor.minerva.lifecycle;

import java.io.File;
import java.util.function.BiFunction;

/**
 * A native binary Minerva needs, and where to look for it.
 */
public class Binary {
    /** Name of the environment variable or system property that names the binary's directory. */
    public final String name;
    /** Build directory below the artifacts root on Windows and Linux: comma-separated parts, %s = build mode. */
    public final String winPathFormat;
    /** Build directory below the artifacts root on macOS: comma-separated parts, %s = build mode. */
    public final String osxPathFormat;
    /** File name of the binary, without extension. */
    public final String fileName;
    /** Finds the binary in a directory (directory, fileName); returns null if it is not there. */
    public final BiFunction<File, String, File> binFunction;

    public Binary(String name, String winPathFormat, String osxPathFormat, String fileName,
                  BiFunction<File, String, File> binFunction) {
        this.name = name;
        this.winPathFormat = winPathFormat;
        this.osxPathFormat = osxPathFormat;
        this.fileName = fileName;
        this.binFunction = binFunction;
    }
}

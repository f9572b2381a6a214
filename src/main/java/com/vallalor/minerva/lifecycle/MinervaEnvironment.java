/*
 * Collects environment settings and finds the tabminerva and hyper executables on disk.
 * findRelevantEnvVariables reads OS variables and Java system properties, derives search and
 * library paths from them, and returns an immutable map holding only the non-null values.
 * getTabMinervaPath and getHyperPath both lead to getBinary, which walks the directory list built
 * by constructBinPaths and asks each Binary's lookup function for its file. Directories are chosen
 * in this order: a per-binary override, then MINERVA_ROOT, then MAESTRO_ROOT, then
 * java.library.path and minerva.additional.path. A failed search raises MinervaRuntimeException.
 */
package com.vallalor.minerva.lifecycle;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.utils.MinervaLogger;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Provides access to environmental settings. 
 * These settings either come from the environment of the Minerva process (i.e. OS
 * environment variables), or the environment of the launcher (i.e. Java system properties).
 */
public class MinervaEnvironment {
   
    private final static MinervaLogger logger = new MinervaLogger(MinervaEnvironment.class);

    /**
     * Keys read from the environment or properties, and also used as keys of the returned map;
     * each pair shares one key, so a value is stored under the same name it was read from.
     */
    private static final String MAESTRO_ROOT_ENV                       = "MAESTRO_ROOT";
    private static final String LOOM_BUILD_MODE                        = "LOOM_BUILD";
    private static final String LOOM_ARTIFACTS_ENLISTMENT_PATH         = "LOOM_ARTIFACTS_ENLISTMENT_ROOT";
    private static final String MINERVA_ROOT_ENV                       = "MINERVA_ROOT";
    private static final String BUILD_MODE                             = "MINERVA_BUILD";
    private static final String TABLEAU_ARTIFACTS_ENLISTMENT_PATH      = "TABLEAU_ARTIFACTS_ENLISTMENT_ROOT";
    private static final String JAVA_HOME                              = "JAVA_HOME";

    private static final String GRPC_VERBOSITY                         = "GRPC_VERBOSITY";
    private static final String GRPC_TRACE                             = "GRPC_TRACE";
    private static final String GRPC_EXPERIMENTAL_DISABLE_FLOW_CONTROL = "GRPC_EXPERIMENTAL_DISABLE_FLOW_CONTROL";
    private static final String DYLD_FALLBACK_LIBRARY_PATH             = "DYLD_FALLBACK_LIBRARY_PATH";

    /**
     * These three are Java system property names read with System.getProperty, not OS variable
     * names.
     */
    private static final String JAVA_LIBRARY_PATH                      = "java.library.path";
    private static final String JAVA_TEMP_PATH                         = "java.io.tmpdir";
    private static final String TMP_PATH                               = "TMP";
    private static final String TEMP_PATH                              = "TEMP";
    private static final String ADDITIONAL_PATH                        = "minerva.additional.path";

    // Binaries that Minerva needs to work
    private static Binary TABMINERVA = new Binary("TABMINERVA", "tableau-1.3,build,%s-x64", "tableau-1.3,build,%s", "tabminerva", OsUtils::lookupExe);
    /**
     * Each path format holds one %s for the build mode and commas as separators; constructBinPaths
     * formats it and splits on the commas into path segments.
     */
    private static Binary HYPER      = new Binary("HYPER", "tableau-1.3,build,%s-x64,hyper", "tableau-1.3,build,%s,hyper", "hyperd", OsUtils::lookupExe);

    /**
     * Retrieves the key environment variables and returns them in a map.
     * NOTE: It's expected that some of these are null.
     */
    public static Map<String, String> findRelevantEnvVariables() {

        String minervaRoot             = System.getenv(MINERVA_ROOT_ENV);
        String buildMode               = System.getenv(BUILD_MODE);
        String grpcVerbosity           = System.getenv(GRPC_VERBOSITY);
        String grpcTrace               = System.getenv(GRPC_TRACE);
        String grpcFlowControl         = System.getenv(GRPC_EXPERIMENTAL_DISABLE_FLOW_CONTROL);
        String javaTempDir             = System.getProperty(JAVA_TEMP_PATH);
        String existingFallbackPath    = System.getenv(DYLD_FALLBACK_LIBRARY_PATH);

        if(Strings.isNullOrEmpty(existingFallbackPath)) {
            // Used both when the variable is unset and when it is set to an empty string.
            existingFallbackPath       = "~/lib:/usr/local/lib:/usr/lib";
        }

         // The java.home property, not the JAVA_HOME variable, is used here, and it is also the
         // value stored under the JAVA_HOME key below.
         String javaHome               = System.getProperty("java.home");

        // Release build directories relative to the Java home, followed by the existing fallback path
        String dyldFallbackLibraryPath = javaHome + "/../../../Resources/app/tableau-1.3/build/Release/" +
                       ":" + javaHome + "/../../Resources/app/tableau-1.3/build/Release/" +
                       ":" + existingFallbackPath;

        // Guava's builder rejects duplicate keys at build time; the keys added below are distinct
        // because only one of the Windows or Linux branches runs.
        ImmutableMap.Builder<String, String> envVariables = new ImmutableMap.Builder<>();
        addEnvVar(MAESTRO_ROOT_ENV,         System.getenv(MAESTRO_ROOT_ENV),                envVariables);
        addEnvVar(LOOM_BUILD_MODE,          System.getenv(LOOM_BUILD_MODE),                 envVariables);
        addEnvVar(MINERVA_ROOT_ENV,         minervaRoot,                                    envVariables);
        addEnvVar(BUILD_MODE,               buildMode,                                      envVariables);
        addEnvVar(JAVA_HOME,                javaHome,                                       envVariables);
        addEnvVar(GRPC_EXPERIMENTAL_DISABLE_FLOW_CONTROL, grpcFlowControl,                  envVariables);
        addEnvVar(GRPC_VERBOSITY,           grpcVerbosity,                                  envVariables);
        addEnvVar(GRPC_TRACE,               grpcTrace,                                      envVariables);

        // The derived fallback path is added on every non-Windows system, Linux included, not only
        // macOS.
        if (!OsUtils.isWindows) {
            addEnvVar(DYLD_FALLBACK_LIBRARY_PATH, dyldFallbackLibraryPath,                   envVariables);
        }

        // TMP and TEMP both get java.io.tmpdir, so either name points at the JVM's temp directory.
        addEnvVar(TMP_PATH,                 javaTempDir,                                    envVariables);
        addEnvVar(TEMP_PATH,                javaTempDir,                                    envVariables);

        // Prepend the additional path to the platform's search path variables.
        if (OsUtils.isWindows) {
            String existPath = OsUtils.lookupEnvOrProp("Path");
            // The additional path is joined before the existing one, so it is searched first. For
            // example, additional C:\x and existing C:\Windows give C:\x;C:\Windows. If both are
            // null the join yields an empty string, emptyToNull turns it into null, and the key is
            // then left out.
            addEnvVar("Path", Strings.emptyToNull(Joiner.on(File.pathSeparator).skipNulls().join(System.getProperty(ADDITIONAL_PATH), existPath)), envVariables);
        } else if (OsUtils.isLinux) {
            // Linux also needs LD_LIBRARY_PATH in addition to PATH
            String existPath = OsUtils.lookupEnvOrProp("PATH");
            String existLdPath = OsUtils.lookupEnvOrProp("LD_LIBRARY_PATH");
            addEnvVar("PATH", Strings.emptyToNull(Joiner.on(File.pathSeparator).skipNulls().join(System.getProperty(ADDITIONAL_PATH), existPath)), envVariables);
            // LD_LIBRARY_PATH gets the same prefix as PATH, so shared libraries in the additional
            // directories are found too.
            addEnvVar("LD_LIBRARY_PATH", Strings.emptyToNull(Joiner.on(File.pathSeparator).skipNulls().join(System.getProperty(ADDITIONAL_PATH), existLdPath)), envVariables);
        }

        return envVariables.build();
    }

    /**
     * Skips only null values; an empty string is still stored.
     */
    private static void addEnvVar(String key, String value, ImmutableMap.Builder<String, String> map) {
        if(value != null) {
            map.put(key, value);
        }
    }

    /**
     * Returns the path to tabminerva.
     */
    public static File getTabMinervaPath() {
        File serviceFile = null;
        
        // On macOS the binary is looked for first under java.home/bin, then under
        // java.home/jre/bin, before the general search.
        if (OsUtils.isOsx) {
            String javaHome = System.getProperty("java.home");
            serviceFile = Paths.get(javaHome, "bin", "tabminerva").toFile();
            if (!serviceFile.exists()) {
                serviceFile = Paths.get(javaHome, "jre", "bin", "tabminerva").toFile();
            }
        }

        // getBinary throws when nothing is found, so execution only continues below with a
        // non-null file.
        if (serviceFile == null || !serviceFile.exists()) {
            serviceFile = getBinary(TABMINERVA);
        }

        String servicePath = serviceFile.getAbsolutePath();

        // Checked again because getBinary returns whatever the lookup function gives, and that
        // file is not checked for existence here.
        if (!serviceFile.exists()) {
            throw new MinervaRuntimeException("Unable to find tabminerva at " + servicePath,
                                              new ServerStatusInfo(new TableauErrorCode(-218478678),
                                                                   TableauErrorSource.Configuration,
                                                                   TableauStatusCode.UNAVAILABLE));
        }

        return serviceFile;
    }

    /**
     * Returns the path to the hyper binary.
     */
    public static File getHyperPath() {
        return getBinary(HYPER);
    }


    /**
     * Generic method to retrieve a file for a binary. Searches the paths built by
     * constructBinPaths in order.
     * @return a File object for binary.fileName
     * @throws MinervaRuntimeException if the binary was not found on any path.
     */
    public static File getBinary(Binary binary) {
        List<Path> paths = constructBinPaths(binary);
        File binaryFile = null;
        // Paths are tried in list order and the first non-null result wins; a null result moves on
        // to the next directory.
        for (Path path : paths) {
            File binPath = path.toFile();
            binaryFile = binary.binFunction.apply(binPath, binary.fileName);
            if (binaryFile != null)
                break;
        }

        if (binaryFile == null) {
            // The message lists every directory searched, joined by commas, and the list is empty
            // when no search path was configured.
            throw new MinervaRuntimeException(String.format("%s was not found and could not be loaded from path. Directory searched: %s", binary.fileName, String.join(",", paths.stream().map(path -> path.toFile().getPath()).collect(Collectors.toList()))),
                                              new ServerStatusInfo(new TableauErrorCode(-628157976),
                                                                   TableauErrorSource.Configuration,
                                                                   TableauStatusCode.UNAVAILABLE));
        }

        return binaryFile;
    }

    /**
     * Internal method used to construct the paths that this binary might live on.
     * A value named after the binary wins, then MINERVA_ROOT, then MAESTRO_ROOT,
     * then the Java library and additional paths.
     */
    private static List<Path> constructBinPaths(Binary binary) {

        // A value named after the binary, such as HYPER, is the strongest override and names the
        // directory directly.
        String value = OsUtils.lookupEnvOrProp(binary.name);

        // strongest override, points directly to the location.
        if (value != null) {
            // Only this one directory is searched, so a wrong override makes the lookup fail and
            // never falls back to the later sources.
            return Collections.singletonList(Paths.get(value.trim()));
        }

        Path monolithArtifactsDir;

        // Use the MINERVA_ROOT environment variable if it exists
        String minervaValue = OsUtils.lookupEnvOrProp(MINERVA_ROOT_ENV);
        if (minervaValue != null) {
            // Every non-macOS system, Linux included, uses winPathFormat.
            String pathFormat = OsUtils.isOsx ? binary.osxPathFormat : binary.winPathFormat;

            // With MINERVA_BUILD unset the mode is Release, so the format
            // tableau-1.3,build,%s,hyper becomes the segments tableau-1.3/build/Release/hyper
            // under the monolith directory.
            String buildMode = OsUtils.lookupEnvOrProp(BUILD_MODE, "Release").trim();
            String[] defaultPathSuffix = String.format(pathFormat, buildMode).split(",");

            String ArtifactsEnlistmentOptionalPath = OsUtils.lookupEnvOrProp(TABLEAU_ARTIFACTS_ENLISTMENT_PATH);
            // An enlistment root replaces the whole root/platform-monolith/build/monolith
            // directory rather than being joined to it.
            monolithArtifactsDir = ArtifactsEnlistmentOptionalPath == null
                    ? Paths.get(minervaValue.trim(),
                            "platform-monolith", "build", "monolith")
                    : Paths.get(ArtifactsEnlistmentOptionalPath);

            return Collections.singletonList(Paths.get(monolithArtifactsDir.toString(), defaultPathSuffix));
        }
        // Use the MAESTRO_ROOT environment variable instead
        String maestroValue = OsUtils.lookupEnvOrProp(MAESTRO_ROOT_ENV);
        if (maestroValue != null) {
            String pathFormat = OsUtils.isOsx ? binary.osxPathFormat : binary.winPathFormat;
            
            // The MAESTRO_ROOT branch reads LOOM_BUILD and LOOM_ARTIFACTS_ENLISTMENT_ROOT instead
            // of the MINERVA variables, with the same Release default.
            String buildMode = OsUtils.lookupEnvOrProp(LOOM_BUILD_MODE, "Release").trim();
            String[] defaultPathSuffix = String.format(pathFormat, buildMode).split(",");

            String ArtifactsEnlistmentOptionalPath = OsUtils.lookupEnvOrProp(LOOM_ARTIFACTS_ENLISTMENT_PATH);
            monolithArtifactsDir = ArtifactsEnlistmentOptionalPath == null
                    ? Paths.get(maestroValue.trim(), "platform-monolith", "build", "monolith")
                    : Paths.get(ArtifactsEnlistmentOptionalPath);

            return Collections.singletonList(Paths.get(monolithArtifactsDir.toString(), defaultPathSuffix));
        }

        // Construct a list of search paths from the Java system properties
        // java.library.path and minerva.additional.path
        List<Path> paths = new ArrayList<>();

        // Entries are split on the platform path separator; an entry that Paths.get rejects is
        // logged and skipped without stopping the rest.
        String javaLibraryPath = System.getProperty(JAVA_LIBRARY_PATH);
        if (javaLibraryPath != null) {
            for (String rawPath : javaLibraryPath.split(File.pathSeparator)) {
                try {
                    paths.add(Paths.get(rawPath));
                } catch (Exception e) {
                    logger.warn(null, String.format("MinervaEnvironment.constructBinPaths: Exception while loading a java library path: %1s - [%2s]", rawPath, e.getMessage()));
                }
            }
        }

        // These entries come after the java.library.path entries, so they are searched later.
        String additionalPath = System.getProperty(ADDITIONAL_PATH);
        if (additionalPath != null) {
            for (String rawPath : additionalPath.split(File.pathSeparator)) {
                try {
                    paths.add(Paths.get(rawPath));
                } catch (Exception e) {
                    logger.warn(null, String.format("MinervaEnvironment.constructBinPaths: Exception while loading an additional path: %1s - [%2s]", rawPath, e.getMessage()));
                }
            }
        }

        // Can be empty when neither property is set, and getBinary then throws.
        return paths;
    }
}

/*
 * Collects the fixed names, property keys and timing values the CLI app uses to find its config
 * files, REST API jar, settings and telemetry files, plus two paths built at class load from the
 * MAESTRO_ROOT environment variable. Every field is static and final, so the environment is read a
 * single time and later changes to MAESTRO_ROOT are not seen here. getJarPath is the only value
 * looked up again on each call.
 */
package com.vallalor.tprep.cli.app.utils;

import com.vallalor.loom.common.OsUtils;

import java.nio.file.Paths;

public class CliProperties {

    /**
     * If used as an attempt count paired with the per-attempt delay below, these two allow up to
     * 1000 × 100 ms = 100,000 ms, about 100 seconds, of waiting.
     */
    public static final int DEFAULT_APP_START_RETRY_COUNT = 1000;
    public static final int DEFAULT_APP_START_RETRY_DELAY_MS = 100;

    //Wait time for retry status_file.
    public static final int STATUS_RETRY_DELAY_MS = 3000;
    public static final int FORCED_RETRIES = 5;
    //Maestro path environment variable may be null.
    public static final String MAESTRO_ROOT_DIR = (System.getenv("MAESTRO_ROOT"));
    /**
     * With MAESTRO_ROOT unset this is the empty string rather than null, so Paths.get below still
     * succeeds and APP_CONFIG_FILE becomes the relative path build/config/AppConfig.properties,
     * resolved against the working directory.
     */
    public static final String CLI_APP_ROOT = (MAESTRO_ROOT_DIR != null) ?
            Paths.get(MAESTRO_ROOT_DIR, "tprep-cli-app").toString() : ("");
    public static final String CONFIG_FILE_NAME = "AppConfig.properties";
    public static final String PACKAGE_FILE_NAME = "package.json";
    public static final String INFO_PLIST_FILE_NAME = "Info.plist";
    public static final String CF_BUNDLE_NAME = "CFBundleDisplayName";
    public static final String CF_BUNDLE_VERSION = "CFBundleShortVersionString";
    public static final String USER_SETTING_FILE_NAME = ".user_settings.json";
    public static final String PACKAGE_ELECTRON_PRODUCT_NAME_FIELD = "productName";
    public static final String USER_SETTING_REPOSITORY_ROOT_FOLDER_FIELD = "repositoryRootFolder";
    public static final String MAC_APP_SUPPORT_PREFIX = "/Library/Application Support";
    public static final String WIN_APP_DATA_PREFIX = "\\Application Data";
    public static final String MY_TABLEAU_PREP_REPOSITORY = "My Tableau Prep Repository";
    public static final String CONFIG_FILE_PATH_PROPERTY = "loom.tprep-cli.config.path";
    public static final String REST_API_JAR_FILE_NAME = "loom-rest-api-boot.jar";
    public static final String REST_API_JAR_FILE_NAME_RELEASE = "loom-rest-api-1.0-SNAPSHOT.jar";
    public static final String REST_API_JAR_PATH_PROPERTY="loom.tprep-cli.restapi.path";
    public static final String DEFAULT_SETTINGS_FILE_NAME="default-settings.json";
    public static final String DEFAULT_SETTINGS_FILE_PATH_PROPERTY ="loom.tprep-cli.defaultsettings.path";
    public static final String REST_CONFIG_NAME="application-dev.properties";
    public static final String REST_CONFIG_FILE_PATH_PROPERTY="loom.tprep-cli.restapi.config.path";
    public static final String REST_API_WORKING_DIRECTORY_PROPERTY = "loom.tprep-cli.restapi.workingdirectory.path";
    public static final String TELEMETRY_FILE_NAME = "telemetryConfig.properties";
    public static final String TELEMETRY_FILE_PATH_PROPERTY = "loom.tprep-cli.telemetry.config.path";
    public static final String TELEMETRY_BUILD_VERSION_PROPERTY = "loom.tprep-cli.buildversion.config.path";
    public static final String TELEMETRY_BUILD_VERSION_FILE_NAME = "buildVersion.properties";
    public static final String PREP_CLI_COMMAND_PROPERTY = "loom.tprep-cli.command";
    public static final String JAVA_COMMAND="loom.tprep-cli.java.command";
    public static final String JAVA_EXTRA_PROPERTIES="loom.tprep-cli.java.properties";
    /**
     * Static fields initialize in textual order, so this must stay below CLI_APP_ROOT; placed
     * above it, CLI_APP_ROOT would still be null here and Paths.get would throw during class
     * initialization.
     */
    public static final String APP_CONFIG_FILE = Paths.get(
                CliProperties.CLI_APP_ROOT,"build","config",CliProperties.CONFIG_FILE_NAME ).toString();
    public static final String CONFIG_FOLDER_NAME = "config";
    public static final String JAR_FOLDER_NAME = "lib";
    public static final int DEFAULT_ENCRYTPION_STRENGTH = 2048;

    /**
     * Looked up afresh on every call through OsUtils.lookupEnvOrProp under the key loom.jarpath;
     * what comes back when that key is absent is decided by that helper.
     */
    public static String getJarPath(){
        return OsUtils.lookupEnvOrProp("loom.jarpath");
    }
}

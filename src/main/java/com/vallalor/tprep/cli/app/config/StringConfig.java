/*
 * Holds the command-line tool's user-facing text: descriptions for the help output and messages
 * for success, failure, connection problems and licensing. One instance is created on first use
 * and shared by getInstance, and callers read its public final fields directly. Several messages
 * are format templates with a %s slot that callers fill, for example with String.format.
 */
package com.vallalor.tprep.cli.app.config;

public class StringConfig {

    /**
     * Cached shared instance; it stays null until getInstance is first called.
     */
    private static StringConfig s_stringConfig;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static StringConfig getInstance() {
        if (s_stringConfig == null) {
            s_stringConfig = new StringConfig();
        }
        return s_stringConfig;
    }

    // Help argument descriptions
    public final String usageTextHelpDescription = "Print usage message";
    public final String usageTextDebugDescription = "This option is for debugging";
    public final String usageTextConnectionsDescription = "Path to a file with all connection information";
    public final String usageTextTflDescription = "The Tableau Prep flow file";
    public final String usageTextDisableSslValidationDescription = "Disable SSL validation";
    public final String usageTextIncrementalRefreshDescription = "Run incremental refresh for all outputs that are configured to support it";
    /**
     * The two literals are joined into one sentence; the space at the end of the first keeps the
     * words apart.
     */
    public final String usageTextParametersDescription = "The file name for the .json file used to override optional and required parameters. " +
            "If no file name is specified, the default values for any defined parameters will be used.";
    public final String usageTextJavaOptionsDescription = "Java options that can be passed as arguments to the Tableau Prep REST API server process.";

    // User level messages
    public final String userMessageCommandSuccess = "Finished running the flow successfully.";
    public final String userMessageCommandStartCommand = "Preparing to execute the flow.";
    public final String userMessageCommandFailedTflNotFoundError = "Error. Flow file does not exist.";
    public final String userMessageCommandFailedConnectionsFileNotFoundError = "Error. Connections file does not exist.";
    public final String userMessageCommandFailedParameterOverridesFileNotFoundError = "Error. The parameter override .json file wasn't found.";
    /**
     * The embedded newlines make this message print as three lines.
     */
    public final String userMessageCommandFailedTflLoadError = "There are errors in the flow. Unable to run the flow.\n" +
            "Check that the credentials .json file includes all required credentials. \n" +
            "Open the flow in Tableau Prep to view error details.";
    /**
     * The %s slot receives the parser's error details, which appear on the line after the first.
     */
    public final String userMessageCommandFailedConnectionsFileParseError = "Unable to read the connections file. Details:\n%s";
    /**
     * As with the connections-file message, %s takes the details of the parse failure.
     */
    public final String userMessageCommandFailedParameterOverridesFileParseError = "Unable to read the parameter override .json file. Details:\n%s";
    public final String userMessageCommandFailedParameterOverridesInvalidParameter = "Unrecognized parameter present in override .json file";

    /**
     * The connection messages from here on describe why reaching a data source or server failed.
     */
    public final String userMessageCommandFailedConnectionInvalidBadUserPassword = "The password or user name is not valid.";
    public final String userMessageCommandFailedConnectionMissingDriver = "Unable to connect because the driver is missing.";
    /**
     * Also the fallback text when the server compatibility status is missing or is not one of the
     * specific failure cases.
     */
    public final String userMessageCommandFailedConnectionGeneral = "Check that the connection is valid then try again.";
    /**
     * This and the next two messages are chosen by TableauServerConnectionUtils from the
     * compatibility status returned by the server.
     */
    public final String userMessageCommandFailedConnectionRestApiDisabled = "Unable to connect because Tableau Server REST API is disabled or unreachable.";
    public final String userMessageCommandFailedConnectionUnsupportedVersion = "Unable to connect because this Tableau Server version is not supported by this Prep CLI version.";
    public final String userMessageCommandFailedConnectionSslError = "Unable to connect due to an SSL certificate error. Verify SSL trust settings for the target server.";
    /**
     * %s takes the name of the input whose credentials could not be matched.
     */
    public final String userMessageCommandFailedCredentialsMissingInput = "Could not find match for %s";
    /**
     * %s takes the list of connections for which no credentials were found.
     */
    public final String userMessageCommandFailedCredentialsMissingRequiredInputs = "We don't have credentials of all connections in tfl/tflx file. The following connection(s) were not found: %s";
    /**
     * Raised by TableauServerConnectionUtils when no supplied server credential matches an
     * output's URL.
     */
    public final String userMessageCommandFailedCredentialsMissingOutput = "Unable to publish extract because the Tableau Server credentials are missing for one or more output steps in the flow.";
    public final String userMessageCommandMissingArgument = "Missing arguments.";
    /**
     * The text contains "\n " breaks, so the second and third lines of the output begin with a
     * space.
     */
    public final String userMessageCommandFailedFlowExecutionError = "The flow run failed. \n" +
            "Verify that all authorized and required credentials are included in the credentials.json file \n and that the flow runs successfully in Tableau Prep Builder.";
    public final String userMessageCommandWarningRestApiShutdown = "The Rest API process might have failed to shut down. Shutting down the process now.";
    public final String userMessageCommandIncrementalRefreshOutputDoesNotExist = "The output data source for the last processed value does not exist. Try running a full refresh instead.";
    public final String userMessageCommandDetails = "Details:";

    public final String productIsLicensed = "Product license verified.";
    /**
     * Unlike the other messages this one is static, so it is read through the class rather than
     * through getInstance.
     */
    public static String productIsUnlicensed = "Unable to verify the license for Tableau Prep. Open the Tableau Prep Builder application and activate the product.";
}

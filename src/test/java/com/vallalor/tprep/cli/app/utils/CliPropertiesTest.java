/*
 * Runs this class's main in a fresh child JVM for each environment, captures the three printed
 * lines, and compares them with the paths CliProperties should derive, then checks StringConfig in
 * the test JVM itself.
 */
package com.vallalor.tprep.cli.app.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.vallalor.tprep.cli.app.config.StringConfig;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The CLI's paths, read from the environment at class load, so each case runs in a JVM of its own.
 */
class CliPropertiesTest {

    /** Run in a child JVM: prints the CLI app root, the app config file and the jar path, a line each. */
    public static void main(String[] args) {
        System.out.println(CliProperties.CLI_APP_ROOT);
        System.out.println(CliProperties.APP_CONFIG_FILE);
        System.out.println(CliProperties.getJarPath());
    }

    private static List<String> runWith(Map<String, String> env) throws Exception {
        // The child uses the same java binary and classpath as the test, and always gets the
        // system property loom.jarpath=/prop/loom.jar, so the expected "/env/loom.jar" proves the
        // environment variable wins over the property.
        ProcessBuilder builder = new ProcessBuilder(
            Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"),
            "-Dloom.jarpath=/prop/loom.jar",
            CliPropertiesTest.class.getName());
        // Removing both variables from the inherited environment makes each case start with
        // neither set, so values from the shell that runs the build cannot change the result.
        builder.environment().remove("MAESTRO_ROOT");
        builder.environment().remove("loom.jarpath");
        builder.environment().putAll(env);
        // Merged stderr ends up in output, which is the message of the exit-code assertion, so a
        // child's stack trace shows in the failure.
        builder.redirectErrorStream(true);
        Process process = builder.start();
        // Output is read to the end before waitFor, so the child cannot stall on a full pipe while
        // the test waits for it to exit.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output.lines().toList();
    }

    @Test
    void pathsComeFromMaestroRootAndTheJarPathFromEnvBeforeProperty() throws Exception {
        Path root = Paths.get("/opt", "maestro");
        assertEquals(List.of(
                root.resolve("tprep-cli-app").toString(),
                root.resolve(Paths.get("tprep-cli-app", "build", "config", "AppConfig.properties")).toString(),
                "/env/loom.jar"),
            runWith(Map.of("MAESTRO_ROOT", root.toString(), "loom.jarpath", "/env/loom.jar")));

        // Without MAESTRO_ROOT the app root prints as an empty line and the config path is
        // relative, without the tprep-cli-app segment; the jar path falls back to the system
        // property.
        assertEquals(List.of("", Paths.get("build", "config", "AppConfig.properties").toString(), "/prop/loom.jar"),
            runWith(Map.of()));
    }

    @Test
    void messagesComeFromOneStringConfig() {
        StringConfig config = StringConfig.getInstance();

        assertSame(config, StringConfig.getInstance());
        // The message has one placeholder that the file name fills, giving exactly this sentence.
        assertEquals("Could not find match for flow.tfl",
            String.format(config.userMessageCommandFailedCredentialsMissingInput, "flow.tfl"));
    }
}

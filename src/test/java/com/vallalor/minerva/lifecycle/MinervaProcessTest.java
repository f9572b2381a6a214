/*
 * Tests that MinervaClient.init with spawnMinerva starts the engine executable found in the
 * directory named by the TABMINERVA system property, and that shutdown ends that child process.
 * This holds even when init fails after the process has started. It also tests that a missing
 * executable fails init with the directory in the message, and checks which PATH entries
 * MinervaEnvironment passes to the child. Every test reinitializes the one JVM-wide client, so
 * each one that inits also shuts it down.
 */
package com.vallalor.minerva.lifecycle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.protobuf.ConnectorTypeGroup;

import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * MinervaClient.init with spawnMinerva=true, which starts the engine executable (here stubs/bin/tabminerva, the
 * engine stand-in as a program), and the child's environment.
 */
class MinervaProcessTest {

    /**
     * Points TABMINERVA at the directory to search for the executable, then inits the singleton
     * client so that it spawns the engine itself.
     */
    private static void initSpawning(String tabMinervaDir) throws Exception {
        System.setProperty("TABMINERVA", tabMinervaDir);
        MinervaStartupParams params = new MinervaStartupParams();
        params.spawnMinerva = true;
        MinervaClient.getInstance().init(params);
    }

    @Test
    void spawnsTheEngineAndShutdownEndsIt() throws Exception {
        initSpawning(Path.of("stubs", "bin").toAbsolutePath().toString());
        MinervaClient client = MinervaClient.getInstance();
        ProcessHandle engine;
        try {
            MinervaSession session = client.initSessionDesktopUser(Map.of());
            // A plain call through a session shows that the spawned engine answers.
            assertEquals("All connectors", client.getConnectors(session, ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_ALL, List.of()).getLabel());

            // the engine answering on getPort() is our child process itself (the script execs it)
            engine = ProcessHandle.of(client.getMinervaHealth().getProcessId()).orElseThrow();
            // The process answering health checks must have the test JVM as its parent, which
            // proves the client spawned it.
            assertEquals(ProcessHandle.current().pid(), engine.parent().orElseThrow().pid());
        } finally {
            // Shuts down in finally, so the child is ended even if an assertion fails. If the try
            // block throws, the wait below is never reached, so engine is always set there.
            client.shutdown();
        }
        // Waits up to 20 seconds for the child to exit; a TimeoutException fails the test.
        engine.onExit().get(20, TimeUnit.SECONDS);
    }

    @Test
    void shutdownAfterAFailedInitEndsTheEngine() throws Exception {
        System.setProperty("TABMINERVA", Path.of("stubs", "bin").toAbsolutePath().toString());
        MinervaStartupParams params = new MinervaStartupParams();
        params.spawnMinerva = true;
        params.serverParameters.put("minerva.use_header_based_session_affinity", "true"); // with no Redis configuration
        MinervaClient client = MinervaClient.getInstance();
        assertThrows(MinervaRuntimeException.class, () -> client.init(params));
        // The failed init returns no handle, so the engine is taken as the test JVM's first child
        // process.
        ProcessHandle engine = ProcessHandle.current().children().findFirst().orElseThrow();

        // shutdown must return within 10 seconds. assertTimeoutPreemptively aborts it otherwise.
        assertTimeoutPreemptively(Duration.ofSeconds(10), client::shutdown);
        engine.onExit().get(20, TimeUnit.SECONDS);
    }

    @Test
    void missingExecutableFailsInit(@TempDir Path dir) {
        // The empty temporary directory holds no executable, so init must fail, and the message
        // must name the directory.
        MinervaRuntimeException e = assertThrows(MinervaRuntimeException.class, () -> initSpawning(dir.toString()));
        assertTrue(e.getMessage().contains(dir.toString()), e.getMessage());
        assertTimeoutPreemptively(Duration.ofSeconds(10), MinervaClient.getInstance()::shutdown); // no engine to end
    }

    @Test
    void unsetPathsAddNoEntry() {
        // Skipped unless on Linux with no minerva.additional.path set, the case in which no
        // entries are added.
        assumeTrue(OsUtils.isLinux && System.getProperty("minerva.additional.path") == null);
        Map<String, String> env = MinervaEnvironment.findRelevantEnvVariables();
        // Both values must equal the parent's environment unchanged, including when a variable is
        // unset and both sides are null.
        assertEquals(System.getenv("PATH"), env.get("PATH"));
        assertEquals(System.getenv("LD_LIBRARY_PATH"), env.get("LD_LIBRARY_PATH"));
    }
}

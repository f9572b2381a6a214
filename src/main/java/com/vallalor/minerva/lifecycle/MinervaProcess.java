package com.vallalor.minerva.lifecycle;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.utils.MinervaLogger;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.zeroturnaround.exec.ProcessExecutor;
import org.zeroturnaround.exec.StartedProcess;
import org.zeroturnaround.exec.stream.slf4j.Slf4jStream;

/**
 * Launches tabminerva as a child process. It picks a free loopback port, starts
 * {@code tabminerva --port <port>} with the environment of {@link MinervaEnvironment#findRelevantEnvVariables()},
 * and waits (at most {@value #STARTUP_TIMEOUT_MS} ms) until the port accepts TCP connections on the loopback
 * address. The child's output goes to the log. A host not set in the startup parameters is set to the
 * loopback address.
 */
public class MinervaProcess {

    private static final MinervaLogger logger = new MinervaLogger(MinervaProcess.class);

    static final long STARTUP_TIMEOUT_MS = 60_000L;
    private static final int CONNECT_TIMEOUT_MS = 200;
    private static final long RETRY_INTERVAL_MS = 100L;

    private final MinervaStartupParams startupParams;
    private StartedProcess process;

    public MinervaProcess(MinervaStartupParams startupParams) {
        this.startupParams = startupParams;
    }

    /**
     * Starts tabminerva and waits until it listens.
     * @return the port it listens on
     * @throws MinervaRuntimeException if tabminerva is not found, exits early, or does not listen in time
     */
    public int spawnMinerva() throws IOException, InterruptedException {
        File tabMinerva = MinervaEnvironment.getTabMinervaPath();
        int port = findFreePort();

        logger.info(String.format("Starting %s on port %d", tabMinerva.getAbsolutePath(), port));
        process = new ProcessExecutor()
                .command(tabMinerva.getAbsolutePath(), "--port", Integer.toString(port))
                .environment(MinervaEnvironment.findRelevantEnvVariables())
                .redirectOutput(Slf4jStream.of(MinervaProcess.class).asInfo())
                .redirectError(Slf4jStream.of(MinervaProcess.class).asWarn())
                .start();

        waitUntilListening(port);
        logger.info(String.format("tabminerva is listening on port %d", port));
        if (startupParams.host == null) {
            // connect where the port was checked
            startupParams.host = InetAddress.getLoopbackAddress().getHostAddress();
        }
        return port;
    }

    public StartedProcess getProcess() {
        return process;
    }

    private static int findFreePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private void waitUntilListening(int port) throws InterruptedException {
        long deadline = System.currentTimeMillis() + STARTUP_TIMEOUT_MS;
        while (true) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), CONNECT_TIMEOUT_MS);
                return;
            } catch (IOException e) {
                // not listening yet
            }

            Process child = process.getProcess();
            if (!child.isAlive()) {
                throw new MinervaRuntimeException(
                        String.format("tabminerva exited with code %d before listening on port %d", child.exitValue(), port),
                        new ServerStatusInfo(new TableauErrorCode(1504382911), TableauErrorSource.System, TableauStatusCode.UNAVAILABLE));
            }
            if (System.currentTimeMillis() >= deadline) {
                child.destroy();
                throw new MinervaRuntimeException(
                        String.format("tabminerva did not listen on port %d within %d ms", port, STARTUP_TIMEOUT_MS),
                        new ServerStatusInfo(new TableauErrorCode(-947105522), TableauErrorSource.System, TableauStatusCode.DEADLINE_EXCEEDED));
            }
            Thread.sleep(RETRY_INTERVAL_MS);
        }
    }
}

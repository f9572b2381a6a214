package com.vallalor.minerva;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.standin.MinervaStandInServer;

import java.util.concurrent.TimeUnit;

/**
 * The engine stand-in and the JVM-wide MinervaClient for tests: the stand-in starts once and the client is
 * inited once (spawnMinerva=false) against it, whichever test class comes first.
 */
public final class StandInMinerva {
    private static MinervaStandInServer server;
    private static int port;

    private StandInMinerva() {
    }

    /** The client, started against the stand-in on the first call. */
    public static synchronized MinervaClient client() {
        if (server == null) {
            server = MinervaStandInServer.start(0);
            port = server.getPort();
            MinervaStartupParams params = new MinervaStartupParams();
            params.spawnMinerva = false;
            params.host = "127.0.0.1";
            params.port = port;
            try {
                MinervaClient.getInstance().init(params);
            } catch (Exception e) {
                throw new IllegalStateException("Can't init the Minerva client", e);
            }
        }
        return MinervaClient.getInstance();
    }

    /** The stand-in's port. */
    public static synchronized int port() {
        client();
        return port;
    }

    /** Stops the stand-in; {@link #restart()} brings a new one (with empty state) up on the same port. */
    public static synchronized void stop() {
        client();
        server.stop();
    }

    /**
     * Starts a new stand-in on the port of the stopped one and waits, at most 20 s, until the client reaches it
     * (its channel may be in gRPC's reconnect backoff for some seconds).
     *
     * @return null once the client reaches it, else the status and message of the client's last failure
     */
    public static synchronized String restart() {
        server = MinervaStandInServer.start(port);
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            try {
                MinervaClient.getInstance().getMinervaHealth();
                return null;
            } catch (MinervaRuntimeException e) {
                if (System.nanoTime() > deadline) {
                    return e.getServerStatusInfo().getStatusCode() + ": " + e.getMessage();
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return "interrupted";
            }
        }
    }
}

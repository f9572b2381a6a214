package com.vallalor.minerva.utils;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.MinervaSession;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.Status;

import java.util.concurrent.Callable;

/**
 * Runs a call to the Minerva server and retries it while the server is unavailable.
 * A MinervaRuntimeException passes through unchanged; any other failure, including the last
 * UNAVAILABLE one, becomes a MinervaRuntimeException whose status is the gRPC status code name.
 */
public class Transient {
    private static final MinervaLogger logger = new MinervaLogger(Transient.class);

    private static final int DEFAULT_MAX_RETRIES = 3;
    private static final long INITIAL_BACKOFF_MS = 200;

    private Transient() {
    }

    /**
     * Runs the call, retrying up to 3 times on UNAVAILABLE (waits 200, 400, 800 ms).
     */
    public static <T> T retry(MinervaSession session, Callable<T> call) {
        return retry(session, call, DEFAULT_MAX_RETRIES, false);
    }

    /**
     * Runs the call, retrying up to maxRetries times on UNAVAILABLE, with a wait that starts
     * at 200 ms and doubles.
     *
     * @param quiet true to log nothing about the retries
     */
    public static <T> T retry(MinervaSession session, Callable<T> call, int maxRetries, boolean quiet) {
        long backoffMs = INITIAL_BACKOFF_MS;
        for (int attempt = 0; ; attempt++) {
            try {
                return call.call();
            } catch (MinervaRuntimeException e) {
                throw e;
            } catch (Exception e) {
                // finds a StatusRuntimeException or StatusException also when it is a cause; UNKNOWN otherwise
                Status.Code code = Status.fromThrowable(e).getCode();
                if (code != Status.Code.UNAVAILABLE || attempt >= maxRetries) {
                    throw failure(code, e);
                }
                if (!quiet) {
                    logger.warn(session, String.format("Minerva server unavailable, retry %d of %d in %d ms: %s",
                            attempt + 1, maxRetries, backoffMs, e.getMessage()));
                }
                try {
                    Thread.sleep(backoffMs);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw failure(code, e);
                }
                backoffMs *= 2;
            }
        }
    }

    private static MinervaRuntimeException failure(Status.Code code, Exception e) {
        TableauErrorSource source = code == Status.Code.UNAVAILABLE
                ? TableauErrorSource.System
                : TableauErrorSource.NeedsClassification;
        return new MinervaRuntimeException(e.getMessage(),
                new ServerStatusInfo(new TableauErrorCode(1428182822), source, TableauStatusCode.valueOf(code.name())), e);
    }
}

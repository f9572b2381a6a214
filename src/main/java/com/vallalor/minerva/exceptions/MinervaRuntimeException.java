/*
 * Unchecked exception for a failed Minerva call that carries the ServerStatusInfo with its error
 * code, source and status, so callers can report it along with the message.
 */
package com.vallalor.minerva.exceptions;

import com.elverel.server.status.reporting.ServerStatusInfo;

/**
 * Failure of a Minerva call, with the status information that is reported for it.
 */
public class MinervaRuntimeException extends RuntimeException {
    private final ServerStatusInfo serverStatusInfo;

    public MinervaRuntimeException(String message, ServerStatusInfo serverStatusInfo) {
        super(message);
        this.serverStatusInfo = serverStatusInfo;
    }

    public MinervaRuntimeException(String message, ServerStatusInfo serverStatusInfo, Throwable cause) {
        super(message, cause);
        this.serverStatusInfo = serverStatusInfo;
    }

    /**
     * With no message argument, the message becomes the cause's toString, as Throwable's
     * cause-only constructor sets it.
     */
    public MinervaRuntimeException(ServerStatusInfo serverStatusInfo, Throwable cause) {
        super(cause);
        this.serverStatusInfo = serverStatusInfo;
    }

    public ServerStatusInfo getServerStatusInfo() {
        return serverStatusInfo;
    }
}

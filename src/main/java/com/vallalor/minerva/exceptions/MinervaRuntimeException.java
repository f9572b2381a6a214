package com.vallalor.minerva.exceptions;

import com.elverel.server.status.reporting.ServerStatusInfo;

/**
 * Failure of a Minerva call, with the status information that is reported for it.
 */
public class MinervaRuntimeException extends RuntimeException {
    private final ServerStatusInfo m_serverStatusInfo;

    public MinervaRuntimeException(String message, ServerStatusInfo serverStatusInfo) {
        super(message);
        m_serverStatusInfo = serverStatusInfo;
    }

    public MinervaRuntimeException(String message, ServerStatusInfo serverStatusInfo, Throwable cause) {
        super(message, cause);
        m_serverStatusInfo = serverStatusInfo;
    }

    public MinervaRuntimeException(ServerStatusInfo serverStatusInfo, Throwable cause) {
        super(cause);
        m_serverStatusInfo = serverStatusInfo;
    }

    public ServerStatusInfo getServerStatusInfo() {
        return m_serverStatusInfo;
    }
}

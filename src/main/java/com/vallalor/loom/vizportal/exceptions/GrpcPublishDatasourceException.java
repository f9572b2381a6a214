package com.vallalor.loom.vizportal.exceptions;

import com.elverel.server.status.reporting.ServerStatusInfo;

/**
 * Publishing a data source over gRPC failed.
 */
public class GrpcPublishDatasourceException extends Exception {
    private final ServerStatusInfo m_serverStatusInfo;

    public GrpcPublishDatasourceException(ServerStatusInfo serverStatusInfo) {
        super("Publishing the data source failed: " + serverStatusInfo);
        m_serverStatusInfo = serverStatusInfo;
    }

    public ServerStatusInfo getServerStatusInfo() {
        return m_serverStatusInfo;
    }
}

/*
 * A checked exception that carries the server status of a failed gRPC publish. Its message is a
 * fixed prefix followed by the status's string form.
 */
package com.vallalor.loom.vizportal.exceptions;

import com.elverel.server.status.reporting.ServerStatusInfo;

/**
 * Publishing a data source over gRPC failed.
 */
public class GrpcPublishDatasourceException extends Exception {
    private final ServerStatusInfo serverStatusInfo;

    public GrpcPublishDatasourceException(ServerStatusInfo serverStatusInfo) {
        super("Publishing the data source failed: " + serverStatusInfo);
        this.serverStatusInfo = serverStatusInfo;
    }

    public ServerStatusInfo getServerStatusInfo() {
        return serverStatusInfo;
    }
}

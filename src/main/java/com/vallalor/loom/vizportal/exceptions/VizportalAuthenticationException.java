/*
 * A checked exception that carries the server status of a failed sign-in and the underlying
 * failure as its cause. Its message is the status's text, or "null" when no status is given.
 */
package com.vallalor.loom.vizportal.exceptions;

import com.elverel.server.status.reporting.ServerStatusInfo;

/**
 * No server session could be had; the status tells why.
 */
public class VizportalAuthenticationException extends Exception {
    private final ServerStatusInfo serverStatusInfo;

    public VizportalAuthenticationException(ServerStatusInfo serverStatusInfo, Throwable cause) {
        super(String.valueOf(serverStatusInfo), cause);
        this.serverStatusInfo = serverStatusInfo;
    }

    public ServerStatusInfo getServerStatusInfo() {
        return serverStatusInfo;
    }
}

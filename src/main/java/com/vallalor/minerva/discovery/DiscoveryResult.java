/*
 * Holds one endpoint returned by a discovery provider, as a fixed host name and port.
 */
package com.vallalor.minerva.discovery;

/**
 * One discovered Minerva endpoint.
 */
public class DiscoveryResult {
    public final String hostname;
    public final int port;

    public DiscoveryResult(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }
}

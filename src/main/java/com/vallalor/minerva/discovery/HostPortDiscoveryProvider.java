/*
 * Reports the single host and port given at construction as the only endpoint on every lookup,
 * with no network call.
 */
package com.vallalor.minerva.discovery;

import java.util.Collection;
import java.util.Collections;

/**
 * Discovery of a single Minerva at a configured host and port.
 */
public class HostPortDiscoveryProvider implements IDiscoveryProvider {
    private final String host;
    private final int port;

    public HostPortDiscoveryProvider(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public Collection<DiscoveryResult> GetServiceEndpoints() {
        return Collections.singletonList(new DiscoveryResult(host, port));
    }

    @Override
    public boolean ServiceHasDnsName() {
        // False because the returned endpoint is the instance itself, not a DNS name fronting
        // several instances.
        return false;
    }
}

package com.vallalor.minerva.discovery;

import java.util.Collection;

/**
 * Finds the Minerva instances a client can call.
 */
public interface IDiscoveryProvider {
    /**
     * @return the instances found now; empty when there are none
     */
    Collection<DiscoveryResult> GetServiceEndpoints();

    /**
     * @return true when the endpoints are one DNS service name that fronts all instances,
     *         rather than the instances themselves
     */
    boolean ServiceHasDnsName();
}

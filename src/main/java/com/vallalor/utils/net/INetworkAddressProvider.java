package com.vallalor.utils.net;

import java.util.Optional;
import java.util.Set;

/**
 * Network identity of the local machine.
 */
public interface INetworkAddressProvider
{
    /**
     * @return the host name of the local machine
     */
    String getLocalMachineAddress();

    /**
     * @return the fully qualified domain name of the local machine, if it resolves to one
     */
    Optional<String> getLocalHostFQDN();

    /**
     * @return the addresses of the local machine of the given types
     */
    Set<String> getMachineAddresses(NetworkAddressType... typesToInclude);

    /**
     * @return the addresses of the local machine of every type
     */
    Set<String> getMachineAddresses();
}

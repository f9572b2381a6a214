/*
 * Compares NetworkAddressProvider with the kernel's hostname file, so it needs a Linux /proc, and
 * checks that IPv4 addresses are dotted quads outside 127.x and that the full address set holds
 * both them and the host name.
 */
package com.vallalor.utils.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;

class NetworkAddressProviderTest {
    @Test
    void reportsTheMachinesHostNameAndAddresses() throws Exception {
        String hostname = Files.readString(Path.of("/proc/sys/kernel/hostname")).trim();
        NetworkAddressProvider provider = new NetworkAddressProvider();

        assertEquals(hostname, provider.getLocalMachineAddress());
        Set<String> ipv4 = provider.getMachineAddresses(NetworkAddressType.IPV4);
        assertTrue(ipv4.stream().allMatch(a -> a.matches("\\d+\\.\\d+\\.\\d+\\.\\d+") && !a.startsWith("127.")));
        assertTrue(provider.getMachineAddresses().containsAll(ipv4));
        assertTrue(provider.getMachineAddresses().contains(hostname));
    }
}

/*
 * Reports names and addresses of the local machine for the INetworkAddressProvider contract. The
 * constructor reads the hostname once through native gethostname via JNA and caches it.
 * getLocalHostFQDN resolves the canonical name of the local host. getMachineAddresses scans every
 * network interface, skips loopback and link-local addresses, gathers IPv4 literals and
 * reverse-resolved names, then returns only the kinds requested. The static helpers strip a '%'
 * zone index and decide whether a resolved name is still just an IP literal, which is treated as
 * no name.
 */
package com.vallalor.utils.net;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableSet;
import com.google.common.net.InetAddresses;
import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Platform;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkAddressProvider implements INetworkAddressProvider
{

    private final static Logger LOGGER = LoggerFactory.getLogger(NetworkAddressProvider.class);
    public final static String LOCALHOST = "localhost";
    private final static String LOOPBACK_ADDRESS_IPV4 = "127.0.0.1";
    private final static String LOOPBACK_ADDRESS_IPV6 = "::1";
    /**
     * Set once by the constructor and never updated, so getLocalMachineAddress and the HOSTNAME
     * entry of getMachineAddresses keep reporting the name read at construction.
     */
    private String localHostname;

    public NetworkAddressProvider()
    {
        // Calls the overridable getLocalHostname, so a subclass override runs here, before that
        // subclass's own fields are initialized.
        localHostname = this.getLocalHostname();
    }

    /**
     * Use OS API's (via JNA) to get the hostname. UNIX/LINUX is gethostname, Windows is gethostname over the Winsocket API
     */
    protected String getLocalHostname()
    {
        // Native.toString reads the buffer up to its first zero byte, giving the hostname without
        // the unused padding.
        final byte[] hostname = new byte[256];
        int result = Platform.isWindows()
                ? Winsock2.INSTANCE.gethostname(hostname, hostname.length)
                : LibC.INSTANCE.gethostname(hostname, hostname.length);
        // Both gethostname variants report failure as -1; the error code comes from
        // WSAGetLastError on Windows and from Native.getLastError elsewhere, and the method falls
        // back to localhost instead of throwing.
        if (result == -1) {
            final int lastError =
                    Platform.isWindows()
                            ? Winsock2.INSTANCE.WSAGetLastError()
                            : Native.getLastError();
            LOGGER.error("Unable to get hostname of local machine. Error code {}. Defaulting to {}", lastError,LOCALHOST);
            return LOCALHOST;
        }
        return Native.toString(hostname);
    }

    @Override
    public String getLocalMachineAddress() {
        return localHostname;
    }

    @Override
    public Optional<String> getLocalHostFQDN()
    {
        try
        {
            // Empty Optional when the canonical name is still an IP literal; an
            // UnknownHostException from getLocalHost is rethrown unchecked.
            final String fqdn = getCanonicalHostNameOrNull(InetAddress.getLocalHost());
            return Optional.ofNullable(fqdn);
        }
        catch (UnknownHostException e)
        {
            throw new RuntimeException(e);
        }
    }

    public static boolean isLocalHost(String value)
    {
        return LOCALHOST.equals(value) || LOOPBACK_ADDRESS_IPV4.equals(value) || LOOPBACK_ADDRESS_IPV6.equals(value);
    }

    @Override
    public Set<String> getMachineAddresses(NetworkAddressType... typesToInclude)
    {
        // Called with no types, none of the include flags below is set and the result is empty,
        // although every interface is still scanned and reverse-resolved first.
        final List<NetworkAddressType> typesToIncludeList = Arrays.asList(typesToInclude);
        Set<String> ipv4Addresses = new HashSet<>();
        Set<String> fqdns = new HashSet<>();
        Enumeration<NetworkInterface> interfaces;
        try
        {
            interfaces = NetworkInterface.getNetworkInterfaces();
        }
        catch (Exception ex)
        {
            // Unchecked exceptions pass through unchanged; a checked one such as SocketException
            // is wrapped in RuntimeException.
            Throwables.throwIfUnchecked(ex);
            throw new RuntimeException(ex);
        }
        while (interfaces.hasMoreElements())
        {
            NetworkInterface current = interfaces.nextElement();
            Enumeration<InetAddress> addresses = current.getInetAddresses();
            while (addresses.hasMoreElements())
            {
                InetAddress iAddress = addresses.nextElement();
                if (iAddress.isLinkLocalAddress() || iAddress.isLoopbackAddress())
                {
                    continue;
                }
                // Only IPv4 addresses are kept as literals; IPv6 addresses still add their
                // resolved names to fqdns below.
                if (iAddress instanceof Inet4Address)
                {
                    ipv4Addresses.add(iAddress.getHostAddress());
                }
                // One reverse lookup per address, which can block on DNS.
                final String fqdn = getCanonicalHostNameOrNull(iAddress);
                if (fqdn != null)
                {
                    fqdns.add(fqdn);
                }
            }
        }

        // ImmutableSet drops duplicates and keeps insertion order, so the result lists the
        // hostname first, then FQDNs, then IPv4 literals; an FQDN equal to the hostname appears
        // once.
        final ImmutableSet.Builder<String> setBuilder = new ImmutableSet.Builder<>();
        boolean includeHostname = typesToIncludeList.contains(NetworkAddressType.HOSTNAME);
        boolean includeFQDNs = typesToIncludeList.contains(NetworkAddressType.FQDN);
        boolean includeIPV4s = typesToIncludeList.contains(NetworkAddressType.IPV4);
        if (includeHostname)
        {
            setBuilder.add(localHostname);
        }
        if (includeFQDNs)
        {
            setBuilder.addAll(fqdns);
        }
        if (includeIPV4s)
        {
            setBuilder.addAll(ipv4Addresses);
        }
        final Set<String> rval = setBuilder.build();
        LOGGER.debug("getMachineAddresses: hostname {}, fqdns {}, ipv4Addresses {}, returning {}", localHostname, fqdns, ipv4Addresses, rval);
        return rval;
    }

    @Override
    public Set<String> getMachineAddresses()
    {
        return getMachineAddresses(NetworkAddressType.HOSTNAME, NetworkAddressType.FQDN, NetworkAddressType.IPV4);
    }

    protected String getCanonicalHostNameOrNull(final InetAddress address)
    {
        // getCanonicalHostName returns the textual IP when the reverse lookup fails, which the
        // check below turns into null.
        String hostname = address.getCanonicalHostName();
        // A name that is still an IP address (possibly with a % zone suffix) did not resolve to a host name.
        if (isInetAddressPotentiallyWithZoneIndex(hostname))
        {
            return null;
        }
        return hostname;
    }

    /**
     * @return true if the address, with any '%' zone index stripped, is an IP address literal
     */
    public static boolean isInetAddressPotentiallyWithZoneIndex(final String address)
    {
        // Guava's isInetAddress only parses the text, with no DNS lookup: fe80::1%en0 strips to
        // fe80::1 and gives true, while host1 gives false.
        return InetAddresses.isInetAddress(stripZoneIndex(address));
    }

    /**
     * Strips out the zone index for a passed in ipv4 or ipv6 address.
     *
     * @param address
     * @return address stripped out of the '%' ZoneIndex suffix, if no '%', returns the original address
     */
    public static String stripZoneIndex(final String address)
    {
        String strippedOfZoneIndex = address;
        if (address.contains("%"))
        {
            // Cuts at the last '%', so fe80::1%en0 becomes fe80::1; text with no '%' is returned
            // unchanged.
            strippedOfZoneIndex = address.substring(0, address.lastIndexOf('%'));
        }
        return strippedOfZoneIndex;
    }

    @VisibleForTesting
    interface LibC extends Library
    {
        /**
         * The native library loads when INSTANCE is first read, so each platform loads only the
         * library that its branch in getLocalHostname touches.
         */
        LibC INSTANCE = Native.loadLibrary("c", LibC.class);

        int gethostname(byte[] hostName, int nameLength);
    }

    @VisibleForTesting
    interface Winsock2 extends Library
    {
        Winsock2 INSTANCE = Native.loadLibrary("ws2_32", Winsock2.class);

        int gethostname(byte[] hostName, int nameLength);

        int WSAGetLastError();
    }
}

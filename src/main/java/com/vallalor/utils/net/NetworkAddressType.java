package com.vallalor.utils.net;

/**
 * Kinds of address a machine can be reached by.
 */
public enum NetworkAddressType
{
    HOSTNAME,
    FQDN,
    IPV4
}

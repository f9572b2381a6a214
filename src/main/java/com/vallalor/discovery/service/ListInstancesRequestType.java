package com.vallalor.discovery.service;

import com.google.common.base.Strings;

/**
 * What a request for service instances names: a service URI, a port type, both or neither.
 */
public enum ListInstancesRequestType {
    UNKNOWN,
    PORT,
    URI,
    URI_AND_PORT;

    /**
     * @param typeUri service URI, null or empty when not given
     * @param port port type, null or empty when not given
     */
    public static ListInstancesRequestType from(String typeUri, String port) {
        boolean hasUri = !Strings.isNullOrEmpty(typeUri);
        boolean hasPort = !Strings.isNullOrEmpty(port);
        if (hasUri) {
            return hasPort ? URI_AND_PORT : URI;
        }
        return hasPort ? PORT : UNKNOWN;
    }
}

package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * One saved keychain entry: the connection it belongs to and its attributes.
 */
public class Keychain {
    private final String connectionId;
    private final Map<String, String> attributes;

    public Keychain(String connectionId, Map<String, String> attributes) {
        this.connectionId = connectionId;
        this.attributes = attributes;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}

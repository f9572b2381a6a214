package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * One saved keychain entry: the connection it belongs to and its attributes.
 */
public class Keychain {
    private final String m_connectionId;
    private final Map<String, String> m_attributes;

    public Keychain(String connectionId, Map<String, String> attributes) {
        m_connectionId = connectionId;
        m_attributes = attributes;
    }

    public String getConnectionId() {
        return m_connectionId;
    }

    public Map<String, String> getAttributes() {
        return m_attributes;
    }
}

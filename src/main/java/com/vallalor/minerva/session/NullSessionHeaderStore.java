/*
 * Implements the session header store as a no-op: writes, removals and TTL extensions are
 * discarded, so every lookup returns null as if no header had ever been stored.
 */
package com.vallalor.minerva.session;

/**
 * Store used when header-based session affinity is off: keeps nothing.
 */
public class NullSessionHeaderStore implements SessionHeaderStore {
    @Override
    public void storePersistentSession(String sessionId, String persistedSessionHeader) {
    }

    @Override
    public String getPersistentSessionHeader(String sessionId) {
        return null;
    }

    @Override
    public void removePersistentSessionHeader(String sessionId) {
    }

    @Override
    public void extendSessionTTL(String sessionId) {
    }
}

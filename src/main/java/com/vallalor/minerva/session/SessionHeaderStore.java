package com.vallalor.minerva.session;

/**
 * Keeps the persisted session header of each session, keyed by session id.
 */
public interface SessionHeaderStore {
    void storePersistentSession(String sessionId, String persistedSessionHeader);

    /**
     * @return the stored header, or null if there is none
     */
    String getPersistentSessionHeader(String sessionId);

    void removePersistentSessionHeader(String sessionId);

    void extendSessionTTL(String sessionId);
}

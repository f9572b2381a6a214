package com.vallalor.minerva.grpc;

import com.vallalor.minerva.session.NullSessionHeaderStore;
import com.vallalor.minerva.session.SessionHeaderStore;

/**
 * Process-wide holder of the store of persisted session headers (used for header-based session
 * affinity). Until {@link #initialize} is called it is disabled and its store does nothing.
 */
public class PersistedSessionHeaderManager {
    private static volatile PersistedSessionHeaderManager s_instance =
            new PersistedSessionHeaderManager(new NullSessionHeaderStore(), false);

    private final SessionHeaderStore m_store;
    private final boolean m_headerBasedSessionAffinityEnabled;

    private PersistedSessionHeaderManager(SessionHeaderStore store, boolean headerBasedSessionAffinityEnabled) {
        m_store = store;
        m_headerBasedSessionAffinityEnabled = headerBasedSessionAffinityEnabled;
    }

    /**
     * Replaces the process-wide instance with one using the given store.
     */
    public static void initialize(SessionHeaderStore store, boolean headerBasedSessionAffinityEnabled) {
        s_instance = new PersistedSessionHeaderManager(store, headerBasedSessionAffinityEnabled);
    }

    public static PersistedSessionHeaderManager getInstance() {
        return s_instance;
    }

    public boolean isHeaderBasedSessionAffinityEnabled() {
        return m_headerBasedSessionAffinityEnabled;
    }

    public void storePersistentSession(String sessionId, String persistedSessionHeader) {
        m_store.storePersistentSession(sessionId, persistedSessionHeader);
    }

    public String getPersistentSessionHeader(String sessionId) {
        return m_store.getPersistentSessionHeader(sessionId);
    }

    public void removePersistentSessionHeader(String sessionId) {
        m_store.removePersistentSessionHeader(sessionId);
    }
}

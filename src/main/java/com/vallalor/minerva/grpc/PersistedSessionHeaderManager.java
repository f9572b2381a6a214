package com.vallalor.minerva.grpc;

import com.vallalor.minerva.session.NullSessionHeaderStore;
import com.vallalor.minerva.session.SessionHeaderStore;

/**
 * Process-wide holder of the store of persisted session headers (used for header-based session
 * affinity). Until {@link #initialize} is called it is disabled and its store does nothing.
 */
public class PersistedSessionHeaderManager {
    private static volatile PersistedSessionHeaderManager instance =
            new PersistedSessionHeaderManager(new NullSessionHeaderStore(), false);

    private final SessionHeaderStore store;
    private final boolean headerBasedSessionAffinityEnabled;

    private PersistedSessionHeaderManager(SessionHeaderStore store, boolean headerBasedSessionAffinityEnabled) {
        this.store = store;
        this.headerBasedSessionAffinityEnabled = headerBasedSessionAffinityEnabled;
    }

    /**
     * Replaces the process-wide instance with one using the given store.
     */
    public static void initialize(SessionHeaderStore store, boolean headerBasedSessionAffinityEnabled) {
        instance = new PersistedSessionHeaderManager(store, headerBasedSessionAffinityEnabled);
    }

    public static PersistedSessionHeaderManager getInstance() {
        return instance;
    }

    public boolean isHeaderBasedSessionAffinityEnabled() {
        return headerBasedSessionAffinityEnabled;
    }

    public void storePersistentSession(String sessionId, String persistedSessionHeader) {
        store.storePersistentSession(sessionId, persistedSessionHeader);
    }

    public String getPersistentSessionHeader(String sessionId) {
        return store.getPersistentSessionHeader(sessionId);
    }

    public void removePersistentSessionHeader(String sessionId) {
        store.removePersistentSessionHeader(sessionId);
    }
}

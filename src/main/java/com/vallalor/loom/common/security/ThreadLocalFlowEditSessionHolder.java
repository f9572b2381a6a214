package com.vallalor.loom.common.security;

import com.vallalor.loom.common.FlowEditSession;

/**
 * Holds the {@link FlowEditSession} the current thread works for.
 */
public final class ThreadLocalFlowEditSessionHolder
{
    private static final ThreadLocal<FlowEditSession> session = new ThreadLocal<>();

    private ThreadLocalFlowEditSessionHolder()
    {
    }

    /**
     * @return the current thread's session, or null if it has none
     */
    public static FlowEditSession getSession()
    {
        return session.get();
    }

    public static void setSession(FlowEditSession session)
    {
        ThreadLocalFlowEditSessionHolder.session.set(session);
    }

    public static void clear()
    {
        session.remove();
    }
}

package com.vallalor.minerva.utils;

/**
 * Keys of the attributes of a server session.
 */
public final class SessionAttrs {
    /** Name of the session's cache database. */
    public static final String HyperCacheDbName = "hyper_cache_db_name";

    private SessionAttrs() {
    }
}

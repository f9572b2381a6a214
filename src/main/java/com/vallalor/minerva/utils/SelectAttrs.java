package com.vallalor.minerva.utils;

/**
 * Keys of the options map passed with a query.
 */
public final class SelectAttrs {
    /** "true" reads the results through one server stream instead of polling packet by packet. */
    public static final String UseServerStreaming = "use_server_streaming";

    private SelectAttrs() {
    }
}

package com.vallalor.minerva.utils;

/**
 * Result of running a query: the number of rows the server sent (-1 when a stream ended without telling).
 */
public class RunQueryResponse {
    private final long rowsTransmitted;

    public RunQueryResponse(long rowsTransmitted) {
        this.rowsTransmitted = rowsTransmitted;
    }

    public long getRowsTransmitted() {
        return rowsTransmitted;
    }
}

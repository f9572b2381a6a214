package com.elverel.server.status.reporting;

/**
 * Number that identifies the place in the code where an error was raised.
 */
public class TableauErrorCode {
    private final int code;

    public TableauErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}

package com.elverel.server.status.reporting;

/**
 * Number that identifies the place in the code where an error was raised.
 */
public class TableauErrorCode {
    private final int m_code;

    public TableauErrorCode(int code) {
        m_code = code;
    }

    public int getCode() {
        return m_code;
    }

    @Override
    public String toString() {
        return Integer.toString(m_code);
    }
}

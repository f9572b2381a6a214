package com.elverel.server.status.reporting;

/**
 * What is reported about a failure: where it was raised, who caused it, and what kind it is.
 */
public class ServerStatusInfo {
    private final TableauErrorCode m_errorCode;
    private final TableauErrorSource m_errorSource;
    private final TableauStatusCode m_statusCode;

    public ServerStatusInfo(TableauErrorCode errorCode, TableauErrorSource errorSource, TableauStatusCode statusCode) {
        m_errorCode = errorCode;
        m_errorSource = errorSource;
        m_statusCode = statusCode;
    }

    public TableauErrorCode getErrorCode() {
        return m_errorCode;
    }

    public TableauErrorSource getErrorSource() {
        return m_errorSource;
    }

    public TableauStatusCode getStatusCode() {
        return m_statusCode;
    }

    @Override
    public String toString() {
        return String.format("errorCode=%s, errorSource=%s, statusCode=%s", m_errorCode, m_errorSource, m_statusCode);
    }
}

package com.elverel.server.status.reporting;

/**
 * What is reported about a failure: where it was raised, who caused it, and what kind it is.
 */
public class ServerStatusInfo {
    private final TableauErrorCode errorCode;
    private final TableauErrorSource errorSource;
    private final TableauStatusCode statusCode;

    public ServerStatusInfo(TableauErrorCode errorCode, TableauErrorSource errorSource, TableauStatusCode statusCode) {
        this.errorCode = errorCode;
        this.errorSource = errorSource;
        this.statusCode = statusCode;
    }

    public TableauErrorCode getErrorCode() {
        return errorCode;
    }

    public TableauErrorSource getErrorSource() {
        return errorSource;
    }

    public TableauStatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return String.format("errorCode=%s, errorSource=%s, statusCode=%s", errorCode, errorSource, statusCode);
    }
}

package com.vallalor.loom.vizportal.exceptions;

/**
 * A call to the server failed or was refused.
 */
public class VizportalQueryException extends Exception {
    public VizportalQueryException(String message) {
        super(message);
    }

    public VizportalQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}

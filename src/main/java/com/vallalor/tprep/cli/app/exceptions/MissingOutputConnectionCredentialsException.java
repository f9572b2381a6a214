package com.vallalor.tprep.cli.app.exceptions;

/**
 * No credentials were given for the server an output goes to.
 */
public class MissingOutputConnectionCredentialsException extends RuntimeException {
    public MissingOutputConnectionCredentialsException(String message) {
        super(message);
    }
}

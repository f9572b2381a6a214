package com.vallalor.minerva.utils;

/**
 * Told the server's request id once a request has started and before its results are read,
 * for example so that the caller can cancel it.
 */
public interface OnStartCallback {
    void onStart(long requestId);
}

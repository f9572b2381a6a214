package com.vallalor.grpc.interceptors.authentication;

import io.grpc.Metadata;

/**
 * Security material for gRPC calls: the headers by which a client identifies itself, and the check of the
 * headers a server answers with.
 */
public interface IGrpcSecurityHelper {
    /**
     * @return the headers to add to every outgoing call
     */
    Metadata getIdentifyingHeaders();

    /**
     * @param responseHeaders the headers the server answered a call with
     * @return true when they show a server this client may trust
     */
    boolean isValidServerResponse(Metadata responseHeaders);
}

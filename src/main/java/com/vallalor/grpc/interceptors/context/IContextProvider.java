package com.vallalor.grpc.interceptors.context;

import io.grpc.Context;
import io.grpc.Metadata;

/**
 * Carries one value of the gRPC {@link Context} over the wire: writes it into the headers of an outgoing call.
 */
public interface IContextProvider {
    /**
     * Adds this provider's value from the given context to the request headers; does nothing when the
     * context holds no value.
     */
    void appendHeaders(Context context, Metadata headers);
}

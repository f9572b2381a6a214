package com.vallalor.minerva.interceptors;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * A clientInterceptor that tells Minerva which version of its API the client speaks.
 */
public class ApiVersionInterceptor implements ClientInterceptor {

    /** Version of the Minerva service API (package vallalor.minerva.v1) this client is built against. */
    public static final String API_VERSION = "1";
    public static final Metadata.Key<String> API_VERSION_HEADER_KEY = Metadata.Key.of("minerva-api-version", Metadata.ASCII_STRING_MARSHALLER);

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                headers.put(API_VERSION_HEADER_KEY, API_VERSION);
                super.start(responseListener, headers);
            }
        };
    }
}

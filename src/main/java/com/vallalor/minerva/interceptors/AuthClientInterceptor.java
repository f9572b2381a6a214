package com.vallalor.minerva.interceptors;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * A clientInterceptor that sends the service authentication token of a spawned Minerva
 * with every call, as "authorization: Bearer &lt;token&gt;". Without a token nothing is added.
 */
public class AuthClientInterceptor implements ClientInterceptor {

    public static final Metadata.Key<String> AUTHORIZATION_HEADER_KEY = Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);

    private final String token;

    /**
     * @param token the value of minerva.service_authentication.token; may be null
     */
    public AuthClientInterceptor(String token) {
        this.token = token;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                if (token != null) {
                    headers.put(AUTHORIZATION_HEADER_KEY, "Bearer " + token);
                }
                super.start(responseListener, headers);
            }
        };
    }
}

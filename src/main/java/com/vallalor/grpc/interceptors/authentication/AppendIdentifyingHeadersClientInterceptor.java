/*
 * Wraps each new call so that, just before it starts, the headers supplied by IGrpcSecurityHelper
 * are merged into its outgoing metadata; everything else is forwarded unchanged to the next
 * channel.
 */
package com.vallalor.grpc.interceptors.authentication;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall.SimpleForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/**
 * Adds the security helper's identifying headers to every outgoing call.
 */
public class AppendIdentifyingHeadersClientInterceptor implements ClientInterceptor {
    private final IGrpcSecurityHelper securityHelper;

    public AppendIdentifyingHeadersClientInterceptor(IGrpcSecurityHelper securityHelper) {
        this.securityHelper = securityHelper;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // Fetched anew for each call and merged before super.start, because headers are
                // sent when the call starts; merge adds values alongside any already present
                // rather than replacing them.
                headers.merge(securityHelper.getIdentifyingHeaders());
                super.start(responseListener, headers);
            }
        };
    }
}

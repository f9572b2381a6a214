package com.vallalor.grpc.interceptors.logging;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall.SimpleForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import java.util.function.Supplier;

/**
 * Client side of the request trace: sends a new request id with each call under
 * {@link RequestTraceServerInterceptor#REQUEST_ID_HEADER}.
 */
public class RequestTraceClientInterceptor implements ClientInterceptor {
    private final Supplier<String> requestIdSupplier;

    /**
     * @param requestIdSupplier makes the request id of each call
     */
    public RequestTraceClientInterceptor(Supplier<String> requestIdSupplier) {
        this.requestIdSupplier = requestIdSupplier;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                headers.put(RequestTraceServerInterceptor.REQUEST_ID_HEADER, requestIdSupplier.get());
                super.start(responseListener, headers);
            }
        };
    }
}

/*
 * Times each outgoing call and logs the service name, full method name, status code and duration
 * at debug level when the call closes. The clock starts in start and stops in the listener's
 * onClose, so the time covers the whole call, including the wait for the server.
 */
package com.vallalor.grpc.interceptors.metrics;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall.SimpleForwardingClientCall;
import io.grpc.ForwardingClientCallListener.SimpleForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs the method, status and time of each call at debug level, under the name of the called service.
 */
public class InstrumentationClientInterceptor implements ClientInterceptor {
    private static final Logger LOGGER = LoggerFactory.getLogger(InstrumentationClientInterceptor.class);

    private final String name;

    /**
     * @param name name of the called service, put in front of each record
     */
    public InstrumentationClientInterceptor(String name) {
        this.name = name;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        // Read once per call and captured by the listener, so onClose does no lookup.
        String methodName = method.getFullMethodName();
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                // Taken in start, not in interceptCall, so any delay between creating and starting
                // the call is not counted.
                long start = System.nanoTime();
                super.start(new SimpleForwardingClientCallListener<RespT>(responseListener) {
                    @Override
                    public void onClose(Status status, Metadata trailers) {
                        // Nanoseconds are divided down to whole milliseconds and truncated:
                        // 2,999,999 ns is logged as 2 ms.
                        LOGGER.debug("{} {} {} in {} ms", name, methodName, status.getCode(),
                                (System.nanoTime() - start) / 1_000_000);
                        super.onClose(status, trailers);
                    }
                }, headers);
            }
        };
    }
}

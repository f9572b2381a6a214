package com.vallalor.grpc.interceptors.logging;

import io.grpc.ForwardingServerCall.SimpleForwardingServerCall;
import io.grpc.Metadata;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.Status;

import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Server side of the request trace: takes the request id that the client sent, or makes one,
 * and logs the method, status and time of each call under it.
 */
public class RequestTraceServerInterceptor implements ServerInterceptor {
    private static final Logger LOGGER = LoggerFactory.getLogger(RequestTraceServerInterceptor.class);

    /** Header that carries the request id from client to server. */
    public static final Metadata.Key<String> REQUEST_ID_HEADER =
        Metadata.Key.of("x-request-id", Metadata.ASCII_STRING_MARSHALLER);

    @Override
    public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call,
            Metadata headers,
            ServerCallHandler<ReqT, RespT> next) {
        String sentId = headers.get(REQUEST_ID_HEADER);
        String requestId = sentId == null ? UUID.randomUUID().toString() : sentId;
        String method = call.getMethodDescriptor().getFullMethodName();
        long start = System.nanoTime();

        return next.startCall(new SimpleForwardingServerCall<ReqT, RespT>(call) {
            @Override
            public void close(Status status, Metadata trailers) {
                LOGGER.info("request {} {} {} in {} ms", requestId, method, status.getCode(),
                        (System.nanoTime() - start) / 1_000_000);
                super.close(status, trailers);
            }
        }, headers);
    }
}

/*
 * Wraps each outgoing call so that the server's response headers pass the security helper before
 * the application listener sees anything. A failed check sets a per-call flag and cancels the
 * call. The listener then drops any later messages and reports the close as UNAUTHENTICATED
 * instead of the status gRPC closes with.
 */
package com.vallalor.grpc.interceptors.authentication;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall.SimpleForwardingClientCall;
import io.grpc.ForwardingClientCallListener.SimpleForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/**
 * Checks the headers of each server response with the security helper. A call whose response headers fail the
 * check is cancelled and ends with UNAUTHENTICATED.
 */
public class ValidateServerResponseHeadersClientInterceptor implements ClientInterceptor {
    private static final String INVALID_RESPONSE = "Server response headers failed validation";

    private final IGrpcSecurityHelper securityHelper;

    public ValidateServerResponseHeadersClientInterceptor(IGrpcSecurityHelper securityHelper) {
        this.securityHelper = securityHelper;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            // Set in onHeaders and read in later listener callbacks, which gRPC may deliver on
            // other threads. Each call gets its own wrapper, so the flag never spans calls.
            private volatile boolean rejected;

            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                super.start(new SimpleForwardingClientCallListener<RespT>(responseListener) {
                    @Override
                    public void onHeaders(Metadata responseHeaders) {
                        if (!securityHelper.isValidServerResponse(responseHeaders)) {
                            rejected = true;
                            // gRPC then closes the call through onClose below, which replaces the
                            // closing status with UNAUTHENTICATED.
                            cancel(INVALID_RESPONSE, null);
                            // The failed headers are not forwarded, so the application listener
                            // gets no headers for this call.
                            return;
                        }
                        super.onHeaders(responseHeaders);
                    }

                    @Override
                    public void onMessage(RespT message) {
                        if (!rejected) {
                            super.onMessage(message);
                        }
                    }

                    @Override
                    public void onClose(Status status, Metadata trailers) {
                        // Trailers are passed on unchanged even when the status is replaced.
                        super.onClose(rejected ? Status.UNAUTHENTICATED.withDescription(INVALID_RESPONSE) : status,
                                trailers);
                    }
                }, headers);
            }
        };
    }
}

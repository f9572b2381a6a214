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

    private final IGrpcSecurityHelper m_securityHelper;

    public ValidateServerResponseHeadersClientInterceptor(IGrpcSecurityHelper securityHelper) {
        m_securityHelper = securityHelper;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method,
            CallOptions callOptions, Channel next) {
        return new SimpleForwardingClientCall<ReqT, RespT>(next.newCall(method, callOptions)) {
            private volatile boolean m_rejected;

            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                super.start(new SimpleForwardingClientCallListener<RespT>(responseListener) {
                    @Override
                    public void onHeaders(Metadata responseHeaders) {
                        if (!m_securityHelper.isValidServerResponse(responseHeaders)) {
                            m_rejected = true;
                            cancel(INVALID_RESPONSE, null);
                            return;
                        }
                        super.onHeaders(responseHeaders);
                    }

                    @Override
                    public void onMessage(RespT message) {
                        if (!m_rejected) {
                            super.onMessage(message);
                        }
                    }

                    @Override
                    public void onClose(Status status, Metadata trailers) {
                        super.onClose(m_rejected ? Status.UNAUTHENTICATED.withDescription(INVALID_RESPONSE) : status,
                                trailers);
                    }
                }, headers);
            }
        };
    }
}

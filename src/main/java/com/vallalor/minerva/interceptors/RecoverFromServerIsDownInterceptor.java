package com.vallalor.minerva.interceptors;

import com.vallalor.minerva.grpc.GrpcChannel;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.utils.MinervaLogger;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/**
 * A clientInterceptor that drops the channel of the Minerva host a session was assigned to once a call to it
 * fails with UNAVAILABLE, so that the session's next call builds a new one (GrpcChannel skips channels made
 * within its cooldown period). Calls that go over the default channels are left to gRPC's own reconnect.
 */
public class RecoverFromServerIsDownInterceptor implements ClientInterceptor {

    private static final MinervaLogger logger = new MinervaLogger(RecoverFromServerIsDownInterceptor.class);

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {
                MinervaSession session = SessionIdClientInterceptor.MINERVA_SESSION_KEY.get();
                String host = MinervaSession.validSessionId(session) ? GrpcChannel.getInstance().getAssignedHost(session) : null;
                super.start(
                        new ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>(responseListener) {
                            @Override
                            public void onClose(Status status, Metadata trailers) {
                                try {
                                    if (host != null && status.getCode() == Status.Code.UNAVAILABLE) {
                                        logger.warn(session, String.format("Minerva host %s is unavailable, dropping its channel", host));
                                        GrpcChannel.getInstance().removeChannel(host, true);
                                    }
                                } finally {
                                    super.onClose(status, trailers);
                                }
                            }
                        },
                        headers);
            }
        };
    }
}

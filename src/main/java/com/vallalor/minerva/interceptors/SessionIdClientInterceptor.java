package com.vallalor.minerva.interceptors;

import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.grpc.PersistedSessionHeaderManager;
import com.vallalor.minerva.utils.MinervaLogger;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.Context;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

import org.springframework.stereotype.Component;

/**
 * A clientInterceptor that wraps a GRPC call, and adds Minerva session information
 * to the GRPC call headers.
 */
@Component
public class SessionIdClientInterceptor implements ClientInterceptor {

    private static final MinervaLogger logger = new MinervaLogger(SessionIdClientInterceptor.class);

    public static final Context.Key<MinervaSession> MINERVA_SESSION_KEY = Context.key("minerva-session");
    public static final Metadata.Key<String> SESSION_ID_HEADER_KEY = Metadata.Key.of("minerva-session-id", Metadata.ASCII_STRING_MARSHALLER);
    public static final Metadata.Key<String> PERSISTENT_SESSION_HEADER_KEY = Metadata.Key.of("global-session-header",  Metadata.ASCII_STRING_MARSHALLER);
    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions,
            Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                next.newCall(method, callOptions)) {
            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {

                // Retrieve the session from the current gRPC context
                MinervaSession session = MINERVA_SESSION_KEY.get();
                if (session != null && session.getId() != null && !session.getId().isEmpty()) {
                    headers.put(SESSION_ID_HEADER_KEY, session.getId());
                    // Prefer the header stored by the manager, falling back to the one kept on the session.
                    if (PersistedSessionHeaderManager.getInstance().
                            isHeaderBasedSessionAffinityEnabled()) {
                       String persistedSessionHeader =
                                PersistedSessionHeaderManager.getInstance().
                                        getPersistentSessionHeader(session.getId());
                       if (persistedSessionHeader == null || persistedSessionHeader.isEmpty()) {
                           persistedSessionHeader = session.getPersistedSessionHeader();
                       }
                       if (persistedSessionHeader != null && !persistedSessionHeader.isEmpty()) {
                           // Add the persisted session header to the outgoing request.
                           headers.put(PERSISTENT_SESSION_HEADER_KEY, persistedSessionHeader);
                           logger.info("Applied the persisted session header for session: " + session.getId());
                       }
                    }
                }
                //The forwarding intercepts the response headers from the server side.
                super.start(
                        new ForwardingClientCallListener<RespT>() {
                            @Override
                            protected Listener<RespT> delegate() {
                                return responseListener;
                            }


                            /*
                                Receives the headers coming from the server and saves any persisted session
                                header in the session and the session manager for use in future requests.
                            */
                            @Override
                            public void onHeaders(Metadata headers) {
                                String persistedSessionHeader =
                                        headers.get(PERSISTENT_SESSION_HEADER_KEY);
                                // Ensure that the header is present, the feature is enabled and the session exists
                                if (persistedSessionHeader != null &&
                                        PersistedSessionHeaderManager.getInstance().
                                                isHeaderBasedSessionAffinityEnabled() &&
                                        session != null) {
                                    session.setPersistedSessionHeader(persistedSessionHeader);
                                    // Persist the additional session data to the session manager
                                    if (session.getId() != null && !session.getId().isEmpty()) {
                                        PersistedSessionHeaderManager.getInstance().
                                                storePersistentSession(session.getId(),
                                                        persistedSessionHeader);
                                    }
                                }
                                super.onHeaders(headers);
                            }
                        },
                        headers);
            }
        };
    }
}

/*
 * Stand-in for the engine server ("minerva", a native process that can't be had here). It starts a plain
 * gRPC server for MinervaService on 127.0.0.1 and reads the session id header of every call into the
 * gRPC Context. On session start it returns a global-session-header (Base64 of its host:port and the number of
 * the session start) for header-based session affinity, and it records the one each call
 * of a session sends back. The answers come from MinervaStandInService. Start: MinervaStandInServer --port <n>.
 */
package com.vallalor.minerva.standin;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.ForwardingServerCall;
import io.grpc.Grpc;
import io.grpc.Metadata;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.netty.NettyServerBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in engine server: one MinervaService on a loopback port.
 */
public class MinervaStandInServer {
    private static final Logger logger = LoggerFactory.getLogger(MinervaStandInServer.class);

    /** The header the client puts the session id in. */
    static final Metadata.Key<String> SESSION_ID_HEADER =
            Metadata.Key.of("minerva-session-id", Metadata.ASCII_STRING_MARSHALLER);
    /** The session affinity header: returned on session start, sent back by the client on the session's calls. */
    static final Metadata.Key<String> GLOBAL_SESSION_HEADER =
            Metadata.Key.of("global-session-header", Metadata.ASCII_STRING_MARSHALLER);
    /** The session id of the current call; null when the call carries none. */
    static final Context.Key<String> SESSION_ID = Context.key("minerva-standin-session-id");
    /** The host:port the client reached this server by (the call's authority). */
    static final Context.Key<String> AUTHORITY = Context.key("minerva-standin-authority");

    private final Server server;
    private final Map<String, String> receivedSessionHeaders;

    private MinervaStandInServer(Server server, Map<String, String> receivedSessionHeaders) {
        this.server = server;
        this.receivedSessionHeaders = receivedSessionHeaders;
    }

    /**
     * Starts a stand-in server on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public static MinervaStandInServer start(int port) {
        MinervaStandInService service = new MinervaStandInService();
        Map<String, String> receivedSessionHeaders = new ConcurrentHashMap<>();
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(ServerInterceptors.intercept(service,
                        new SessionIdServerInterceptor(service, receivedSessionHeaders)))
                .build();
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException("Can't start the engine stand-in on port " + port, e);
        }
        logger.info("Engine stand-in listening on 127.0.0.1:{}", server.getPort());
        return new MinervaStandInServer(server, receivedSessionHeaders);
    }

    public int getPort() {
        return server.getPort();
    }

    /**
     * @return the global-session-header the last call of the session sent, or null if none sent one
     */
    public String getReceivedSessionHeader(String sessionId) {
        return receivedSessionHeaders.get(sessionId);
    }

    public void stop() {
        server.shutdownNow();
        try {
            server.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = 0;
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            }
        }
        MinervaStandInServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.server.awaitTermination();
    }

    /**
     * Puts the session id header into the Context, counts the call for its session, records the session's
     * global-session-header and returns a new one on session start.
     */
    private static class SessionIdServerInterceptor implements ServerInterceptor {
        private final MinervaStandInService service;
        private final Map<String, String> receivedSessionHeaders;
        private final AtomicLong sessionStarts = new AtomicLong();

        SessionIdServerInterceptor(MinervaStandInService service, Map<String, String> receivedSessionHeaders) {
            this.service = service;
            this.receivedSessionHeaders = receivedSessionHeaders;
        }

        @Override
        public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                     ServerCallHandler<ReqT, RespT> next) {
            String sessionId = headers.get(SESSION_ID_HEADER);
            String rpc = call.getMethodDescriptor().getBareMethodName();
            service.onCall(sessionId, rpc);
            String sessionHeader = headers.get(GLOBAL_SESSION_HEADER);
            if (sessionId != null && sessionHeader != null) {
                receivedSessionHeaders.put(sessionId, sessionHeader);
            }
            if (rpc.startsWith("InitSession")) {
                call = new ForwardingServerCall.SimpleForwardingServerCall<ReqT, RespT>(call) {
                    @Override
                    public void sendHeaders(Metadata responseHeaders) {
                        InetSocketAddress local = (InetSocketAddress) getAttributes().get(Grpc.TRANSPORT_ATTR_LOCAL_ADDR);
                        String pod = local.getHostString() + ":" + local.getPort() + "/" + sessionStarts.incrementAndGet();
                        responseHeaders.put(GLOBAL_SESSION_HEADER,
                                Base64.getEncoder().encodeToString(pod.getBytes(StandardCharsets.UTF_8)));
                        super.sendHeaders(responseHeaders);
                    }
                };
            }
            return Contexts.interceptCall(Context.current().withValue(SESSION_ID, sessionId)
                    .withValue(AUTHORITY, call.getAuthority()), call, headers, next);
        }
    }
}

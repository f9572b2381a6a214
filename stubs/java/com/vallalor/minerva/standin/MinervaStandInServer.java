/*
 * Stand-in for the engine server ("minerva", a native process that can't be had here). It starts a plain
 * gRPC server for MinervaService on 127.0.0.1 and reads the session id header of every call into the
 * gRPC Context. The answers come from MinervaStandInService. Start: MinervaStandInServer --port <n>.
 */
package com.vallalor.minerva.standin;

import io.grpc.Context;
import io.grpc.Contexts;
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
import java.util.concurrent.TimeUnit;

/**
 * The stand-in engine server: one MinervaService on a loopback port.
 */
public class MinervaStandInServer {
    private static final Logger logger = LoggerFactory.getLogger(MinervaStandInServer.class);

    /** The header the client puts the session id in. */
    static final Metadata.Key<String> SESSION_ID_HEADER =
            Metadata.Key.of("minerva-session-id", Metadata.ASCII_STRING_MARSHALLER);
    /** The session id of the current call; null when the call carries none. */
    static final Context.Key<String> SESSION_ID = Context.key("minerva-standin-session-id");

    private final Server m_server;

    private MinervaStandInServer(Server server) {
        m_server = server;
    }

    /**
     * Starts a stand-in server on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public static MinervaStandInServer start(int port) {
        MinervaStandInService service = new MinervaStandInService();
        Server server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port))
                .addService(ServerInterceptors.intercept(service, new SessionIdServerInterceptor(service)))
                .build();
        try {
            server.start();
        } catch (IOException e) {
            throw new UncheckedIOException("Can't start the engine stand-in on port " + port, e);
        }
        logger.info("Engine stand-in listening on 127.0.0.1:{}", server.getPort());
        return new MinervaStandInServer(server);
    }

    public int getPort() {
        return m_server.getPort();
    }

    public void stop() {
        m_server.shutdownNow();
        try {
            m_server.awaitTermination(5, TimeUnit.SECONDS);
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
        server.m_server.awaitTermination();
    }

    /**
     * Puts the session id header into the Context and counts the call for its session.
     */
    private static class SessionIdServerInterceptor implements ServerInterceptor {
        private final MinervaStandInService m_service;

        SessionIdServerInterceptor(MinervaStandInService service) {
            m_service = service;
        }

        @Override
        public <ReqT, RespT> ServerCall.Listener<ReqT> interceptCall(ServerCall<ReqT, RespT> call, Metadata headers,
                                                                     ServerCallHandler<ReqT, RespT> next) {
            String sessionId = headers.get(SESSION_ID_HEADER);
            m_service.onCall(sessionId, call.getMethodDescriptor().getBareMethodName());
            return Contexts.interceptCall(Context.current().withValue(SESSION_ID, sessionId), call, headers, next);
        }
    }
}

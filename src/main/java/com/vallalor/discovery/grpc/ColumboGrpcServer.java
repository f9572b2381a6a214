/*
 * Runs the discovery gRPC services on one server whose port comes from the shared configuration
 * object. The container calls startServer after construction and stopServer before destruction.
 * restartServer chains the two around a port change. awaitTermination re-reads the current server
 * so a waiting thread follows it across restarts. The single server reference is the only mutable
 * state, and all access to it goes through synchronized methods, so start, stop and restart cannot
 * interleave.
 */
package com.vallalor.discovery.grpc;

import com.google.common.annotations.VisibleForTesting;
import com.vallalor.grpc.channels.GrpcServerFactory;
import com.vallalor.grpc.interceptors.ServerInterceptorFactory;

import io.grpc.Server;
import io.grpc.ServerInterceptor;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;

import java.io.IOException;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.PropertyResolver;
import org.springframework.stereotype.Component;

/**
 * Server side endpoint for the Columbo discovery service
 */
@Component
public class ColumboGrpcServer {

    private static final Logger LOGGER = LoggerFactory.getLogger(ColumboGrpcServer.class);
    private static final String SERVICE_NAME = "columbo";

    private final GrpcDiscoveryService m_grpcDiscoveryService;
    private final GrpcDiscoveryV4Service m_grpcDiscoveryV4Service;
    private final GrpcDiscoveryV5Service m_grpcDiscoveryV5Service;
    private final GrpcDiscoveryServiceHealthCheck m_grpcDiscoveryServiceHealthCheck;
    private final PropertyResolver m_propertyResolver;

    private final ColumboServerConfiguration m_columboServerConfiguration;
    /**
     * Null until startServer builds a server, and null again after stopServer; while it is
     * non-null, startServer does nothing.
     */
    private Server m_grpcServer;

    @Autowired
    public ColumboGrpcServer(GrpcDiscoveryService grpcDiscoveryService,
            GrpcDiscoveryV4Service grpcDiscoveryV4Service,
            GrpcDiscoveryV5Service grpcDiscoveryV5Service,
            GrpcDiscoveryServiceHealthCheck grpcDiscoveryServiceHealthCheck,
            PropertyResolver propertyResolver,
            ColumboServerConfiguration columboServerConfiguration) {
        m_grpcDiscoveryService = grpcDiscoveryService;
        m_grpcDiscoveryV4Service = grpcDiscoveryV4Service;
        m_grpcDiscoveryV5Service = grpcDiscoveryV5Service;
        m_grpcDiscoveryServiceHealthCheck = grpcDiscoveryServiceHealthCheck;
        m_columboServerConfiguration = columboServerConfiguration;
        m_propertyResolver = propertyResolver;
    }

    /**
     * Builds the gRPC server with the discovery services and starts it, unless one is already built. One that
     * failed to start is kept until {@link #stopServer()}, so that {@link #awaitTermination()} keeps waiting.
     */
    @PostConstruct
    public synchronized void startServer() throws IOException {
        List<ServerInterceptor> interceptors =
            ServerInterceptorFactory.createDefaultServerInterceptors(m_propertyResolver);

        // A new factory is made on each call from the current configuration, so a server rebuilt
        // by restartServer uses the port set just before.
        GrpcServerFactory grpcServerFactory = new GrpcServerFactory(m_columboServerConfiguration, interceptors);

        if (m_grpcServer == null) {
            m_grpcServer = grpcServerFactory.buildGrpcServer(SERVICE_NAME,
                    m_grpcDiscoveryService,
                    m_grpcDiscoveryV4Service,
                    m_grpcDiscoveryV5Service,
                    m_grpcDiscoveryServiceHealthCheck);

            m_grpcServer.start();
        }
    }

    @PreDestroy
    public synchronized void stopServer() {
        if (m_grpcServer != null) {
            m_grpcServer.shutdownNow();
            try {
                // Waits at most 5 seconds after the forced shutdown; an interrupt only ends this
                // wait, and the reference is still cleared below.
                m_grpcServer.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException eatThisAsThereIsNothingLeftToDo) {
            }
            // Clearing the reference lets the next startServer build a fresh server and lets
            // awaitTermination return when nothing replaces it.
            m_grpcServer = null;
        }
    }

    public synchronized void restartServer(Properties properties) throws IOException {
        // A missing property maps to -1, which means no change; a non-numeric value makes parseInt
        // throw NumberFormatException before anything is stopped. Example: with port 8080
        // configured, a property of 9090 restarts the server on 9090, while 8080 or no property
        // only logs.
        String portValue = properties.getProperty(ColumboServerConfiguration.PORT_CONFIG_KEY, "-1");
        int port = Integer.parseInt(portValue);
        if (port == -1 || port == m_columboServerConfiguration.getPort(SERVICE_NAME)) {
            LOGGER.info("Port for {} gRPC server did not change: {}", SERVICE_NAME, port);
            return;
        }

        LOGGER.info("Restarting {} gRPC server with new port {}", SERVICE_NAME, port);
        // The old server must be stopped and cleared first, because startServer only builds a
        // server when none is held.
        stopServer();
        m_columboServerConfiguration.setPort(port);
        startServer();
    }

    /**
     * Block the main thread until the server finishes being shutdown, waiting on across restarts.
     */
    public void awaitTermination() {
        try {
            Server server;
            // Re-reads the held server after each wait, so if a restart replaced it the loop waits
            // on the new one. The loop ends once no server is held or the held one has terminated.
            while ((server = getServerInstance()) != null && !server.isTerminated()) {
                server.awaitTermination();
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting is rethrown unchecked, and the caller stops waiting.
            throw new RuntimeException(e);
        }
    }

    /**
     * Get the server instance used by Columbo.
     */
    @VisibleForTesting
    public synchronized Server getServerInstance() {
        return m_grpcServer;
    }
}

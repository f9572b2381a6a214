package com.vallalor.grpc.channels;

import io.grpc.BindableService;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds gRPC servers from their configuration, with the given interceptors around every service.
 */
public class GrpcServerFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(GrpcServerFactory.class);

    private final IServerConfiguration m_configuration;
    private final List<ServerInterceptor> m_interceptors;

    public GrpcServerFactory(IServerConfiguration configuration, List<ServerInterceptor> interceptors) {
        m_configuration = configuration;
        m_interceptors = interceptors;
    }

    /**
     * @return the server for the named service, not yet started
     * @throws IllegalStateException if the service is not enabled
     */
    public Server buildGrpcServer(String serviceName, BindableService... services) {
        if (!m_configuration.isServiceEnabled(serviceName)) {
            throw new IllegalStateException("gRPC service " + serviceName + " is not enabled");
        }
        int port = m_configuration.getPort(serviceName);
        ServerBuilder<?> builder = ServerBuilder.forPort(port);

        int threadCount = m_configuration.getThreadCount(serviceName);
        if (threadCount > 0) {
            // Idle threads end, so the pool of a server that was shut down does not outlive it
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount,
                    60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
            builder.executor(executor);
        }
        for (BindableService service : services) {
            builder.addService(ServerInterceptors.intercept(service, m_interceptors));
        }
        LOGGER.info("Built {} gRPC server on port {} with {} services", serviceName, port, services.length);
        return builder.build();
    }
}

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

    private final IServerConfiguration configuration;
    private final List<ServerInterceptor> interceptors;

    public GrpcServerFactory(IServerConfiguration configuration, List<ServerInterceptor> interceptors) {
        this.configuration = configuration;
        this.interceptors = interceptors;
    }

    /**
     * @return the server for the named service, not yet started
     * @throws IllegalStateException if the service is not enabled
     */
    public Server buildGrpcServer(String serviceName, BindableService... services) {
        if (!configuration.isServiceEnabled(serviceName)) {
            throw new IllegalStateException("gRPC service " + serviceName + " is not enabled");
        }
        int port = configuration.getPort(serviceName);
        ServerBuilder<?> builder = ServerBuilder.forPort(port);

        int threadCount = configuration.getThreadCount(serviceName);
        if (threadCount > 0) {
            // Idle threads end, so the pool of a server that was shut down does not outlive it
            ThreadPoolExecutor executor = new ThreadPoolExecutor(threadCount, threadCount,
                    60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            executor.allowCoreThreadTimeOut(true);
            builder.executor(executor);
        }
        for (BindableService service : services) {
            builder.addService(ServerInterceptors.intercept(service, interceptors));
        }
        LOGGER.info("Built {} gRPC server on port {} with {} services", serviceName, port, services.length);
        return builder.build();
    }
}

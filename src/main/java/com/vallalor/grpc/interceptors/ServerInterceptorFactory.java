package com.vallalor.grpc.interceptors;

import com.vallalor.grpc.interceptors.logging.RequestTraceServerInterceptor;

import io.grpc.ServerInterceptor;

import java.util.List;

import org.springframework.core.env.PropertyResolver;

/**
 * Makes the interceptors that every gRPC server of a process runs its calls through.
 */
public final class ServerInterceptorFactory {
    private ServerInterceptorFactory() {
    }

    /**
     * @param propertyResolver the process configuration
     * @return the default server interceptors
     */
    public static List<ServerInterceptor> createDefaultServerInterceptors(PropertyResolver propertyResolver) {
        return List.of(new RequestTraceServerInterceptor());
    }
}

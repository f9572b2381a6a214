package com.vallalor.discovery.grpc;

import io.grpc.BindableService;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.services.HealthStatusManager;

import org.springframework.stereotype.Component;

/**
 * The standard gRPC health service ({@code grpc.health.v1}) of the discovery server: the server as a whole
 * answers SERVING while it runs.
 */
@Component
public class GrpcDiscoveryServiceHealthCheck implements BindableService {
    private final HealthStatusManager m_healthStatusManager = new HealthStatusManager();

    @Override
    public ServerServiceDefinition bindService() {
        return m_healthStatusManager.getHealthService().bindService();
    }
}

/*
 * Spring component serving version 4 of the discovery gRPC API from the v4 generated base class,
 * while it uses the v1 request and response messages. Both calls delegate to DiscoveryGrpcCalls,
 * so the answers match the other versions. It does not override listLocalServiceInstances.
 */
package com.vallalor.discovery.grpc;

import com.vallalor.discovery.service.ServiceDiscoveryService;
import com.vallalor.discovery.v1.ListServiceInstancesRequest;
import com.vallalor.discovery.v1.ListServiceInstancesResponse;
import com.vallalor.discovery.v1.ListServicesRequest;
import com.vallalor.discovery.v1.ListServicesResponse;
import com.vallalor.discovery.v4.DiscoveryServiceGrpc;

import io.grpc.stub.StreamObserver;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Version 4 of the discovery gRPC service.
 */
@Component
public class GrpcDiscoveryV4Service extends DiscoveryServiceGrpc.DiscoveryServiceImplBase {
    private final ServiceDiscoveryService m_serviceDiscoveryService;

    @Autowired
    public GrpcDiscoveryV4Service(ServiceDiscoveryService serviceDiscoveryService) {
        m_serviceDiscoveryService = serviceDiscoveryService;
    }

    @Override
    public void listServices(ListServicesRequest request, StreamObserver<ListServicesResponse> responseObserver) {
        // The request is ignored and every service name is returned.
        DiscoveryGrpcCalls.listServices(m_serviceDiscoveryService, responseObserver);
    }

    @Override
    public void listServiceInstances(ListServiceInstancesRequest request,
            StreamObserver<ListServiceInstancesResponse> responseObserver) {
        // The lookup is deferred in a lambda so that DiscoveryGrpcCalls can catch its failures and
        // report INVALID_ARGUMENT or INTERNAL.
        DiscoveryGrpcCalls.listServiceInstances(() -> m_serviceDiscoveryService.listServiceInstances(
                request.getServiceUri(), request.getPortType(), request.getCallingService()), responseObserver);
    }
}

/*
 * Spring component serving the version 1 discovery gRPC API. Each call reads the request fields
 * and hands a lookup to DiscoveryGrpcCalls, which sends the response or the error. Unlike the
 * version 4 and 5 services, it also answers listLocalServiceInstances, which queries by service
 * URI and port type only.
 */
package com.vallalor.discovery.grpc;

import com.vallalor.discovery.service.ServiceDiscoveryService;
import com.vallalor.discovery.v1.DiscoveryServiceGrpc;
import com.vallalor.discovery.v1.ListServiceInstancesRequest;
import com.vallalor.discovery.v1.ListServiceInstancesResponse;
import com.vallalor.discovery.v1.ListServicesRequest;
import com.vallalor.discovery.v1.ListServicesResponse;

import io.grpc.stub.StreamObserver;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Version 1 of the discovery gRPC service.
 */
@Component
public class GrpcDiscoveryService extends DiscoveryServiceGrpc.DiscoveryServiceImplBase {
    private final ServiceDiscoveryService m_serviceDiscoveryService;

    @Autowired
    public GrpcDiscoveryService(ServiceDiscoveryService serviceDiscoveryService) {
        m_serviceDiscoveryService = serviceDiscoveryService;
    }

    @Override
    public void listServices(ListServicesRequest request, StreamObserver<ListServicesResponse> responseObserver) {
        // The request carries nothing this call uses, so every service is listed.
        DiscoveryGrpcCalls.listServices(m_serviceDiscoveryService, responseObserver);
    }

    @Override
    public void listServiceInstances(ListServiceInstancesRequest request,
            StreamObserver<ListServiceInstancesResponse> responseObserver) {
        // The lookup runs inside DiscoveryGrpcCalls, so exceptions from ServiceDiscoveryService
        // become gRPC statuses there and do not escape this method.
        DiscoveryGrpcCalls.listServiceInstances(() -> m_serviceDiscoveryService.listServiceInstances(
                request.getServiceUri(), request.getPortType(), request.getCallingService()), responseObserver);
    }

    /**
     * Deprecation warnings are suppressed for this method. Unlike listServiceInstances, it passes
     * no calling service to the lookup.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void listLocalServiceInstances(ListServiceInstancesRequest request,
            StreamObserver<ListServiceInstancesResponse> responseObserver) {
        DiscoveryGrpcCalls.listServiceInstances(() -> m_serviceDiscoveryService.listLocalServiceInstances(
                request.getServiceUri(), request.getPortType()), responseObserver);
    }
}

/*
 * Shared handlers that the versioned discovery gRPC services delegate to, so every version builds
 * its responses from ServiceDiscoveryService in the same way. listServices sends one response
 * holding each service name. listServiceInstances runs a lookup supplied by the caller, maps its
 * failures to gRPC statuses, and converts each ServiceInstanceInfo to a ServiceInstance. Each call
 * ends with one onNext followed by onCompleted, or with a single onError.
 */
package com.vallalor.discovery.grpc;

import com.vallalor.discovery.service.ServiceDiscoveryService;
import com.vallalor.discovery.v1.ListServiceInstancesResponse;
import com.vallalor.discovery.v1.ListServicesResponse;
import com.vallalor.discovery.v1.ServiceEntry;
import com.vallalor.discovery.v1.ServiceInstance;
import com.vallalor.microservices.status.service.OperationArgumentInvalidException;
import com.vallalor.service.discovery.ServiceInstanceInfo;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.Collection;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The calls that every version of the discovery gRPC service answers the same way.
 */
final class DiscoveryGrpcCalls {
    private static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryGrpcCalls.class);

    /**
     * Holds static helpers only, so it cannot be instantiated.
     */
    private DiscoveryGrpcCalls() {
    }

    static void listServices(ServiceDiscoveryService service, StreamObserver<ListServicesResponse> responseObserver) {
        ListServicesResponse.Builder response = ListServicesResponse.newBuilder();
        // Only the name of each service goes into the response.
        service.listServices().forEach(s -> response.addServices(ServiceEntry.newBuilder().setName(s.getName())));
        responseObserver.onNext(response.build());
        responseObserver.onCompleted();
    }

    /**
     * Answers with the instances the lookup finds; an invalid argument becomes INVALID_ARGUMENT,
     * any other failure INTERNAL.
     */
    static void listServiceInstances(Callable<Collection<ServiceInstanceInfo>> lookup,
            StreamObserver<ListServiceInstancesResponse> responseObserver) {
        Collection<ServiceInstanceInfo> instances;
        try {
            // The lookup arrives as a Callable so that each version supplies its own query while
            // sharing this error mapping.
            instances = lookup.call();
        } catch (OperationArgumentInvalidException e) {
            // Argument errors go back to the client with the exception's message, without being
            // logged.
            responseObserver.onError(Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException());
            return;
        } catch (Exception e) {
            // Unexpected failures are logged with their stack trace and sent as INTERNAL with the
            // cause attached. The return after onError keeps the observer from also getting
            // onNext.
            LOGGER.error("Listing service instances failed", e);
            responseObserver.onError(Status.INTERNAL.withDescription(e.getMessage()).withCause(e).asRuntimeException());
            return;
        }
        ListServiceInstancesResponse.Builder response = ListServiceInstancesResponse.newBuilder();
        // Copies each instance's service, id and host, and copies its whole ports map with
        // putAllPorts.
        instances.forEach(i -> response.addInstances(ServiceInstance.newBuilder()
                .setService(i.getService())
                .setId(i.getId())
                .setHost(i.getHost())
                .putAllPorts(i.getPorts())));
        responseObserver.onNext(response.build());
        responseObserver.onCompleted();
    }
}

package com.vallalor.minerva.discovery;

import com.vallalor.discovery.v1.DiscoveryServiceGrpc;
import com.vallalor.discovery.v1.ListServiceInstancesRequest;
import com.vallalor.discovery.v1.ListServiceInstancesResponse;

import io.grpc.ManagedChannel;

import java.util.Collection;
import java.util.stream.Collectors;

/**
 * Discovery through the discovery service (columbo, v1 API): the instances of a service that have a port of
 * the given type, each as its host and that port. Call failures reach the caller as StatusRuntimeException.
 */
public class ColumboDiscoveryProvider implements IDiscoveryProvider {
    private final ManagedChannel channel;
    private final String serviceName;
    private final String portType;

    /**
     * @param channel channel to the discovery service
     * @param serviceName the service to look up
     * @param portType the type of port to take from each instance
     */
    public ColumboDiscoveryProvider(ManagedChannel channel, String serviceName, String portType) {
        this.channel = channel;
        this.serviceName = serviceName;
        this.portType = portType;
    }

    @Override
    public Collection<DiscoveryResult> GetServiceEndpoints() {
        ListServiceInstancesResponse response = DiscoveryServiceGrpc.newBlockingStub(channel)
            .listServiceInstances(ListServiceInstancesRequest.newBuilder()
                .setServiceUri(serviceName)
                .setPortType(portType)
                .build());
        return response.getInstancesList().stream()
            .map(instance -> new DiscoveryResult(instance.getHost(), instance.getPortsOrThrow(portType)))
            .collect(Collectors.toList());
    }

    @Override
    public boolean ServiceHasDnsName() {
        return false;
    }
}

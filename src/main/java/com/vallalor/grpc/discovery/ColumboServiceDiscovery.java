/*
 * Looks up one instance of a named service by asking the discovery service over its own plaintext
 * channel, with a 10-second deadline per lookup. The channel is built in the constructor and kept
 * until close, and each lookup is a fresh blocking call on it. A timeout is turned into
 * ServiceDeadlineExceededException, and an empty answer into null with a warning; otherwise the
 * first listed instance becomes a host and port.
 */
package com.vallalor.grpc.discovery;

import com.vallalor.discovery.v1.DiscoveryServiceGrpc;
import com.vallalor.discovery.v1.ListServiceInstancesRequest;
import com.vallalor.discovery.v1.ServiceInstance;
import com.vallalor.microservices.status.service.ServiceDeadlineExceededException;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service discovery through the discovery service (columbo, v1 API): the first instance of a service that has a
 * port of the given type, at its host and that port.
 */
public class ColumboServiceDiscovery implements IServiceDiscovery, AutoCloseable {
    private static final Logger LOGGER = LoggerFactory.getLogger(ColumboServiceDiscovery.class);
    /**
     * Applied to each lookup call separately.
     */
    private static final long DEADLINE_SECONDS = 10;

    private final ManagedChannel channel;
    private final String portType;

    /**
     * @param host host of the discovery service
     * @param port port of the discovery service
     * @param portType the type of port to take from each instance, e.g. {@code primary}
     */
    public ColumboServiceDiscovery(String host, int port, String portType) {
        channel = ManagedChannelBuilder.forAddress(host, port).usePlaintext().build();
        this.portType = portType;
    }

    @Override
    public IServiceLocation getSingleInstance(String serviceName) {
        List<ServiceInstance> instances;
        try {
            instances = DiscoveryServiceGrpc.newBlockingStub(channel)
                    .withDeadlineAfter(DEADLINE_SECONDS, TimeUnit.SECONDS)
                    .listServiceInstances(ListServiceInstancesRequest.newBuilder()
                            .setServiceUri(serviceName)
                            .setPortType(portType)
                            .build())
                    .getInstancesList();
        } catch (StatusRuntimeException e) {
            // Only a timeout is translated; any other status is rethrown unchanged.
            if (e.getStatus().getCode() == Status.Code.DEADLINE_EXCEEDED) {
                throw new ServiceDeadlineExceededException.Builder()
                        .withDescription("Discovery of " + serviceName + " timed out")
                        .withResourceId(serviceName)
                        .build();
            }
            throw e;
        }
        if (instances.isEmpty()) {
            LOGGER.warn("No instance of {} with a {} port is registered", serviceName, portType);
            // Null as the interface allows; ProxyClientFactory turns it into
            // IllegalStateException.
            return null;
        }
        // Only the first instance is used, with no spreading across instances.
        ServiceInstance instance = instances.get(0);
        // The request already filtered by port type; if the map still lacks it, getPortsOrThrow
        // throws IllegalArgumentException.
        return new ServiceLocation(instance.getHost(), instance.getPortsOrThrow(portType));
    }

    @Override
    public void close() {
        // Running lookups are cancelled, and later lookups fail on the shut-down channel.
        channel.shutdownNow();
    }

    private static final class ServiceLocation implements IServiceLocation {
        private final String host;
        private final int port;

        ServiceLocation(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public String getHost() {
            return host;
        }

        @Override
        public int getPort() {
            return port;
        }
    }
}

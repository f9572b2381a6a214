package com.vallalor.grpc.discovery;

/**
 * Finds the instances of services by name.
 */
public interface IServiceDiscovery {
    /**
     * @param serviceName the service to look up
     * @return one instance of the service, or null if none is registered
     * @throws com.vallalor.microservices.status.service.ServiceDeadlineExceededException if discovery did not
     *         answer in time
     */
    IServiceLocation getSingleInstance(String serviceName);
}

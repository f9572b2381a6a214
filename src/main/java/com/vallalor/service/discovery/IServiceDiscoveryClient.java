package com.vallalor.service.discovery;

import java.util.List;
import java.util.Set;

/**
 * Client of the service registry. Lookups never return null: nothing found is an empty set or list.
 */
public interface IServiceDiscoveryClient {
    Set<ServiceInfo> findServices();

    List<ServiceInstanceInfo> findInstances(String serviceName);

    void register(IServiceWatcher watcher);

    void unregister(IServiceWatcher watcher);

    void register(IServiceInstanceWatcher watcher, String serviceName);

    void unregister(IServiceInstanceWatcher watcher, String serviceName);

    void register(IServiceClusterWatcher watcher);

    void unregister(IServiceClusterWatcher watcher);

    void register(IServiceHostWatcher watcher);

    void unregister(IServiceHostWatcher watcher);
}

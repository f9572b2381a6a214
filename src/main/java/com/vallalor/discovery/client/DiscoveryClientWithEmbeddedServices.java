/*
 * Layers configured service names over a backing discovery client, each config mapping a service
 * name to a container service and a port type. Service listings merge real and configured names,
 * while instance lookups for a configured name query the container service and rewrite each result
 * under the configured name with just that one port. Names without a config pass straight through
 * to the backing client, and the watcher methods are inherited from the base class.
 */
package com.vallalor.discovery.client;

import com.google.common.collect.ImmutableMap;
import com.vallalor.discovery.config.EmbeddedServiceConfig;
import com.vallalor.service.discovery.IServiceDiscoveryClient;
import com.vallalor.service.discovery.ServiceInfo;
import com.vallalor.service.discovery.ServiceInstanceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** DiscoveryClient that embeds fake Services, backed by actual containers */
public class DiscoveryClientWithEmbeddedServices extends SimpleDiscoveryClient {
  /**
   * Keyed by the configured service name and fixed once construction finishes.
   */
  private final ImmutableMap<String, EmbeddedServiceConfig> m_embeddedServices;
  private final IServiceDiscoveryClient m_backingClient;

  public DiscoveryClientWithEmbeddedServices(
      IServiceDiscoveryClient backingClient,
      List<EmbeddedServiceConfig> embeddedServiceConfigs) {
    this.m_backingClient = backingClient;

    Map<String, EmbeddedServiceConfig> map = this.mapNameToConfig(embeddedServiceConfigs);
    m_embeddedServices = ImmutableMap.<String, EmbeddedServiceConfig>builder().putAll(map).build();
  }

  private Map<String, EmbeddedServiceConfig> mapNameToConfig(
      List<EmbeddedServiceConfig> embeddedServiceConfigs) {
    // Collectors.toMap throws IllegalStateException on duplicate keys, so two configs with the
    // same service name make construction fail.
    return embeddedServiceConfigs.stream()
        .collect(
            Collectors.toMap(
                EmbeddedServiceConfig::getServiceName,
                Function.identity()));
  }

  @Override
  public Set<ServiceInfo> findServices() {
    Stream<ServiceInfo> configuredServices = m_embeddedServices.keySet()
        .stream()
        .map(ServiceInfo::new);
    Stream<ServiceInfo> realServices = m_backingClient.findServices().stream();

    // Real and configured entries are collected into one Set, so duplicates collapse according to
    // ServiceInfo equality.
    return Stream.concat(realServices, configuredServices).collect(Collectors.toSet());
  }

  @Override
  public List<ServiceInstanceInfo> findInstances(String serviceName) {
    EmbeddedServiceConfig embeddedConfig = m_embeddedServices.get(serviceName);

    if (embeddedConfig == null) {
      return m_backingClient.findInstances(serviceName);
    }
    // The lookup uses the container's service name, not the configured one; if the container has
    // no instances the result is an empty list.
    List<ServiceInstanceInfo> infos =
            m_backingClient.findInstances(embeddedConfig.getContainerServiceName());

    return infos.stream()
        .map(info -> createServiceInstanceInfo(info, embeddedConfig))
        .collect(Collectors.toList());

  }

  private ServiceInstanceInfo createServiceInstanceInfo(ServiceInstanceInfo info, EmbeddedServiceConfig config) {
    // The new instance keeps the container's id and host but carries a single-entry port map,
    // keyed by the configured port type, holding the container's port for that type.
    int port = info.getPort(config.getContainerPortType());

    Map<String, Integer> portMap = new HashMap<>();
    portMap.put(config.getContainerPortType(), port);

    return new ServiceInstanceInfo(
        config.getServiceName(),
        info.getId(),
        info.getHost(),
        portMap);
  }
}

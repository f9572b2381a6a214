package com.vallalor.discovery.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.vallalor.discovery.client.DiscoveryClientWithEmbeddedServices;
import com.vallalor.discovery.config.IEmbeddedServiceConfigProvider;
import com.vallalor.microservices.status.service.ErrorSource;
import com.vallalor.microservices.status.service.OperationArgumentInvalidException;
import com.vallalor.service.discovery.IServiceDiscoveryClient;
import com.vallalor.service.discovery.ServiceInfo;
import com.vallalor.service.discovery.ServiceInstanceInfo;
import com.vallalor.service.discovery.ServiceUri;
import com.vallalor.utils.net.INetworkAddressProvider;

import java.time.Instant;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.PropertyResolver;
import org.springframework.stereotype.Service;

/**
 * Data access layer for service instances being tracked in Columbo
 */
@Service
public class ServiceDiscoveryService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ServiceDiscoveryService.class);
    private static final Logger METRICS = LoggerFactory.getLogger("odp.metrics.servicediscovery.columbo");
    private static final String NR_EVENT_LOOKUP_INSTANCES = "ServiceDiscoveryLookupInstances";
    private static final String NR_ATTR_CALLING_SERVICE = "CallingService";
    private static final String NR_ATTR_TARGET_SERVICE = "RequestedTargetService";
    private static final String NR_ATTR_PORT_TYPE = "RequestedPortType";
    private static final String NR_ATTR_FOUND_SERVICES = "FoundServices";
    private static final String NR_ATTR_FOUND_INSTANCES = "FoundServiceInstances";
    private static final String NR_ATTR_LOCAL_ONLY = "LocalOnlyServices";
    private static final String NR_ATTR_LOCAL_PREFERRED = "LocalPreferredServices";
    private static final String DEFAULT_SERVICE_NAME = "unknownCaller";

    private final ObjectMapper m_mapper = new ObjectMapper();
    private IServiceDiscoveryClient m_serviceDiscoveryClient;
    private INetworkAddressProvider m_networkAddressProvider;
    private PropertyResolver m_propertyResolver;

    /**
     * Constructor
     * @param serviceDiscoveryClient Client to access the store for service instance information
     * @param embeddedServiceConfigProvider Provider for embedded service instance information
     * @param propertyResolver Resolver for configuration properties
     * @param networkAddressProvider Provider for information about the network the current server is on
     */
    @Autowired
    public ServiceDiscoveryService(IServiceDiscoveryClient serviceDiscoveryClient,
            IEmbeddedServiceConfigProvider embeddedServiceConfigProvider,
            PropertyResolver propertyResolver,
            INetworkAddressProvider networkAddressProvider) {
        m_serviceDiscoveryClient =
                new DiscoveryClientWithEmbeddedServices(serviceDiscoveryClient,
                        embeddedServiceConfigProvider.getEmbeddedServiceConfigs());
        m_propertyResolver = propertyResolver;
        m_networkAddressProvider = networkAddressProvider;
    }

    /**
     * List all known services
     * @return All service entries known to the discovery client, or an empty collection if there are none
     */
    public Collection<ServiceInfo> listServices() {
        return Optional.ofNullable(m_serviceDiscoveryClient.findServices())
            .orElse(Collections.emptySet());
    }

    /**
     * Find all service instances matching the given URI
     * @param typeUri URI to match against
     * @param port Port name required from each instance
     * @return All instances for the service whose port matches the requested name
     * @throws Exception In case of bad type uri or port
     */
    public Collection<ServiceInstanceInfo> listServiceInstances(String typeUri, String port) throws Exception {
        return listServiceInstances(typeUri, port, null);
    }

    /**
     * Find all service instances matching the given URI
     * @param typeUri URI to match against
     * @param port Port name required from each instance
     * @param callingService Name of the service that is making the request
     * @return All instances for the service whose port matches the requested name
     * @throws Exception In case of bad type uri or port
     */
    public Collection<ServiceInstanceInfo> listServiceInstances(String typeUri,
            String port,
            String callingService) throws Exception {
        ListInstancesRequestType requestType = ListInstancesRequestType.from(typeUri, port);

        // If we do not get a calling service we need to provide a default
        callingService = Strings.isNullOrEmpty(callingService) ? DEFAULT_SERVICE_NAME : callingService;
        LOGGER.debug("request type {} (uri \"{}\", portType \"{}\") for caller {}",
                requestType.toString(), typeUri, port, callingService);

        if (requestType == ListInstancesRequestType.UNKNOWN) {
            throw createInvalidArgumentException("",
                "[service_uri, port_type]",
                "Must specify either service_uri or port_type");
        }

        Map<String, Object> eventAttrs = createEventMap(callingService, typeUri, port);
        Collection<ServiceInstanceInfo> allInstances;

        if (requestType != ListInstancesRequestType.PORT) {
            ServiceUri serviceUri = ServiceUri.parse(typeUri);
            if (serviceUri == null) {
                throw createInvalidArgumentException(typeUri, "service_uri", "Invalid uri format");
            }
            allInstances = getServiceInstancesForUri(serviceUri);
            LOGGER.debug("{} potential instances found for {}",
                allInstances.size(), serviceUri.getServiceName());

            if (allInstances.isEmpty()) {
                switch (getHostPreferenceFromConfig(callingService, serviceUri.getServiceName())) {
                case SERVICE_HOST_LOCAL_ONLY:
                    eventAttrs.put(NR_ATTR_LOCAL_ONLY, 1);
                    break;
                case SERVICE_HOST_LOCAL_PREFERRED:
                    eventAttrs.put(NR_ATTR_LOCAL_PREFERRED, 1);
                    break;
                default:
                    break;
                }
            }
        } else {
            allInstances = getAllServiceInstances();
            LOGGER.debug("{} potential instances found", allInstances.size());
        }

        Map<String, List<ServiceInstanceInfo>> instancesByService = createInstanceMap(allInstances);
        filterInstancesByHostPref(instancesByService, callingService, eventAttrs);
        filterInstancesByPortType(instancesByService, port);
        filterEmptyServices(instancesByService);

        eventAttrs.put(NR_ATTR_FOUND_SERVICES, getServiceCount(instancesByService));
        eventAttrs.put(NR_ATTR_FOUND_INSTANCES, getInstanceCount(instancesByService));
        recordEvent(eventAttrs);

        Collection<ServiceInstanceInfo> results =
            instancesByService.entrySet().stream().flatMap(e -> e.getValue().stream()).collect(Collectors.toList());

        LOGGER.debug("Returning {} instances to caller {}", results.size(), callingService);
        return results;
    }

    /**
     * List all service instances matching the given URI that are on the local host
     * @param typeUri URI to match against
     * @param port Port name required from each instance
     * @return All instances for the service whose port matches the requested name
     * @throws Exception In case of bad type uri or port
     */
    @Deprecated
    public Collection<ServiceInstanceInfo> listLocalServiceInstances(String typeUri, String port) throws Exception {
        return listServiceInstances(typeUri, port).stream()
            .filter(this::isInstanceLocal)
            .collect(Collectors.toList());
    }

    private String getLocalHostname() {
        if (isOnPrem()) {
            return m_propertyResolver.getProperty("host");
        } else {
            // Outside on-prem the node is identified by its FQDN
            return m_networkAddressProvider.getLocalHostFQDN().orElseThrow(() -> new RuntimeException(
                        "Unable to get FQDN for the node"));
        }
    }

    private boolean isOnPrem() {
        return !m_propertyResolver.getProperty("saas.enabled", boolean.class, false)
            && !m_propertyResolver.getProperty("public.enabled", boolean.class, false);
    }

    private Collection<ServiceInstanceInfo> getAllServiceInstances() {
        Collection<ServiceInfo> services = listServices();
        Collection<ServiceInstanceInfo> instances = new LinkedList<ServiceInstanceInfo>();

        services.forEach(s -> {
                instances.addAll(m_serviceDiscoveryClient.findInstances(s.getName()));
            });

        return instances;
    }

    private Collection<ServiceInstanceInfo> getServiceInstancesForUri(ServiceUri serviceUri) {
        return Optional.ofNullable(m_serviceDiscoveryClient.findInstances(serviceUri.getServiceName()))
            .orElse(Collections.emptyList());
    }

    private Map<String, List<ServiceInstanceInfo>> createInstanceMap(Collection<ServiceInstanceInfo> instances) {
        Map<String, List<ServiceInstanceInfo>> instancesByService = new HashMap<>();
        instances.forEach(i -> {
                instancesByService.computeIfAbsent(i.getService(),
                    k -> new LinkedList<>()).add(i);
            });
        return instancesByService;
    }

    /**
     * Check if the given instance has any ports that match the request type
     * @param instanceInfo Instance being checked
     * @param filter Ports to match against. Expected to be the name and not the type
     * @return A filtered instance, the unchanged instance if no filter is given, or null if no port matches
     */
    private ServiceInstanceInfo createInfoWithOnlyMatchingPorts(ServiceInstanceInfo instanceInfo, String filter) {
        if (Strings.isNullOrEmpty(filter)) {
            return instanceInfo;
        }

        boolean matched = false;
        ServiceInstanceInfo.Builder matchedBuilder = new ServiceInstanceInfo.Builder();
        matchedBuilder
            .id(instanceInfo.getId())
            .host(instanceInfo.getHost())
            .service(instanceInfo.getService());

        for (Map.Entry<String, Integer> port : instanceInfo.getPorts().entrySet()) {
            if (filter.equals(port.getKey())) {
                matchedBuilder.port(port.getKey(), port.getValue());
                matched = true;
            }
        }
        return matched ? matchedBuilder.build() : null;
    }

    private boolean isInstanceLocal(ServiceInstanceInfo info) {
        LOGGER.trace("Local check for service {} running on host {}", info.getService(), info.getHost());
        return info.getHost().equals(getLocalHostname());
    }

    private List<ServiceInstanceInfo> findLocalServices(List<ServiceInstanceInfo> instances) {
        LOGGER.trace("Looking for local instances on host {}", getLocalHostname());
        return instances.stream()
            .filter(this::isInstanceLocal)
            .collect(Collectors.toList());
    }

    private int getServiceCount(Map<String, List<ServiceInstanceInfo>> targets) {
        return targets.keySet().size();
    }

    private int getInstanceCount(Map<String, List<ServiceInstanceInfo>> targets) {
        return targets.entrySet()
            .stream()
            .mapToInt(e -> e.getValue().size())
            .sum();
    }

    /**
     * Remove any instances that are not on the affined host
     * @param targets List of all requestd instances to check
     */
    private void filterInstancesByHostPref(Map<String, List<ServiceInstanceInfo>> targets,
                                           String callingService,
                                           Map<String, Object> eventAttrs) {
        eventAttrs.computeIfAbsent(NR_ATTR_LOCAL_ONLY, k -> 0);
        eventAttrs.computeIfAbsent(NR_ATTR_LOCAL_PREFERRED, k -> 0);
        targets.forEach((serviceName, instances) -> {
            List<ServiceInstanceInfo> desiredInstances;
            ServiceHostPreference hostPref = getHostPreferenceFromConfig(callingService, serviceName);
            desiredInstances = targets.get(serviceName);

            switch (hostPref) {
            case SERVICE_HOST_LOCAL_ONLY:
            case SERVICE_HOST_LOCAL_PREFERRED:
                incrementHostPreference(eventAttrs, hostPref);
                List<ServiceInstanceInfo> localInstances = findLocalServices(instances);

                // Local-only always keeps just the local instances; local-preferred only when there are some
                if (hostPref == ServiceHostPreference.SERVICE_HOST_LOCAL_ONLY || localInstances.size() > 0) {
                    desiredInstances.clear();
                    desiredInstances.addAll(localInstances);
                }
                break;
            default:
                break;
            }

            LOGGER.debug("Host pref for {} -> {} is {} with {} potential instances",
                    callingService, serviceName, hostPref.toString(), desiredInstances.size());
        });
    }

    /**
     * Remove any ServiceInstanceInfo values that don't have one of the requested ports
     * @param targets List of all requestd instances to check
     * @param portType The type to filter on
     */
    private void filterInstancesByPortType(Map<String, List<ServiceInstanceInfo>> targets, String portType) {
        targets.forEach((service, instances) -> {
                targets.put(service, instances.stream()
                    .map(i -> createInfoWithOnlyMatchingPorts(i, portType))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList()));
            });
    }

    private void filterEmptyServices(Map<String, List<ServiceInstanceInfo>> targets) {
        List<String> emptyKeys = targets.entrySet()
            .stream()
            .filter(e -> e.getValue().isEmpty())
            .map(Map.Entry::getKey)
            .collect(Collectors.toList());
        emptyKeys.forEach(targets::remove);
    }

    private Map<String, Object> createEventMap(String caller,
            String typeUri,
            String portType) {
        Map<String, Object> event = new HashMap<>();

        ServiceUri targetUri = ServiceUri.parse(typeUri);
        String target = targetUri == null ? "" : targetUri.getServiceName();

        event.put(NR_ATTR_CALLING_SERVICE, caller);
        event.put(NR_ATTR_TARGET_SERVICE, target);
        event.put(NR_ATTR_PORT_TYPE, portType);
        event.put(NR_ATTR_FOUND_SERVICES, 0);
        event.put(NR_ATTR_FOUND_INSTANCES, 0);
        event.put(NR_ATTR_LOCAL_ONLY, 0);
        event.put(NR_ATTR_LOCAL_PREFERRED, 0);
        return event;
    }

    private void incrementHostPreference(Map<String, Object> event, ServiceHostPreference hostPref) {
        String key = null;
        switch (hostPref) {
        case SERVICE_HOST_LOCAL_ONLY:
            key = NR_ATTR_LOCAL_ONLY;
            break;
        case SERVICE_HOST_LOCAL_PREFERRED:
            key = NR_ATTR_LOCAL_PREFERRED;
            break;
        default:
            break;
        }

        if (key != null) {
            event.put(key, ((Integer) event.get(key)) + 1);
        }
    }

    private void recordEvent(Map<String, Object> attrs) {
        long timestamp = Instant.now().toEpochMilli();
        logEvent(NR_EVENT_LOOKUP_INSTANCES, timestamp, attrs);
    }

    private void logEvent(String eventType, long timestamp, Map<String, Object> attrs) {
        try {
            // Avoid allocations/conversions when we don't have the log level to record the event
            if (METRICS.isInfoEnabled()) {
                Map<String, Object> odpAttrs = new HashMap<>(attrs);
                odpAttrs.put("eventType", eventType);
                odpAttrs.put("timestamp", timestamp);

                String event = m_mapper.writeValueAsString(odpAttrs);
                METRICS.info(event);
            }
        } catch (JsonProcessingException e) {
            LOGGER.warn("Unable to convert metrics event (" + eventType + ") to JSON");
        }
    }

    private ServiceHostPreference getHostPreferenceFromConfig(String callingService, String targetService) {
        String configPrefix = "servicediscovery.grpc.include";
        if (!callingService.equals(DEFAULT_SERVICE_NAME)) {
            String targetCallerConfigKey = String.format("%s.%s.%s",
                    configPrefix, targetService, callingService);
            if (m_propertyResolver.containsProperty(targetCallerConfigKey)) {
                return ServiceHostPreference.fromString(
                        m_propertyResolver.getProperty(targetCallerConfigKey));
            }
        }

        String targetOnlyConfigKey = String.format("%s.%s", configPrefix, targetService);
        if (m_propertyResolver.containsProperty(targetOnlyConfigKey)) {
            return ServiceHostPreference.fromString(
                    m_propertyResolver.getProperty(targetOnlyConfigKey));
        }

        String defaultConfigKey = String.format("%s.default", configPrefix);
        return ServiceHostPreference.fromString(
                m_propertyResolver.getProperty(defaultConfigKey));
    }

    private static Exception createInvalidArgumentException(String badValue, String attr, String desc) {
        return new OperationArgumentInvalidException.Builder<>()
            .withAttributeName(attr)
            .withResourceId(badValue)
            .withValidationCode("")
            .withDescription(desc)
            .withErrorSource(ErrorSource.Client)
            .build();
    }
}

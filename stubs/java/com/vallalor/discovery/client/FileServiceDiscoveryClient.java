/*
 * Stand-in for the service registry behind the discovery service (an outside server that is not part of this
 * project). It reads the registered service instances from a JSON file, anew on every lookup so that edits show:
 * [{"service": "minerva", "id": "minerva-0", "host": "localhost", "ports": {"primary": 9100}}, ...]
 */
package com.vallalor.discovery.client;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.service.discovery.ServiceInfo;
import com.vallalor.service.discovery.ServiceInstanceInfo;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Registry client over a JSON file of service instances. Never answers null.
 */
public class FileServiceDiscoveryClient extends SimpleDiscoveryClient {
    private static final TypeReference<List<Entry>> ENTRIES = new TypeReference<>() { };

    private final ObjectMapper m_mapper = new ObjectMapper();
    private final Path m_registryFile;

    public FileServiceDiscoveryClient(Path registryFile) {
        m_registryFile = registryFile;
    }

    @Override
    public Set<ServiceInfo> findServices() {
        return readInstances().stream()
            .map(i -> new ServiceInfo(i.getService()))
            .collect(Collectors.toSet());
    }

    @Override
    public List<ServiceInstanceInfo> findInstances(String serviceName) {
        return readInstances().stream()
            .filter(i -> i.getService().equals(serviceName))
            .collect(Collectors.toList());
    }

    private List<ServiceInstanceInfo> readInstances() {
        try {
            return m_mapper.readValue(m_registryFile.toFile(), ENTRIES).stream()
                .map(e -> new ServiceInstanceInfo(e.service, e.id, e.host, e.ports == null ? Map.of() : e.ports))
                .collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException("Unable to read the service registry " + m_registryFile, e);
        }
    }

    /** One instance as the file holds it. */
    static class Entry {
        public String service;
        public String id;
        public String host;
        public Map<String, Integer> ports;
    }
}

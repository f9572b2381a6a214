package com.vallalor.service.discovery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One running instance of a service: where it is and its ports by port type.
 */
public class ServiceInstanceInfo {
    private final String m_service;
    private final String m_id;
    private final String m_host;
    private final Map<String, Integer> m_ports;

    public ServiceInstanceInfo(String service, String id, String host, Map<String, Integer> ports) {
        m_service = service;
        m_id = id;
        m_host = host;
        m_ports = Collections.unmodifiableMap(new LinkedHashMap<>(ports));
    }

    public String getService() {
        return m_service;
    }

    public String getId() {
        return m_id;
    }

    public String getHost() {
        return m_host;
    }

    public Map<String, Integer> getPorts() {
        return m_ports;
    }

    /**
     * @throws IllegalArgumentException if the instance has no port of the given type
     */
    public int getPort(String portType) {
        Integer port = m_ports.get(portType);
        if (port == null) {
            throw new IllegalArgumentException("Instance " + m_id + " of " + m_service + " has no port " + portType);
        }
        return port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceInstanceInfo)) {
            return false;
        }
        ServiceInstanceInfo other = (ServiceInstanceInfo) o;
        return Objects.equals(m_service, other.m_service) && Objects.equals(m_id, other.m_id)
            && Objects.equals(m_host, other.m_host) && m_ports.equals(other.m_ports);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_service, m_id, m_host, m_ports);
    }

    @Override
    public String toString() {
        return m_service + "/" + m_id + "@" + m_host + m_ports;
    }

    public static class Builder {
        private String m_service;
        private String m_id;
        private String m_host;
        private final Map<String, Integer> m_ports = new LinkedHashMap<>();

        public Builder service(String service) {
            m_service = service;
            return this;
        }

        public Builder id(String id) {
            m_id = id;
            return this;
        }

        public Builder host(String host) {
            m_host = host;
            return this;
        }

        public Builder port(String portType, int port) {
            m_ports.put(portType, port);
            return this;
        }

        public ServiceInstanceInfo build() {
            return new ServiceInstanceInfo(m_service, m_id, m_host, m_ports);
        }
    }
}

/*
 * Immutable description of one service instance: service name, instance id, host, and a map from
 * port type to port number. The constructor copies the ports into a LinkedHashMap and wraps it
 * unmodifiable. Later changes to the caller's map, including the Builder's, therefore do not reach
 * the instance, and insertion order is kept for toString. Builder gathers the same fields and
 * hands its map to that constructor.
 */
package com.vallalor.service.discovery;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * One running instance of a service: where it is and its ports by port type.
 */
public class ServiceInstanceInfo {
    private final String service;
    private final String id;
    private final String host;
    private final Map<String, Integer> ports;

    public ServiceInstanceInfo(String service, String id, String host, Map<String, Integer> ports) {
        this.service = service;
        this.id = id;
        this.host = host;
        // Copying before wrapping detaches the instance from the passed map; a null map makes the
        // LinkedHashMap copy throw NullPointerException.
        this.ports = Collections.unmodifiableMap(new LinkedHashMap<>(ports));
    }

    public String getService() {
        return service;
    }

    public String getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public Map<String, Integer> getPorts() {
        return ports;
    }

    /**
     * @throws IllegalArgumentException if the instance has no port of the given type
     */
    public int getPort(String portType) {
        // A missing port type and a type mapped to null both lead to the exception below.
        Integer port = ports.get(portType);
        if (port == null) {
            throw new IllegalArgumentException("Instance " + id + " of " + service + " has no port " + portType);
        }
        return port;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServiceInstanceInfo)) {
            return false;
        }
        ServiceInstanceInfo other = (ServiceInstanceInfo) o;
        // All four fields must match; ports use Map equality, which ignores insertion order.
        return Objects.equals(service, other.service) && Objects.equals(id, other.id)
            && Objects.equals(host, other.host) && ports.equals(other.ports);
    }

    @Override
    public int hashCode() {
        return Objects.hash(service, id, host, ports);
    }

    @Override
    public String toString() {
        // Example: service a, id 1, host h and port http=80 print as a/1@h{http=80}.
        return service + "/" + id + "@" + host + ports;
    }

    public static class Builder {
        private String service;
        private String id;
        private String host;
        private final Map<String, Integer> ports = new LinkedHashMap<>();

        public Builder service(String service) {
            this.service = service;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder host(String host) {
            this.host = host;
            return this;
        }

        /**
         * Repeating a port type overwrites its number but keeps its first position in the order.
         */
        public Builder port(String portType, int port) {
            ports.put(portType, port);
            return this;
        }

        /**
         * Each build copies the current ports, so the builder can keep changing without affecting
         * instances already built.
         */
        public ServiceInstanceInfo build() {
            return new ServiceInstanceInfo(service, id, host, ports);
        }
    }
}

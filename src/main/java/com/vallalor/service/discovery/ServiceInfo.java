/*
 * Value type naming a registered service. Equality and hash use only the name, and Objects makes a
 * null name safe to compare. This lets instances serve as set elements.
 */
package com.vallalor.service.discovery;

import java.util.Objects;

/**
 * A service known to the registry; services are equal by name.
 */
public class ServiceInfo {
    private final String name;

    public ServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceInfo && Objects.equals(name, ((ServiceInfo) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.vallalor.service.discovery;

import java.util.Objects;

/**
 * A service known to the registry; services are equal by name.
 */
public class ServiceInfo {
    private final String m_name;

    public ServiceInfo(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceInfo && Objects.equals(m_name, ((ServiceInfo) o).m_name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(m_name);
    }

    @Override
    public String toString() {
        return m_name;
    }
}

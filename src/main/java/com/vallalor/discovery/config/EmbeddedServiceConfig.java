package com.vallalor.discovery.config;

/**
 * A service that has no instances of its own but is served inside another (container) service,
 * on the container's port of the given type.
 */
public class EmbeddedServiceConfig {
    private final String m_serviceName;
    private final String m_containerServiceName;
    private final String m_containerPortType;

    public EmbeddedServiceConfig(String serviceName, String containerServiceName, String containerPortType) {
        m_serviceName = serviceName;
        m_containerServiceName = containerServiceName;
        m_containerPortType = containerPortType;
    }

    public String getServiceName() {
        return m_serviceName;
    }

    public String getContainerServiceName() {
        return m_containerServiceName;
    }

    public String getContainerPortType() {
        return m_containerPortType;
    }
}

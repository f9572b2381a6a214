package com.vallalor.discovery.grpc;

import com.vallalor.grpc.channels.IServerConfiguration;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ColumboServerConfiguration implements IServerConfiguration {
    public static final String PORT_CONFIG_KEY = "tabadminagent.columbo.port";

    @Value("${" + PORT_CONFIG_KEY + "}")
    private int m_port;

    @Value("${tabadminagent.columbo.threads:0}")
    private int m_threadCount;

    @Override
    public boolean isServiceEnabled(String serviceName) {
        // The columbo service is always enabled.
        return true;
    }

    /**
     * The same configured server thread count is used for every service; 0 when not configured.
     */
    @Override
    public int getThreadCount(String serviceName) {
        return m_threadCount;
    }

    @Override
    public int getPort(String serviceName) {
        return m_port;
    }

    public void setPort(int port) {
        m_port = port;
    }
}

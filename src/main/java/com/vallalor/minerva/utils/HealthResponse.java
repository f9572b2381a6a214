package com.vallalor.minerva.utils;

/**
 * The server's health: its health information as JSON text, its process id and its load.
 */
public class HealthResponse {
    private final String m_healthInfo;
    private final long m_processId;
    private final double m_load;

    public HealthResponse(String healthInfo, long processId, double load) {
        m_healthInfo = healthInfo;
        m_processId = processId;
        m_load = load;
    }

    public String getHealthInfo() {
        return m_healthInfo;
    }

    public long getProcessId() {
        return m_processId;
    }

    public double getLoad() {
        return m_load;
    }
}

package com.vallalor.minerva.utils;

/**
 * The server's health: its health information as JSON text, its process id and its load.
 */
public class HealthResponse {
    private final String healthInfo;
    private final long processId;
    private final double load;

    public HealthResponse(String healthInfo, long processId, double load) {
        this.healthInfo = healthInfo;
        this.processId = processId;
        this.load = load;
    }

    public String getHealthInfo() {
        return healthInfo;
    }

    public long getProcessId() {
        return processId;
    }

    public double getLoad() {
        return load;
    }
}

package com.vallalor.grpc.channels;

/**
 * Settings of the gRPC servers of a process, by service name.
 */
public interface IServerConfiguration {
    boolean isServiceEnabled(String serviceName);

    /**
     * @return the number of threads serving calls, or 0 for the gRPC default executor
     */
    int getThreadCount(String serviceName);

    int getPort(String serviceName);
}

package com.vallalor.grpc.discovery;

/**
 * Where an instance of a service listens.
 */
public interface IServiceLocation {
    String getHost();

    int getPort();
}

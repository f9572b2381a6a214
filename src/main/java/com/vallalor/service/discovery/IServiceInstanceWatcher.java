package com.vallalor.service.discovery;

/**
 * Watches the service registry for changes to the instances of one service.
 */
public interface IServiceInstanceWatcher {
}

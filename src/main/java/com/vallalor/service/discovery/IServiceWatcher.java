package com.vallalor.service.discovery;

/**
 * Watches the service registry for changes to the set of services.
 */
public interface IServiceWatcher {
}

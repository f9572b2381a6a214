package com.vallalor.service.discovery;

/**
 * Watches the service registry for changes to the hosts.
 */
public interface IServiceHostWatcher {
}

package com.vallalor.service.discovery;

/**
 * Watches the service registry for changes to the cluster.
 */
public interface IServiceClusterWatcher {
}

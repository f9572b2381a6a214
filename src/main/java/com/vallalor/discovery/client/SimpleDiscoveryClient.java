/*
 * Base for discovery clients that answer lookups only. All eight register and unregister
 * overloads, covering service, instance, cluster and host watchers, throw a freshly built
 * OperationNotImplementedException tagged with ErrorSource.System, so code handed any subclass
 * must not rely on watch notifications. The rest of the interface is left to subclasses.
 */
package com.vallalor.discovery.client;

import com.vallalor.microservices.status.service.ErrorSource;
import com.vallalor.microservices.status.service.OperationNotImplementedException;
import com.vallalor.service.discovery.IServiceClusterWatcher;
import com.vallalor.service.discovery.IServiceDiscoveryClient;
import com.vallalor.service.discovery.IServiceHostWatcher;
import com.vallalor.service.discovery.IServiceInstanceWatcher;
import com.vallalor.service.discovery.IServiceWatcher;

/**
 * Base discovery client whose watcher registration methods are not supported.
 */
public abstract class SimpleDiscoveryClient implements IServiceDiscoveryClient {
  @Override
  public void register(final IServiceWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void unregister(final IServiceWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void register(final IServiceInstanceWatcher watcher, final String serviceName) {
    // The service name argument is ignored; the call throws before it is used.
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void unregister(final IServiceInstanceWatcher watcher, final String serviceName) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void register(final IServiceClusterWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void unregister(final IServiceClusterWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void register(final IServiceHostWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }

  @Override
  public void unregister(final IServiceHostWatcher watcher) {
    throw new OperationNotImplementedException.Builder().withErrorSource(ErrorSource.System).build();
  }
}

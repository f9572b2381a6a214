package com.vallalor.discovery.config;

import java.util.List;

/**
 * Source of the embedded services; their names are unique.
 */
public interface IEmbeddedServiceConfigProvider {
    List<EmbeddedServiceConfig> getEmbeddedServiceConfigs();
}

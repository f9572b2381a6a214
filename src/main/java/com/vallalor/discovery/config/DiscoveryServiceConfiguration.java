/*
 * Spring configuration that loads the discovery service's property file and builds the beans that
 * read from it. The placeholder configurer resolves ${...} expressions. The embedded-service
 * provider and the discovery client both read through the same PropertyResolver. Startup needs the
 * registry file property to be set.
 */
package com.vallalor.discovery.config;

import com.vallalor.discovery.client.FileServiceDiscoveryClient;
import com.vallalor.service.discovery.IServiceDiscoveryClient;
import com.vallalor.utils.net.INetworkAddressProvider;
import com.vallalor.utils.net.NetworkAddressProvider;

import java.nio.file.Paths;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.support.PropertySourcesPlaceholderConfigurer;
import org.springframework.core.env.PropertyResolver;

/**
 * Beans of the discovery service that component scanning does not find. Properties come from the file named
 * by {@code columbo.config} (default {@code columbo.properties}); system properties override it.
 */
@Configuration
@PropertySource(value = "file:${columbo.config:columbo.properties}", ignoreResourceNotFound = true)
public class DiscoveryServiceConfiguration {
    public static final String REGISTRY_FILE_KEY = "columbo.registry.file";

    /**
     * Static so that Spring can create this post-processor before the configuration class itself,
     * which lets ${...} placeholders in other beans resolve.
     */
    @Bean
    public static PropertySourcesPlaceholderConfigurer propertySourcesPlaceholderConfigurer() {
        return new PropertySourcesPlaceholderConfigurer();
    }

    @Bean
    public INetworkAddressProvider networkAddressProvider() {
        return new NetworkAddressProvider();
    }

    /**
     * The provider keeps the resolver and reads the embedded-services property on each call, not
     * once here.
     */
    @Bean
    public IEmbeddedServiceConfigProvider embeddedServiceConfigProvider(PropertyResolver propertyResolver) {
        return new PropertiesEmbeddedServiceConfigProvider(propertyResolver);
    }

    /**
     * getRequiredProperty throws IllegalStateException when the registry file key is missing, so
     * the context fails to start instead of using some default path.
     */
    @Bean
    public IServiceDiscoveryClient serviceDiscoveryClient(PropertyResolver propertyResolver) {
        return new FileServiceDiscoveryClient(Paths.get(propertyResolver.getRequiredProperty(REGISTRY_FILE_KEY)));
    }
}

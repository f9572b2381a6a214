package com.vallalor.loom.rest.spring;

import com.vallalor.grpc.clientbuilder.ProxyClientFactory;
import com.vallalor.grpc.discovery.ColumboServiceDiscovery;
import com.vallalor.grpc.discovery.IServiceDiscovery;
import com.vallalor.loom.common.helper.ConfigSourceUtil;
import com.vallalor.loom.vizportal.ConductorTableauServerAuthUtil;
import com.vallalor.loom.vizportal.TableauServerAuthUtil;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

/**
 * The gRPC service clients of flow orchestration: the {@link ProxyClientFactory}, and by scanning
 * {@code com.vallalor.loom.vizportal.grpc} the {@code GrpcServiceHelper} and the datasource and publishing clients,
 * and the flow processor's {@link TableauServerAuthUtil}.
 * <p>
 * With service discovery on ({@code servicediscovery.enabled}, see {@link ConfigSourceUtil}) each service name is
 * looked up in the discovery service on {@code tabadminagent.columbo.host} (default localhost) and
 * {@code tabadminagent.columbo.port}, taking the instance's {@code grpc.client.port_type} port (default
 * {@code primary}); with it off every call goes to {@code grpc.client.host} (default localhost) and
 * {@code grpc.client.port}.
 */
@Configuration
@Conditional(EnableFlowOrchestrationCondition.class)
@ComponentScan(basePackages = "com.vallalor.loom.vizportal.grpc")
public class GrpcClientConfiguration {
    private static final Logger LOGGER = LoggerFactory.getLogger(GrpcClientConfiguration.class);

    @Bean(destroyMethod = "shutdown")
    public ProxyClientFactory proxyClientFactory(Environment environment) {
        if (ConfigSourceUtil.getIsServiceDiscoveryFromConfiguration()) {
            String host = environment.getProperty("tabadminagent.columbo.host", "localhost");
            int port = environment.getRequiredProperty("tabadminagent.columbo.port", Integer.class);
            LOGGER.info("gRPC clients find their services through the discovery service at {}:{}", host, port);
            IServiceDiscovery serviceDiscovery = new ColumboServiceDiscovery(host, port,
                    environment.getProperty("grpc.client.port_type", "primary"));
            return new ProxyClientFactory(serviceDiscovery);
        }
        String host = environment.getProperty("grpc.client.host", "localhost");
        int port = environment.getRequiredProperty("grpc.client.port", Integer.class);
        LOGGER.info("gRPC clients call {}:{}", host, port);
        return new ProxyClientFactory(host, port);
    }

    @Bean
    public TableauServerAuthUtil tableauServerAuthUtil(GrpcServiceHelper grpcServiceHelper) {
        return new ConductorTableauServerAuthUtil(grpcServiceHelper);
    }
}

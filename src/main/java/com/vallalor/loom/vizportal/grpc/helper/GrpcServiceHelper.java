package com.vallalor.loom.vizportal.grpc.helper;

import com.vallalor.grpc.clientbuilder.ProxyClient;
import com.vallalor.grpc.clientbuilder.ProxyClientFactory;
import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.common.helper.ConfigSourceUtil;
import com.vallalor.loom.rest.spring.EnableFlowOrchestrationCondition;
import com.vallalor.loom.utils.RetryPolicies;

import java.time.Duration;
import java.time.Instant;

import net.jodah.failsafe.Failsafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

/**
 * Helper class for managing gRPC service calls, including constructing gRPC clients,
 * executing gRPC calls with retry logic, and creating ProtobufActor instances.
 */
@Component
@Conditional(EnableFlowOrchestrationCondition.class)
public class GrpcServiceHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(GrpcServiceHelper.class);

    private final ProxyClientFactory clientFactory;

    /**
     * Constructor for the GrpcServiceHelper class.
     *
     * @param clientFactory Factory for creating gRPC client proxies.
     */
    public GrpcServiceHelper(ProxyClientFactory clientFactory) {
        this.clientFactory = clientFactory;
    }

    /**
     * Creates a ProtobufActor based on the provided FlowEditSession.
     *
     * @param flowEditSession The edit session containing user and site information.
     * @return A ProtobufActor instance.
     */
    public ProtobufActor createProtobufActor(FlowEditSession flowEditSession) {
        return ProtobufActor.newBuilder()
                .setUsername(flowEditSession.getUserName())
                .setSiteId(flowEditSession.getSiteId())
                .setUserId(flowEditSession.getUserId())
                .setUserLuid(flowEditSession.getUserLuid())
                .setSiteLuid(flowEditSession.getSiteLuid())
                .build();
    }

    /**
     * Constructs a gRPC client for the given service interface class.
     *
     * @param serviceInterfaceClass The class of the gRPC service interface.
     * @param serviceName The default service name for the gRPC client.
     * @param <GrpcClient> The type of the gRPC client.
     * @return A gRPC client instance.
     */
    public <GrpcClient> GrpcClient constructClient(Class<GrpcClient> serviceInterfaceClass, String serviceName) {
        ProxyClient.Parameters<GrpcClient> parameters = new ProxyClient.Parameters<>(serviceInterfaceClass);
        serviceName = determineServiceName(serviceName);
        parameters.setServiceName(serviceName);

        LOGGER.info("GrpcServiceHelper: Service name is '{}' for gRPC class: '{}'", serviceName, serviceInterfaceClass.getName());
        return clientFactory.createClient(parameters);
    }

    /**
     * Determines the appropriate service name based on configuration. Uses the default service name when
     * service discovery is enabled and Columbo is not; otherwise uses 'monolith_grpc'.
     *
     * @param serviceName The default service name.
     * @return The determined service name.
     */
    private String determineServiceName(String serviceName) {
        boolean isServiceDiscoveryEnabled = ConfigSourceUtil.getIsServiceDiscoveryFromConfiguration();
        boolean isColumboEnabled = ConfigSourceUtil.getIsColumboEnabled();
        
        if (isServiceDiscoveryEnabled && !isColumboEnabled) {
            return serviceName;
        } else {
            return "monolith_grpc";
        }
    }

    /**
     * Executes a gRPC call with retry logic and logs the result or failure.
     *
     * @param protobufActor The ProtobufActor to execute the call with.
     * @param grpcCall The gRPC call to execute.
     * @param errorMessage The error message to log on failure.
     * @param <T> The return type of the gRPC call.
     * @return The result of the gRPC call.
     * @throws Exception If the gRPC call fails after retries.
     */
    public <T> T executeGrpcCallWithRetry(ProtobufActor protobufActor, GrpcCall<T> grpcCall, String errorMessage) throws Exception {
        Instant startTime = Instant.now();
        String serviceName = grpcCall.getClass().getSimpleName();
        
        try {
            LOGGER.info("Executing gRPC service {} call with retry logic.", serviceName);
            T result = Failsafe.with(RetryPolicies.ROBUST_GRPC_RETRY_POLICY)
                    .onFailure(error -> LOGGER.error(errorMessage, error))
                    .get(context -> ActorV1Context.with(protobufActor).call(grpcCall::execute));
            Instant endTime = Instant.now();
            LOGGER.info("gRPC service {} call completed successfully. Duration: {} ms", serviceName, Duration.between(startTime, endTime).toMillis());
            return result;
        } catch (Exception error) {
            Instant endTime = Instant.now();
            LOGGER.error("gRPC service {} call failed. Duration: {} ms", serviceName, Duration.between(startTime, endTime).toMillis());
            throw error;
        }
    }

    /**
     * Functional interface for gRPC calls.
     */
    @FunctionalInterface
    public interface GrpcCall<T> {
        T execute() throws Exception;
    }
}

package com.vallalor.loom.vizportal.grpc.impl;

import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.protobuf.ByteString;
import com.vallalor.datasource.IDatasourceService;
import com.vallalor.domain.content.v1.DatasourceOuterClass;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.rest.spring.EnableFlowOrchestrationCondition;
import com.vallalor.loom.vizportal.grpc.DatasourceGrpcServiceClient;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;

import jakarta.annotation.PostConstruct;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

/**
 * Implementation of the DatasourceGrpcServiceClient interface for making gRPC calls to the Datasource Service.
 * This class provides methods to fetch datasources, datasource documents, and datasource lists via gRPC.
 */
@Component
@Conditional(EnableFlowOrchestrationCondition.class)
public class DatasourceGrpcServiceClientImpl implements DatasourceGrpcServiceClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(DatasourceGrpcServiceClientImpl.class);
    private static final String GRPC_USER_NAME = "FlowProcessor";

    private IDatasourceService datasourceServiceClient;
    private final GrpcServiceHelper grpcServiceHelper;

    /**
     * Constructor for the DatasourceGrpcServiceClientImpl class.
     *
     * @param grpcServiceHelper Helper class for managing gRPC service calls.
     */
    public DatasourceGrpcServiceClientImpl(GrpcServiceHelper grpcServiceHelper) {
        this.grpcServiceHelper = grpcServiceHelper;
    }

    /**
     * Initializes the datasource service gRPC client after bean construction.
     */
    @PostConstruct
    public void initializeDatasourceServiceClient() {
        this.datasourceServiceClient = grpcServiceHelper.constructClient(IDatasourceService.class, "datasourceservicegrpc");
    }

    /**
     * Fetches datasource metadata by its repository URL via gRPC call with retry logic.
     *
     * @param repositoryUrl The repository URL of the datasource.
     * @param flowEditSession The edit session containing user and site information.
     * @return The datasource metadata.
     * @throws Exception If the request fails.
     */
    @Override
    public DatasourceOuterClass.Datasource getDatasource(String repositoryUrl, FlowEditSession flowEditSession) throws Exception {
        ProtobufActor protobufActor = grpcServiceHelper.createProtobufActor(flowEditSession);
        return grpcServiceHelper.executeGrpcCallWithRetry(
                protobufActor,
                () -> datasourceServiceClient.getDatasource(repositoryUrl),
                "Failed to fetch datasource, retrying"
        );
    }

    /**
     * Fetches the datasource document as a string by its URI via gRPC call with retry logic.
     *
     * @param uri The unique URI of the datasource.
     * @param flowEditSession The edit session containing user and site information.
     * @return The datasource document as a string, or null if an error occurs.
     */
    @Override
    public String getDatasourceDocument(String uri, FlowEditSession flowEditSession) throws IOException {
        ProtobufActor protobufActor = grpcServiceHelper.createProtobufActor(flowEditSession);
        try {
            return grpcServiceHelper.executeGrpcCallWithRetry(
                    protobufActor,
                    () -> {
                        PeekingIterator<DatasourceServiceOuterClass.GetDatasourceDocumentStreamResponse> responses = Iterators.peekingIterator(datasourceServiceClient.getDatasourceDocumentStream(uri));
                        ByteString document = ByteString.EMPTY;
                        while (responses.hasNext()) {
                            document = document.concat(responses.next().getData());
                        }
                        return document.toStringUtf8();
                    },
                    "Failed to fetch datasource document, retrying"
            );
        } catch (Exception error) {
            LOGGER.error("Error while getting datasource document.", error);
            return null;
        }
    }

    /**
     * Fetches a paginated list of datasources via gRPC call with retry logic.
     *
     * @param pageSize The number of datasources per page.
     * @param pageToken The page token for pagination.
     * @param flowEditSession The edit session containing user and site information.
     * @return The paginated list of datasources.
     * @throws Exception If the request fails.
     */
    @Override
    public DatasourceServiceOuterClass.ListDatasourcesResponse getDatasources(int pageSize, String pageToken, FlowEditSession flowEditSession) throws Exception {
        ProtobufActor protobufActor = grpcServiceHelper.createProtobufActor(flowEditSession);
        return grpcServiceHelper.executeGrpcCallWithRetry(
                protobufActor,
                () -> datasourceServiceClient.listDatasources(pageSize, pageToken, flowEditSession.getSiteId()),
                "Failed to fetch datasource list, retrying"
        );
    }
}

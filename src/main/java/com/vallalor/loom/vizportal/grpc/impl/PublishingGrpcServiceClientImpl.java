package com.vallalor.loom.vizportal.grpc.impl;

import com.google.protobuf.ByteString;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.rest.spring.EnableFlowOrchestrationCondition;
import com.vallalor.loom.vizportal.DatasourcePublishParameters;
import com.vallalor.loom.vizportal.exceptions.GrpcPublishDatasourceException;
import com.vallalor.loom.vizportal.grpc.PublishingGrpcServiceClient;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;
import com.vallalor.loom.vizportal.grpc.utils.PublishingGrpcServiceClientUtil;
import com.vallalor.publish.datasource.IPublishDatasourceService;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceRequest;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceResponse;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.stub.StreamObserver;

import jakarta.annotation.PostConstruct;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Conditional;
import org.springframework.stereotype.Component;

/**
 * Implementation of the PublishingGrpcServiceClient interface for making gRPC calls to the Publishing Service.
 * This class provides methods to publish datasources via gRPC, using the IPublishDatasourceService stub and handling
 * streamed gRPC messages.
 */
@Component
@Conditional(EnableFlowOrchestrationCondition.class)
public class PublishingGrpcServiceClientImpl implements PublishingGrpcServiceClient {
    private static final Logger LOGGER = LoggerFactory.getLogger(PublishingGrpcServiceClientImpl.class);
    private static final String SERVICE_NAME = "monolith_grpc";

    private IPublishDatasourceService publishDatasourceServiceClient;
    private final GrpcServiceHelper grpcServiceHelper;

    /**
     * Constructor for the PublishingGrpcServiceClientImpl class.
     *
     * @param grpcServiceHelper Helper class for managing gRPC service calls.
     */
    public PublishingGrpcServiceClientImpl(GrpcServiceHelper grpcServiceHelper) {
        this.grpcServiceHelper = grpcServiceHelper;
    }

    /**
     * Initializes the publish datasource service gRPC client after bean construction.
     */
    @PostConstruct
    public void initializePublishDatasourceServiceClient() {
        this.publishDatasourceServiceClient = grpcServiceHelper.constructClient(IPublishDatasourceService.class, "publishinggrpcservicegrpc");
    }

    /**
     * Entry point for publishing a datasource. Handles exceptions and delegates to the core publish method.
     *
     * @param publishParameters The datasource publish parameters.
     * @param tdsString The TDS XML string to be published.
     * @param flowEditSession The edit session containing user and site information.
     * @return The response from the publish operation.
     * @throws Exception If an error occurs during the publish operation.
     */
    @Override
    public PublishReducedDatasourceResponse publishDatasource(DatasourcePublishParameters publishParameters, String tdsString, FlowEditSession flowEditSession) throws Exception {
        try {
            return publishDatasource(tdsString, publishParameters, flowEditSession);
        } catch (Exception error) {
            LOGGER.error("Error during publishDatasource: {}", error.getMessage(), error);
            throw new GrpcPublishDatasourceException(
                    new ServerStatusInfo(
                            new TableauErrorCode(-995643101),
                            TableauErrorSource.System,
                            TableauStatusCode.INTERNAL
                    )
            );
        }
    }

    /**
     * Core logic for publishing a datasource using gRPC streaming.
     *
     * @param tdsXml The TDS XML string to be published.
     * @param publishParameters The datasource publish parameters.
     * @param flowEditSession The edit session containing user and site information.
     * @return The response from the publish operation.
     * @throws Exception If an error occurs during the publish operation.
     */
    private PublishReducedDatasourceResponse publishDatasource(String tdsXml, DatasourcePublishParameters publishParameters, FlowEditSession flowEditSession) throws Exception {
        ProtobufActor protobufActor = grpcServiceHelper.createProtobufActor(flowEditSession);
        CountDownLatch storeLatch = new CountDownLatch(1);
        AtomicReference<PublishReducedDatasourceResponse> responseRef = new AtomicReference<>();

        StreamObserver<PublishReducedDatasourceResponse> responseObserver = getPublishResponseStreamObserver(responseRef, storeLatch);

        Map<String, String> selectIntoOptions = publishParameters.getSelectIntoOptions();
        if (selectIntoOptions == null) {
            throw new IllegalArgumentException("selectIntoOptions cannot be null");
        }

        PublishReducedDatasourceRequest.Params.Builder paramsBuilder = PublishReducedDatasourceRequest.Params.newBuilder()
                .setDatasourceType("extract")
                .setDatasourceName(Optional.ofNullable(publishParameters.getDatasourceName())
                        .orElseThrow(() -> new IllegalArgumentException("Datasource name is required")))
                .setProjectId(Optional.ofNullable(publishParameters.getProjectLuid())
                        .orElseThrow(() -> new IllegalArgumentException("Project LUID is required")))
                .setDescription(Optional.ofNullable(publishParameters.getDescription())
                        .orElseThrow(() -> new IllegalArgumentException("Description is required")))
                .setProjectLuid(publishParameters.getProjectLuid());

        setSelectIntoOption(selectIntoOptions, "attrExportDbTarget", paramsBuilder::setExtractSosLocation);
        setSelectIntoOption(selectIntoOptions, "sosExtractItemId", paramsBuilder::setExtractSosId);
        Optional.ofNullable(selectIntoOptions.get("attrEncryptionKeyId")).ifPresent(paramsBuilder::setExtractEncryptionKey);

        long extractSize = Optional.ofNullable(selectIntoOptions.get("extractSize"))
                .map(Long::parseLong)
                .orElseThrow(() -> new IllegalArgumentException("extractSize is required"));
        paramsBuilder.setExtractFileSize(extractSize);

        paramsBuilder.setIsAppend(publishParameters.isAppend());

        PublishReducedDatasourceRequest requestParams = PublishReducedDatasourceRequest.newBuilder()
                .setParams(paramsBuilder.build())
                .build();

        // the stream opens once the parameters are valid, so that no invalid one leaves it open
        StreamObserver<PublishReducedDatasourceRequest> requestObserver = grpcServiceHelper.executeGrpcCallWithRetry(
                protobufActor,
                () -> publishDatasourceServiceClient.publishReducedDatasource(responseObserver),
                "Failed to fetch datasource, retrying"
        );

        requestObserver.onNext(requestParams);

        List<byte[]> tdsChunks = PublishingGrpcServiceClientUtil.splitTdsXml(tdsXml);
        tdsChunks.stream().map(ByteString::copyFrom).forEach(byteString -> {
            PublishReducedDatasourceRequest chunkRequest = PublishReducedDatasourceRequest.newBuilder()
                    .setTdsXml(byteString)
                    .build();
            requestObserver.onNext(chunkRequest);
        });

        requestObserver.onCompleted();

        storeLatch.await();
        PublishReducedDatasourceResponse response = responseRef.get();
        if (response == null) {
            throw new IllegalStateException("No response received from server.");
        }
        return response;
    }

    /**
     * Helper method to set a select-into option if it is present in the options map.
     *
     * @param selectIntoOptions The map of select-into options.
     * @param key The key of the option to set.
     * @param setter The setter method to apply the option value.
     */
    private void setSelectIntoOption(Map<String, String> selectIntoOptions, String key, Consumer<String> setter) {
        Optional.ofNullable(selectIntoOptions.get(key)).ifPresent(setter);
    }

    /**
     * Returns a StreamObserver for handling responses from the server.
     * This observer logs the responses received from the server and handles any errors
     * that occur during the streaming process.
     *
     * @param responseRef A reference to the AtomicReference that will hold the final response.
     * @param storeLatch A CountDownLatch to signal when the stream completes or an error occurs.
     * @return A StreamObserver for handling responses from the server.
     */
    public StreamObserver<PublishReducedDatasourceResponse> getPublishResponseStreamObserver(AtomicReference<PublishReducedDatasourceResponse> responseRef, CountDownLatch storeLatch) {
        return new StreamObserver<PublishReducedDatasourceResponse>() {
            @Override
            public void onNext(PublishReducedDatasourceResponse response) {
                LOGGER.info("Datasource LUID: {}", response.getDatasourceLuid());
                LOGGER.info("Request URL: {}", response.getRequestUrl());
                responseRef.set(response);
            }

            @Override
            public void onError(Throwable t) {
                LOGGER.error("Error during streaming: {}", t.getMessage(), t);
                storeLatch.countDown();
                throw new RuntimeException("Error while publishing datasource to the Vizportal gRPC interface.", t);
            }

            @Override
            public void onCompleted() {
                LOGGER.info("Datasource publishing completed successfully.");
                storeLatch.countDown();
            }
        };
    }
}

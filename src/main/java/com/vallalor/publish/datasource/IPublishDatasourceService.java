package com.vallalor.publish.datasource;

import com.vallalor.grpc.clientbuilder.GrpcRemotableMethod;
import com.vallalor.grpc.clientbuilder.GrpcRemotableService;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceRequest;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceResponse;
import com.vallalor.publishing.grpc.v1.PublishingServiceGrpc;

import io.grpc.stub.StreamObserver;

/**
 * Client of the publishing service.
 */
@GrpcRemotableService(serviceName = "publishinggrpcservicegrpc", grpcServiceClass = PublishingServiceGrpc.class)
public interface IPublishDatasourceService {
    int DEADLINE_DURATION_IN_SECONDS = 60;

    /**
     * Publishes a data source whose extract is stored: send the params first, then the TDS document in chunks.
     *
     * @param responseObserver receives the published data source
     * @return where the requests are sent
     */
    @GrpcRemotableMethod
    StreamObserver<PublishReducedDatasourceRequest> publishReducedDatasource(StreamObserver<PublishReducedDatasourceResponse> responseObserver);
}

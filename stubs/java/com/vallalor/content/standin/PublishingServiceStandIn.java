/*
 * The publishing service of the content stand-in (part of the stand-in for the content server's gRPC endpoint,
 * see ContentStandInServer): a published data source is added to the data sources of
 * ContentStandInState, on the actor's site, with the streamed TDS as its document.
 */
package com.vallalor.content.standin;

import com.google.protobuf.ByteString;
import com.vallalor.content.standin.ContentStandInState.DatasourceData;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceRequest;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceResponse;
import com.vallalor.publishing.grpc.v1.PublishingServiceGrpc;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.UUID;

/**
 * The publishing service of the content stand-in.
 */
class PublishingServiceStandIn extends PublishingServiceGrpc.PublishingServiceImplBase {
    private final ContentStandInState state;

    PublishingServiceStandIn(ContentStandInState state) {
        this.state = state;
    }

    @Override
    public StreamObserver<PublishReducedDatasourceRequest> publishReducedDatasource(StreamObserver<PublishReducedDatasourceResponse> observer) {
        ProtobufActor actor = ContentStandInServer.ACTOR.get();
        return new StreamObserver<PublishReducedDatasourceRequest>() {
            private PublishReducedDatasourceRequest.Params params;
            private ByteString tds = ByteString.EMPTY;
            private boolean failed;

            @Override
            public void onNext(PublishReducedDatasourceRequest request) {
                if (failed) {
                    return;
                }
                if (request.hasParams() && params == null) {
                    params = request.getParams();
                } else if (request.getPayloadCase() == PublishReducedDatasourceRequest.PayloadCase.TDS_XML && params != null) {
                    tds = tds.concat(request.getTdsXml());
                } else {
                    failed = true;
                    observer.onError(Status.INVALID_ARGUMENT.withDescription("The params come first and once").asRuntimeException());
                }
            }

            @Override
            public void onError(Throwable t) {
                failed = true;
            }

            @Override
            public void onCompleted() {
                if (failed) {
                    return;
                }
                if (params == null || params.getDatasourceName().isEmpty() || params.getProjectLuid().isEmpty()
                        || params.getExtractFileSize() <= 0 || tds.isEmpty()) {
                    observer.onError(Status.INVALID_ARGUMENT
                            .withDescription("Name, project, extract size and TDS are required").asRuntimeException());
                    return;
                }
                DatasourceData datasource = new DatasourceData();
                synchronized (state) {
                    datasource.id = state.datasources.stream().mapToLong(d -> d.id).max().orElse(0) + 1;
                    datasource.luid = UUID.randomUUID().toString();
                    datasource.name = params.getDatasourceName();
                    datasource.repositoryUrl = datasource.name.replaceAll("[^A-Za-z0-9]", "") + datasource.id;
                    datasource.siteId = actor.getSiteId();
                    datasource.projectLuid = params.getProjectLuid();
                    datasource.documentUri = "datasources/" + datasource.luid + ".tds";
                    datasource.document = tds.toStringUtf8();
                    datasource.description = params.getDescription();
                    datasource.extractSize = params.getExtractFileSize();
                    datasource.publishedBy = actor.getUsername();
                    state.datasources.add(datasource);
                }
                observer.onNext(PublishReducedDatasourceResponse.newBuilder()
                        .setDatasourceLuid(datasource.luid)
                        .setRequestUrl(state.serverUrl + "/#/site/" + actor.getSiteLuid() + "/datasources/" + datasource.id)
                        .build());
                observer.onCompleted();
            }
        };
    }
}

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
 * The publishing service of the content stand-in (part of the stand-in for the content server's gRPC endpoint,
 * see {@link ContentStandInServer}): a published data source is added to the data sources of
 * {@link ContentStandInState}, on the actor's site, with the streamed TDS as its document.
 */
class PublishingServiceStandIn extends PublishingServiceGrpc.PublishingServiceImplBase {
    private final ContentStandInState m_state;

    PublishingServiceStandIn(ContentStandInState state) {
        m_state = state;
    }

    @Override
    public StreamObserver<PublishReducedDatasourceRequest> publishReducedDatasource(StreamObserver<PublishReducedDatasourceResponse> observer) {
        ProtobufActor actor = ContentStandInServer.ACTOR.get();
        return new StreamObserver<PublishReducedDatasourceRequest>() {
            private PublishReducedDatasourceRequest.Params m_params;
            private ByteString m_tds = ByteString.EMPTY;
            private boolean m_failed;

            @Override
            public void onNext(PublishReducedDatasourceRequest request) {
                if (m_failed) {
                    return;
                }
                if (request.hasParams() && m_params == null) {
                    m_params = request.getParams();
                } else if (request.getPayloadCase() == PublishReducedDatasourceRequest.PayloadCase.TDS_XML && m_params != null) {
                    m_tds = m_tds.concat(request.getTdsXml());
                } else {
                    m_failed = true;
                    observer.onError(Status.INVALID_ARGUMENT.withDescription("The params come first and once").asRuntimeException());
                }
            }

            @Override
            public void onError(Throwable t) {
                m_failed = true;
            }

            @Override
            public void onCompleted() {
                if (m_failed) {
                    return;
                }
                if (m_params == null || m_params.getDatasourceName().isEmpty() || m_params.getProjectLuid().isEmpty()
                        || m_params.getExtractFileSize() <= 0 || m_tds.isEmpty()) {
                    observer.onError(Status.INVALID_ARGUMENT
                            .withDescription("Name, project, extract size and TDS are required").asRuntimeException());
                    return;
                }
                DatasourceData datasource = new DatasourceData();
                synchronized (m_state) {
                    datasource.id = m_state.datasources.stream().mapToLong(d -> d.id).max().orElse(0) + 1;
                    datasource.luid = UUID.randomUUID().toString();
                    datasource.name = m_params.getDatasourceName();
                    datasource.repositoryUrl = datasource.name.replaceAll("[^A-Za-z0-9]", "") + datasource.id;
                    datasource.siteId = actor.getSiteId();
                    datasource.projectLuid = m_params.getProjectLuid();
                    datasource.documentUri = "datasources/" + datasource.luid + ".tds";
                    datasource.document = m_tds.toStringUtf8();
                    datasource.description = m_params.getDescription();
                    datasource.extractSize = m_params.getExtractFileSize();
                    datasource.publishedBy = actor.getUsername();
                    m_state.datasources.add(datasource);
                }
                observer.onNext(PublishReducedDatasourceResponse.newBuilder()
                        .setDatasourceLuid(datasource.luid)
                        .setRequestUrl(m_state.serverUrl + "/#/site/" + actor.getSiteLuid() + "/datasources/" + datasource.id)
                        .build());
                observer.onCompleted();
            }
        };
    }
}

/*
 * The datasource service of the content stand-in (part of the stand-in for the content server's gRPC endpoint,
 * see ContentStandInServer): the data sources of ContentStandInState, documents streamed in
 * chunks of documentChunkBytes bytes.
 */
package com.vallalor.content.standin;

import com.google.protobuf.ByteString;
import com.vallalor.content.standin.ContentStandInState.DatasourceData;
import com.vallalor.domain.content.v1.DatasourceOuterClass.Datasource;
import com.vallalor.domain.content.v1.DatasourceServiceGrpc;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.GetDatasourceDocumentStreamRequest;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.GetDatasourceDocumentStreamResponse;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.GetDatasourceRequest;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.ListDatasourcesRequest;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.ListDatasourcesResponse;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The datasource service of the content stand-in.
 */
class DatasourceServiceStandIn extends DatasourceServiceGrpc.DatasourceServiceImplBase {
    private final ContentStandInState state;

    DatasourceServiceStandIn(ContentStandInState state) {
        this.state = state;
    }

    @Override
    public void getDatasource(GetDatasourceRequest request, StreamObserver<Datasource> observer) {
        DatasourceData datasource;
        synchronized (state) {
            datasource = state.datasources.stream()
                    .filter(d -> d.repositoryUrl.equals(request.getRepositoryUrl()))
                    .findFirst()
                    .orElse(null);
        }
        if (datasource == null) {
            observer.onError(Status.NOT_FOUND.withDescription("No data source " + request.getRepositoryUrl()).asRuntimeException());
            return;
        }
        observer.onNext(toProto(datasource));
        observer.onCompleted();
    }

    @Override
    public void getDatasourceDocumentStream(GetDatasourceDocumentStreamRequest request,
            StreamObserver<GetDatasourceDocumentStreamResponse> observer) {
        byte[] document;
        int chunkBytes;
        synchronized (state) {
            document = state.datasources.stream()
                    .filter(d -> d.documentUri.equals(request.getUri()))
                    .findFirst()
                    .map(d -> d.document.getBytes(StandardCharsets.UTF_8))
                    .orElse(null);
            chunkBytes = state.documentChunkBytes;
        }
        if (document == null) {
            observer.onError(Status.NOT_FOUND.withDescription("No document " + request.getUri()).asRuntimeException());
            return;
        }
        for (int start = 0; start < document.length; start += chunkBytes) {
            observer.onNext(GetDatasourceDocumentStreamResponse.newBuilder()
                    .setData(ByteString.copyFrom(document, start, Math.min(chunkBytes, document.length - start)))
                    .build());
        }
        observer.onCompleted();
    }

    @Override
    public void listDatasources(ListDatasourcesRequest request, StreamObserver<ListDatasourcesResponse> observer) {
        ListDatasourcesResponse.Builder response = ListDatasourcesResponse.newBuilder();
        try {
            synchronized (state) {
                List<DatasourceData> onSite = state.datasources.stream()
                        .filter(d -> d.siteId == request.getSiteId())
                        .sorted(Comparator.comparingLong(d -> d.id))
                        .collect(Collectors.toList());
                int start = FlowServiceStandIn.offset(request.getPageToken());
                int end = FlowServiceStandIn.end(start, request.getPageSize(), onSite.size());
                onSite.subList(start, end).forEach(d -> response.addDatasources(toProto(d)));
                response.setNextPageToken(end < onSite.size() ? String.valueOf(end) : "");
            }
        } catch (StatusRuntimeException e) {
            observer.onError(e);
            return;
        }
        observer.onNext(response.build());
        observer.onCompleted();
    }

    private static Datasource toProto(DatasourceData datasource) {
        return Datasource.newBuilder()
                .setId(datasource.id)
                .setLuid(datasource.luid)
                .setName(datasource.name)
                .setRepositoryUrl(datasource.repositoryUrl)
                .setSiteId(datasource.siteId)
                .setProjectLuid(datasource.projectLuid)
                .setDocumentUri(datasource.documentUri)
                .build();
    }
}

/*
 * Declares a gRPC client interface for the datasource service. The annotations map each method to
 * a remote call on DatasourceServiceGrpc, and each parameter annotation names the request field
 * its argument fills. Document bytes come back as an iterator of response chunks, while a single
 * data source and a page of the listing come back whole.
 */
package com.vallalor.datasource;

import com.vallalor.domain.content.v1.DatasourceOuterClass.Datasource;
import com.vallalor.domain.content.v1.DatasourceServiceGrpc;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.GetDatasourceDocumentStreamResponse;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.ListDatasourcesResponse;
import com.vallalor.grpc.clientbuilder.GrpcRemotableMethod;
import com.vallalor.grpc.clientbuilder.GrpcRemotableParam;
import com.vallalor.grpc.clientbuilder.GrpcRemotableService;

import java.util.Iterator;

/**
 * Client of the datasource service: published data sources and their documents.
 */
@GrpcRemotableService(serviceName = "datasourceservicegrpc", grpcServiceClass = DatasourceServiceGrpc.class)
public interface IDatasourceService {
    /**
     * Deadline length in seconds. As an interface field it is implicitly public static final.
     */
    int DEADLINE_DURATION_IN_SECONDS = 60;

    @GrpcRemotableMethod
    Datasource getDatasource(@GrpcRemotableParam("repository_url") String repositoryUrl);

    /**
     * @return the document's bytes in chunks, in order
     */
    @GrpcRemotableMethod
    Iterator<GetDatasourceDocumentStreamResponse> getDatasourceDocumentStream(@GrpcRemotableParam("uri") String uri);

    /**
     * Paged listing within one site; the arguments fill the request's page_size, page_token and
     * site_id fields.
     */
    @GrpcRemotableMethod
    ListDatasourcesResponse listDatasources(@GrpcRemotableParam("page_size") int pageSize,
            @GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("site_id") int siteId);
}

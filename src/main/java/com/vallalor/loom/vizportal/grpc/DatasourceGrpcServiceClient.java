/*
 * Three lookups, each made in the given edit session: one data source by repository URL, that data
 * source's document text by URI, and a page of pageSize data sources chosen by pageToken.
 */
package com.vallalor.loom.vizportal.grpc;

import com.vallalor.domain.content.v1.DatasourceOuterClass;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass;
import com.vallalor.loom.common.FlowEditSession;

import java.io.IOException;

/**
 * Reads published data sources over gRPC, as the user of an edit session.
 */
public interface DatasourceGrpcServiceClient {
    DatasourceOuterClass.Datasource getDatasource(String repositoryUrl, FlowEditSession flowEditSession) throws Exception;

    String getDatasourceDocument(String uri, FlowEditSession flowEditSession) throws IOException;

    DatasourceServiceOuterClass.ListDatasourcesResponse getDatasources(int pageSize, String pageToken, FlowEditSession flowEditSession) throws Exception;
}

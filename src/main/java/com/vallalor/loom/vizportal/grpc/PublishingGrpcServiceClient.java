package com.vallalor.loom.vizportal.grpc;

import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.vizportal.DatasourcePublishParameters;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceResponse;

/**
 * Publishes data sources over gRPC, as the user of an edit session.
 */
public interface PublishingGrpcServiceClient {
    PublishReducedDatasourceResponse publishDatasource(DatasourcePublishParameters publishParameters, String tdsString, FlowEditSession flowEditSession) throws Exception;
}

package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.doc.maestrodocument.MaestroDocument;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.Draft;
import com.vallalor.loom.restapi.client.model.DraftMetadata;
import com.vallalor.loom.restapi.client.model.FlowConnectionsEmbeddingMetadata;
import com.vallalor.loom.restapi.client.model.FlowMetadata;
import com.vallalor.loom.restapi.client.model.SaveDocParams;
import com.vallalor.loom.restapi.client.model.SetConnectionsEmbeddingModeRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("RedundantThrows")
public interface FlowsApi extends ApiClient.Api {


  /**
   * Gets associated draft metadata with a flow
   * @return DraftMetadata
   */
  @RequestLine("GET /api/flows/{flowLuid}/associatedDraft")
  @Headers({
    "Accept: */*",
  })
  DraftMetadata getAssociatedDraft(@Param("flowLuid") String flowLuid);


  /**
   * Queries whether connections are embedded in the given Flow
   * @return FlowConnectionsEmbeddingMetadata
   */
  @RequestLine("GET /api/flows/{flowLuid}/connectionsEmbeddingMetadata")
  @Headers({
    "Accept: */*",
  })
  FlowConnectionsEmbeddingMetadata getConnectionsEmbeddingMetadata(@Param("flowLuid") String flowLuid);


  /**
   * Gets a Maestro document
   * @param localFile localFile (required)
   * @return MaestroDocument
   */
  @RequestLine("GET /api/flows?localFile={localFile}")
  @Headers({
    "Accept: */*",
  })
  MaestroDocument getDoc(@Param("localFile") String localFile);

    /**
   * Gets a Maestro document
   * Note, this is equivalent to the other <code>getDoc</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetDocQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * @return MaestroDocument
   */
  @RequestLine("GET /api/flows?localFile={localFile}")
  @Headers({
    "Accept: */*",
  })
  MaestroDocument getDoc(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Gets the Maestro draft
   * @return Draft
   */
  @RequestLine("GET /api/flows/{flowLuid}/draft")
  @Headers({
    "Accept: */*",
  })
  Draft getFlowDraft(@Param("flowLuid") String flowLuid);


  /**
   * Gets flows matching the given filters
   * @param filters Filter string represents filter options for flows (required)
   * @return List&lt;FlowMetadata&gt;
   */
  @RequestLine("GET /api/flows/search?filters={filters}")
  @Headers({
    "Accept: */*",
  })
  List<FlowMetadata> getFlows1(@Param("filters") Object filters);

    /**
   * Gets flows matching the given filters
   * Note, this is equivalent to the other <code>getFlows1</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetFlows1QueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * @return List&lt;FlowMetadata&gt;
   */
  @RequestLine("GET /api/flows/search?filters={filters}")
  @Headers({
    "Accept: */*",
  })
  List<FlowMetadata> getFlows1(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Call this method to report PLT metrics.
   * @param reportPltMetricsRequest  (required)
   */
  @RequestLine("POST /api/flows/reportPltMetrics")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void reportPltMetricsUsingPOST(Map<String, Integer> reportPltMetricsRequest);


  /**
   * Saves a Maestro document
   * @param localFile localFile (required)
   * @param saveDocParams  (required)
   * @return MaestroDocument
   */
  @RequestLine("POST /api/flows?localFile={localFile}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  MaestroDocument saveDoc(@Param("localFile") String localFile, SaveDocParams saveDocParams);

    /**
   * Saves a Maestro document
   * Note, this is equivalent to the other <code>saveDoc</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SaveDocQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * @param saveDocParams  (required)
   * @return MaestroDocument
   */
  @RequestLine("POST /api/flows?localFile={localFile}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  MaestroDocument saveDoc(SaveDocParams saveDocParams, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Changes the embedding mode of the connections in the Flow.
   * @param flowLuid flowLuid (required)
   * @param setConnectionsEmbeddingModeRequest  (required)
   * @return FlowConnectionsEmbeddingMetadata
   */
  @RequestLine("PUT /api/flows/{flowLuid}/setConnectionEmbeddingMode")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  FlowConnectionsEmbeddingMetadata setConnectionEmbeddingMode(@Param("flowLuid") String flowLuid, SetConnectionsEmbeddingModeRequest setConnectionsEmbeddingModeRequest);



  class GetDocQueryParams extends HashMap<String, Object> {
    public GetDocQueryParams localFile(final String value) {
      put("localFile", EncodingUtils.encode(value));
      return this;
    }
}

  class GetFlows1QueryParams extends HashMap<String, Object> {
    public GetFlows1QueryParams filters(final Object value) {
      put("filters", EncodingUtils.encode(value));
      return this;
    }
}

  class SaveDocQueryParams extends HashMap<String, Object> {
    public SaveDocQueryParams localFile(final String value) {
      put("localFile", EncodingUtils.encode(value));
      return this;
    }
}
}

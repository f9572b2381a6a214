package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.doc.fileformat.LoomDoc;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.NodeRequestParams;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("RedundantThrows")
public interface NodesApi extends ApiClient.Api {


  /**
   * loads an encoded node
   * @param draftLuid draftLuid (required)
   * @param route route (required)
   * @param nodeRequestParams  (required)
   * @return LoomDoc
   */
  @RequestLine("POST /api/nodes/load?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json;charset&#x3D;UTF-8",
  })
  LoomDoc load(@Param("draftLuid") String draftLuid, @Param("route") String route, NodeRequestParams nodeRequestParams);

    /**
   * loads an encoded node
   * Note, this is equivalent to the other <code>load</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link LoadQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>draftLuid - draftLuid (required)</li>
   * <li>route - route (required)</li>
   * </ul>
   * @param nodeRequestParams  (required)
   * 
   * @return LoomDoc
   */
  @RequestLine("POST /api/nodes/load?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json;charset&#x3D;UTF-8",
  })
  LoomDoc load(NodeRequestParams nodeRequestParams, @QueryMap(encoded=true) Map<String, Object> queryParams);



  class LoadQueryParams extends HashMap<String, Object> {
    public LoadQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    public LoadQueryParams route(final String value) {
      put("__route", EncodingUtils.encode(value));
      return this;
    }
}
}

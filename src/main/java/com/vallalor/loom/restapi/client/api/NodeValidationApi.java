package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.NodeValidationRequest;
import com.vallalor.loom.restapi.client.model.NodeValidationResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("RedundantThrows")
public interface NodeValidationApi extends ApiClient.Api {


  /**
   * Validate node
   * @param draftLuid draftLuid (required)
   * @param route route (required)
   * @param nodeValidationRequest  (required)
   * @return NodeValidationResponse
   */
  @RequestLine("POST /api/nodeValidation?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  NodeValidationResponse validateNode(@Param("draftLuid") String draftLuid, @Param("route") String route, NodeValidationRequest nodeValidationRequest);

    /**
   * Validate node
   * Note, this is equivalent to the other <code>validateNode</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ValidateNodeQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>draftLuid - draftLuid (required)</li>
   * <li>route - route (required)</li>
   * </ul>
   * @param nodeValidationRequest  (required)
   * 
   * @return NodeValidationResponse
   */
  @RequestLine("POST /api/nodeValidation?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  NodeValidationResponse validateNode(NodeValidationRequest nodeValidationRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);



  class ValidateNodeQueryParams extends HashMap<String, Object> {
    public ValidateNodeQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    public ValidateNodeQueryParams route(final String value) {
      put("__route", EncodingUtils.encode(value));
      return this;
    }
}
}

package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.MruFlowsMetadata;

import feign.Headers;
import feign.RequestLine;

@SuppressWarnings("RedundantThrows")
public interface MruFlowsApi extends ApiClient.Api {


  /**
   * Gets the mru flows metadata.
   * @return MruFlowsMetadata
   */
  @RequestLine("GET /api/mruFlows")
  @Headers({
    "Accept: */*",
  })
  MruFlowsMetadata getMruDocsMetadata();


  /**
   * Saves the mru flows metadata.
   * @param mruFlowsMetadata  (required)
   * @return Boolean
   */
  @RequestLine("POST /api/mruFlows")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Boolean saveMruDocsMetadata(MruFlowsMetadata mruFlowsMetadata);



}

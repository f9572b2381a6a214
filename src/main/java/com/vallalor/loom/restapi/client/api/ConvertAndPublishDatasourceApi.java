/*
 * Feign client with one POST that sends a datasource conversion-and-publish request model as JSON
 * and returns the decoded response model.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.ConvertAndPublishDatasourceRequest;
import com.vallalor.loom.restapi.client.model.ConvertAndPublishDatasourceResponse;

import feign.Headers;
import feign.RequestLine;

public interface ConvertAndPublishDatasourceApi extends ApiClient.Api {

  /**
   * The path has no variables; everything the server receives travels in the body.
   */
  @RequestLine("POST /api/convertAndPublishDatasource")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConvertAndPublishDatasourceResponse convertAndPublishDatasource(ConvertAndPublishDatasourceRequest convertAndPublishDatasourceRequest);

}

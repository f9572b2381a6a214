/*
 * Fetches the server's list of supported functions with one bodiless GET to /api/functions,
 * decoded into a FunctionResponse.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.FunctionResponse;

import feign.Headers;
import feign.RequestLine;

/**
 * It takes no parameters, so every call sends the same request.
 */
@SuppressWarnings("RedundantThrows")
public interface FunctionsApi extends ApiClient.Api {


  /**
   * Retrieve the list of supported functions
   * @return FunctionResponse
   */
  @RequestLine("GET /api/functions")
  @Headers({
    "Accept: */*",
  })
  FunctionResponse getFunctions();



}

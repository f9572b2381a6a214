/*
 * Asks the server process to shut down with a bodiless POST to /api/management/shutdown and
 * returns no result.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;

import feign.Headers;
import feign.RequestLine;

@SuppressWarnings("RedundantThrows")
public interface ManagementApi extends ApiClient.Api {


  /**
   * Shutdown the process.
   */
  @RequestLine("POST /api/management/shutdown")
  @Headers({
    "Accept: application/json",
  })
  void shutdown();



}

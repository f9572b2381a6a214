/*
 * Polls server status with a bodiless GET to /check_status and returns the raw response body as a
 * String.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;

import feign.Headers;
import feign.RequestLine;

@SuppressWarnings("RedundantThrows")
public interface HealthApi extends ApiClient.Api {


  /**
   * Returns the server status.
   * @return String
   */
  @RequestLine("GET /check_status")
  @Headers({
    "Accept: */*",
  })
  String checkStatus();



}

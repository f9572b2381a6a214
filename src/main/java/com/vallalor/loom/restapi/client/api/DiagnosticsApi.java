/*
 * Feign client for a GET on /diagnostics, outside the /api prefix, returning a decoded diagnostics
 * view model.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.DiagnosticsViewModel;

import feign.Headers;
import feign.RequestLine;

public interface DiagnosticsApi extends ApiClient.Api {

  @RequestLine("GET /diagnostics")
  @Headers({
    "Accept: */*",
  })
  DiagnosticsViewModel diagnostics();

}

/*
 * Feign client with one argument-free GET that returns desktop application info decoded from the
 * response.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.nativeapi.presmodels.GetTableauDesktopInfoResultPresModel;
import com.vallalor.loom.restapi.client.ApiClient;

import feign.Headers;
import feign.RequestLine;

public interface DesktopIntegrationApi extends ApiClient.Api {

  @RequestLine("GET /api/desktopIntegration/tableauInfo")
  @Headers({
    "Accept: */*",
  })
  GetTableauDesktopInfoResultPresModel getTableauInfo();

}

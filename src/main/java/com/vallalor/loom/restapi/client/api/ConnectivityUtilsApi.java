/*
 * Feign client for one connectivity endpoint that posts a params model as JSON and decodes a
 * connection type group from the reply.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.ConnectionTypeGroupPresModel;
import com.vallalor.loom.restapi.client.model.GetConnectRegistryConnectionsParamsPresModel;

import feign.Headers;
import feign.RequestLine;

public interface ConnectivityUtilsApi extends ApiClient.Api {

  /**
   * The path has no placeholders, so the body argument is the only input.
   */
  @RequestLine("POST /api/connectivity-utils/getConnectRegistryConnections")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectionTypeGroupPresModel getConnectRegistryConnections(GetConnectRegistryConnectionsParamsPresModel getConnectRegistryConnectionsParams);

}

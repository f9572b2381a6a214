/*
 * Feign client that reads and updates credentials data per script type, where one path serves GET
 * for reading and POST for updating.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.CredentialsData;
import com.vallalor.loom.restapi.client.model.UpdateCredentialsDataRequest;
import com.vallalor.loom.restapi.client.model.UpdateCredentialsDataResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ExtensibilityApi extends ApiClient.Api {

  /**
   * scriptType fills the last path segment; this GET sends no body.
   */
  @RequestLine("GET /api/extensibility/credentials/{scriptType}")
  @Headers({
    "Accept: */*",
  })
  CredentialsData getCredentials(@Param("scriptType") String scriptType);

  /**
   * Same path as getCredentials; the update model is the JSON body and the reply decodes into its
   * own response type.
   */
  @RequestLine("POST /api/extensibility/credentials/{scriptType}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  UpdateCredentialsDataResponse updateCredentials(@Param("scriptType") String scriptType, UpdateCredentialsDataRequest updateCredentialsDataRequest);

}

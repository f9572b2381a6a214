package com.vallalor.loom.restapi.client;

import com.vallalor.loom.restapi.client.api.VizportalApiApi;
import com.vallalor.loom.restapi.client.util.HttpUtils;

/**
 * Client of the local REST API server, for the APIs that the command-line code uses.
 */
public class LoomApiClient {

  private final VizportalApiApi vizportalApiApi;

  /**
   * @param basePath the server's base URL, such as {@code http://localhost:8080}
   */
  public LoomApiClient(String basePath) {
    ApiClient apiClient = HttpUtils.createClient().setBasePath(basePath);
    vizportalApiApi = apiClient.buildClient(VizportalApiApi.class);
  }

  public VizportalApiApi getVizportalApiApi() {
    return vizportalApiApi;
  }
}

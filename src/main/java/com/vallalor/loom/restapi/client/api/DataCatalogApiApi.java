/*
 * Feign client that sends a raw string body to one fixed /api/dataCatalogApi path, with one method
 * for each of seven HTTP verbs: GET, HEAD, POST, PUT, PATCH, DELETE and OPTIONS. Each method
 * decodes its reply as a Json model.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.Json;

import feign.Headers;
import feign.RequestLine;

public interface DataCatalogApiApi extends ApiClient.Api {

  @RequestLine("GET /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: */*",
    "Accept: */*",
  })
  Json proxyEndpoint(String body);

  @RequestLine("HEAD /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Json proxyEndpoint1(String body);

  @RequestLine("POST /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Json proxyEndpoint2(String body);

  @RequestLine("PUT /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Json proxyEndpoint3(String body);

  @RequestLine("PATCH /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Json proxyEndpoint4(String body);

  @RequestLine("DELETE /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: */*",
    "Accept: */*",
  })
  Json proxyEndpoint5(String body);

  @RequestLine("OPTIONS /api/dataCatalogApi/**")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Json proxyEndpoint6(String body);

}

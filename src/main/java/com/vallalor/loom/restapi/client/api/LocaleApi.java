/*
 * Asks the server for the operating-system user's locale through one bodiless GET, decoded into an
 * OsUserLocaleResponse.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.OsUserLocaleResponse;

import feign.Headers;
import feign.RequestLine;

/**
 * The request carries no locale of its own, so the answer comes only from the server.
 */
@SuppressWarnings("RedundantThrows")
public interface LocaleApi extends ApiClient.Api {


  /**
   * Returns OS user locale
   * @return OsUserLocaleResponse
   */
  @RequestLine("GET /api/locale/osUserLocale")
  @Headers({
    "Accept: */*",
  })
  OsUserLocaleResponse osUserLocale();



}

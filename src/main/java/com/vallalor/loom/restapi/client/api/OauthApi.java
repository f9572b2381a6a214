/*
 * Drives OAuth sign-in for connectors through three Feign calls under /api/oauth. authenticate
 * POSTs a JSON AuthenticateParamsPresModel and decodes the outcome, and cancelAuthentication sends
 * a DELETE to abandon a pending authentication. listOAuthCredentials GETs the stored credential
 * list. cancelAuthentication carries no identifier, so it cannot name which authentication to
 * stop.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.nativeapi.presmodels.AuthenticateParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.AuthenticateResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.CancelAuthenticationResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ListOAuthCredentialsResultPresModel;
import com.vallalor.loom.restapi.client.ApiClient;

import feign.Headers;
import feign.RequestLine;

/**
 * Only authenticate declares a Content-Type, because it is the only method that sends a body.
 */
@SuppressWarnings("RedundantThrows")
public interface OauthApi extends ApiClient.Api {


  /**
   * Authenticate or login a particular connector to validate the credentials
   * @param authenticateParamsPresModel  (required)
   * @return AuthenticateResultPresModel
   */
  @RequestLine("POST /api/oauth/authenticate")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  AuthenticateResultPresModel authenticate(AuthenticateParamsPresModel authenticateParamsPresModel);


  /**
   * Cancel a pending authentication
   * @return CancelAuthenticationResultPresModel
   */
  @RequestLine("DELETE /api/oauth/cancelAuthentication")
  @Headers({
    "Accept: */*",
  })
  CancelAuthenticationResultPresModel cancelAuthentication();


  /**
   * List OAuth credentials
   * @return ListOAuthCredentialsResultPresModel
   */
  @RequestLine("GET /api/oauth/listOAuthCredentials")
  @Headers({
    "Accept: */*",
  })
  ListOAuthCredentialsResultPresModel listOAuthCredentials();



}

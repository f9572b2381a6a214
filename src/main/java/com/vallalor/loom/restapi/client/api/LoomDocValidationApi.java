package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.LoomDocValidationRequest;
import com.vallalor.loom.restapi.client.model.LoomDocValidationResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("RedundantThrows")
public interface LoomDocValidationApi extends ApiClient.Api {


  /**
   * Validate LoomDoc
   * @param draftLuid draftLuid (required)
   * @param route route (required)
   * @param actorInitialized actor.initialized (optional)
   * @param actorSerializedSize actor.serializedSize (optional)
   * @param actorSessionId actor.sessionId (optional)
   * @param actorSessionIdBytesValidUtf8 actor.sessionIdBytes.validUtf8 (optional)
   * @param actorSiteId actor.siteId (optional)
   * @param actorSiteLuid actor.siteLuid (optional)
   * @param actorSiteLuidBytesValidUtf8 actor.siteLuidBytes.validUtf8 (optional)
   * @param actorUnknownFieldsInitialized actor.unknownFields.initialized (optional)
   * @param actorUnknownFieldsSerializedSize actor.unknownFields.serializedSize (optional)
   * @param actorUnknownFieldsSerializedSizeAsMessageSet actor.unknownFields.serializedSizeAsMessageSet (optional)
   * @param actorUserId actor.userId (optional)
   * @param actorUserLuid actor.userLuid (optional)
   * @param actorUserLuidBytesValidUtf8 actor.userLuidBytes.validUtf8 (optional)
   * @param actorUsername actor.username (optional)
   * @param actorUsernameBytesValidUtf8 actor.usernameBytes.validUtf8 (optional)
   * @param workgroupSessionId workgroupSessionId (optional)
   * @param xsrfToken xsrfToken (optional)
   * @param validateLoomDocRequest  (required)
   * @return LoomDocValidationResponse
   */
  @RequestLine("POST /api/loomDocValidation?draftLuid={draftLuid}&__route={route}&actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  LoomDocValidationResponse validateLoomDoc(@Param("draftLuid") String draftLuid, @Param("route") String route, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, LoomDocValidationRequest validateLoomDocRequest);

    /**
   * Validate LoomDoc
   * Note, this is equivalent to the other <code>validateLoomDoc</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ValidateLoomDocQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>actorInitialized - actor.initialized (optional)</li>
   * <li>actorSerializedSize - actor.serializedSize (optional)</li>
   * <li>actorSessionId - actor.sessionId (optional)</li>
   * <li>actorSessionIdBytesValidUtf8 - actor.sessionIdBytes.validUtf8 (optional)</li>
   * <li>actorSiteId - actor.siteId (optional)</li>
   * <li>actorSiteLuid - actor.siteLuid (optional)</li>
   * <li>actorSiteLuidBytesValidUtf8 - actor.siteLuidBytes.validUtf8 (optional)</li>
   * <li>actorUnknownFieldsInitialized - actor.unknownFields.initialized (optional)</li>
   * <li>actorUnknownFieldsSerializedSize - actor.unknownFields.serializedSize (optional)</li>
   * <li>actorUnknownFieldsSerializedSizeAsMessageSet - actor.unknownFields.serializedSizeAsMessageSet (optional)</li>
   * <li>actorUserId - actor.userId (optional)</li>
   * <li>actorUserLuid - actor.userLuid (optional)</li>
   * <li>actorUserLuidBytesValidUtf8 - actor.userLuidBytes.validUtf8 (optional)</li>
   * <li>actorUsername - actor.username (optional)</li>
   * <li>actorUsernameBytesValidUtf8 - actor.usernameBytes.validUtf8 (optional)</li>
   * <li>draftLuid - draftLuid (required)</li>
   * <li>route - route (required)</li>
   * <li>workgroupSessionId - workgroupSessionId (optional)</li>
   * <li>xsrfToken - xsrfToken (optional)</li>
   * </ul>
   * @param validateLoomDocRequest  (required)
   * 
   * @return LoomDocValidationResponse
   */
  @RequestLine("POST /api/loomDocValidation?draftLuid={draftLuid}&__route={route}&actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  LoomDocValidationResponse validateLoomDoc(LoomDocValidationRequest validateLoomDocRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);



  class ValidateLoomDocQueryParams extends HashMap<String, Object> {
    public ValidateLoomDocQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams route(final String value) {
      put("__route", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }
    public ValidateLoomDocQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
}
}

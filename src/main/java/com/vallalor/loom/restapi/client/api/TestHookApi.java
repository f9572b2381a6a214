package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.SessionInfoResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface TestHookApi extends ApiClient.Api {


  /**
   * Get the native pid of a Maestro Server.
   * @return Integer
   */
  @RequestLine("GET /api/testHook/nativePid")
  @Headers({
    "Accept: */*",
  })
  Integer nativePid();

  /**
   * Method  testGetRedisConfig
   * @param configName  (required)
   * @return String
   */
  @RequestLine("GET /api/testHook/testGetRedisConfig?configName={configName}")
  @Headers({
    "Accept: */*",
  })
  String testGetRedisConfig(@Param("configName") String configName);

  /**
   * Method  testGetRedisConfig
   * Note, this is equivalent to the other <code>testGetRedisConfig</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return String
   */
  @RequestLine("GET /api/testHook/testGetRedisConfig?configName={configName}")
  @Headers({
    "Accept: */*",
  })
  String testGetRedisConfig(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>testGetRedisConfig</code> method in a fluent style.
   */
  public static class TestGetRedisConfigQueryParams extends HashMap<String, Object> {
    public TestGetRedisConfigQueryParams configName(final String value) {
      put("configName", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * testInitSession.
   * @param serviceConfig  (required)
   * @param sessionId  (required)
   * @param userAgent  (optional)
   * @param userLanguage  (optional)
   * @return SessionInfoResponse
   */
  @RequestLine("GET /api/testHook/testInitSession?serviceConfig={serviceConfig}&sessionId={sessionId}&userAgent={userAgent}&userLanguage={userLanguage}")
  @Headers({
    "Accept: */*",
  })
  SessionInfoResponse testInitSession(@Param("serviceConfig") String serviceConfig, @Param("sessionId") String sessionId, @Param("userAgent") String userAgent, @Param("userLanguage") String userLanguage);

  /**
   * testInitSession.
   * Note, this is equivalent to the other <code>testInitSession</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return SessionInfoResponse
   */
  @RequestLine("GET /api/testHook/testInitSession?serviceConfig={serviceConfig}&sessionId={sessionId}&userAgent={userAgent}&userLanguage={userLanguage}")
  @Headers({
    "Accept: */*",
  })
  SessionInfoResponse testInitSession(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>testInitSession</code> method in a fluent style.
   */
  public static class TestInitSessionQueryParams extends HashMap<String, Object> {
    public TestInitSessionQueryParams serviceConfig(final String value) {
      put("serviceConfig", EncodingUtils.encode(value));
      return this;
    }
    public TestInitSessionQueryParams sessionId(final String value) {
      put("sessionId", EncodingUtils.encode(value));
      return this;
    }
    public TestInitSessionQueryParams userAgent(final String value) {
      put("userAgent", EncodingUtils.encode(value));
      return this;
    }
    public TestInitSessionQueryParams userLanguage(final String value) {
      put("userLanguage", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * testRemoveSession.
   * delete a session from session manager
   * @param sessionId  (required)
   * @return SessionInfoResponse
   */
  @RequestLine("GET /api/testHook/testRemoveSession?sessionId={sessionId}")
  @Headers({
    "Accept: */*",
  })
  SessionInfoResponse testRemoveSession(@Param("sessionId") String sessionId);

  /**
   * testRemoveSession.
   * Note, this is equivalent to the other <code>testRemoveSession</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return SessionInfoResponse
   */
  @RequestLine("GET /api/testHook/testRemoveSession?sessionId={sessionId}")
  @Headers({
    "Accept: */*",
  })
  SessionInfoResponse testRemoveSession(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>testRemoveSession</code> method in a fluent style.
   */
  public static class TestRemoveSessionQueryParams extends HashMap<String, Object> {
    public TestRemoveSessionQueryParams sessionId(final String value) {
      put("sessionId", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Method  testSetRedisConfig
   * @param configName  (required)
   * @param configValue  (required)
   * @return String
   */
  @RequestLine("PUT /api/testHook/testSetRedisConfig?configName={configName}&configValue={configValue}")
  @Headers({
    "Accept: */*",
  })
  String testSetRedisConfig(@Param("configName") String configName, @Param("configValue") String configValue);

  /**
   * Method  testSetRedisConfig
   * Note, this is equivalent to the other <code>testSetRedisConfig</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return String
   */
  @RequestLine("PUT /api/testHook/testSetRedisConfig?configName={configName}&configValue={configValue}")
  @Headers({
    "Accept: */*",
  })
  String testSetRedisConfig(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>testSetRedisConfig</code> method in a fluent style.
   */
  public static class TestSetRedisConfigQueryParams extends HashMap<String, Object> {
    public TestSetRedisConfigQueryParams configName(final String value) {
      put("configName", EncodingUtils.encode(value));
      return this;
    }
    public TestSetRedisConfigQueryParams configValue(final String value) {
      put("configValue", EncodingUtils.encode(value));
      return this;
    }
  }
}

package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.AnalyzerCacheRequest;
import com.vallalor.loom.restapi.client.model.AnalyzerRequestResponse;
import com.vallalor.loom.restapi.client.model.AvailableSemanticRolesResponse;
import com.vallalor.loom.restapi.client.model.CacheRequestMsg;
import com.vallalor.loom.restapi.client.model.CacheRequestResponse;
import com.vallalor.loom.restapi.client.model.CompositeAnalyzerRequest;
import com.vallalor.loom.restapi.client.model.CompositeAnalyzerResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public interface CacheOperationsApi extends ApiClient.Api {

    /**
     * cacheRequest
     * 
     * @param cacheRequestMsg  (required)
     * @param actorInitialized  (required, default to null)
     * @param actorSerializedSize  (required, default to null)
     * @param actorSessionId  (required)
     * @param actorSessionIdBytesValidUtf8  (required, default to null)
     * @param actorSiteId  (required)
     * @param actorSiteLuid  (required)
     * @param actorSiteLuidBytesValidUtf8  (required, default to null)
     * @param actorUnknownFieldsInitialized  (required, default to null)
     * @param actorUnknownFieldsSerializedSize  (required, default to null)
     * @param actorUnknownFieldsSerializedSizeAsMessageSet  (required, default to null)
     * @param actorUserId  (required)
     * @param actorUserLuid  (required)
     * @param actorUserLuidBytesValidUtf8  (required, default to null)
     * @param actorUsername  (required)
     * @param actorUsernameBytesValidUtf8  (required, default to null)
     * @param workgroupSessionId  (required)
     * @param xsrfToken  (required)
     * @param draftLuid  (required)
     * @param route  (required)
     * @return CacheRequestResponse
     */
    @RequestLine("POST /api/cacheOperations?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    CacheRequestResponse cacheRequest(CacheRequestMsg cacheRequestMsg, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, @Param("draftLuid") String draftLuid, @Param("route") String route);
      
    /**
     * cacheRequest
     * Note, this is equivalent to the other <code>cacheRequest</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link CacheRequestQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param cacheRequestMsg  (required)
     * @param queryParams Map of query parameters as name-value pairs
     * @return CacheRequestResponse
     */
    @RequestLine("POST /api/cacheOperations?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    CacheRequestResponse cacheRequest(CacheRequestMsg cacheRequestMsg, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * getSemanticRoles
     * 
     * @param actorInitialized  (required, default to null)
     * @param actorSerializedSize  (required, default to null)
     * @param actorSessionId  (required)
     * @param actorSessionIdBytesValidUtf8  (required, default to null)
     * @param actorSiteId  (required)
     * @param actorSiteLuid  (required)
     * @param actorSiteLuidBytesValidUtf8  (required, default to null)
     * @param actorUnknownFieldsInitialized  (required, default to null)
     * @param actorUnknownFieldsSerializedSize  (required, default to null)
     * @param actorUnknownFieldsSerializedSizeAsMessageSet  (required, default to null)
     * @param actorUserId  (required)
     * @param actorUserLuid  (required)
     * @param actorUserLuidBytesValidUtf8  (required, default to null)
     * @param actorUsername  (required)
     * @param actorUsernameBytesValidUtf8  (required, default to null)
     * @param workgroupSessionId  (required)
     * @param xsrfToken  (required)
     * @param draftLuid  (required)
     * @param route  (required)
     * @return AvailableSemanticRolesResponse
     */
    @RequestLine("GET /api/cacheOperations/getSemanticRoles?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: application/json;charset&#x3D;UTF-8"
    })
    AvailableSemanticRolesResponse getSemanticRoles(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, @Param("draftLuid") String draftLuid, @Param("route") String route);
      
    /**
     * getSemanticRoles
     * Note, this is equivalent to the other <code>getSemanticRoles</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link GetSemanticRolesQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * @return AvailableSemanticRolesResponse
     */
    @RequestLine("GET /api/cacheOperations/getSemanticRoles?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: application/json;charset&#x3D;UTF-8"
    })
    AvailableSemanticRolesResponse getSemanticRoles(@QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * getSemanticRolesPreview
     * 
     * @param actorInitialized  (required, default to null)
     * @param actorSerializedSize  (required, default to null)
     * @param actorSessionId  (required)
     * @param actorSessionIdBytesValidUtf8  (required, default to null)
     * @param actorSiteId  (required)
     * @param actorSiteLuid  (required)
     * @param actorSiteLuidBytesValidUtf8  (required, default to null)
     * @param actorUnknownFieldsInitialized  (required, default to null)
     * @param actorUnknownFieldsSerializedSize  (required, default to null)
     * @param actorUnknownFieldsSerializedSizeAsMessageSet  (required, default to null)
     * @param actorUserId  (required)
     * @param actorUserLuid  (required)
     * @param actorUserLuidBytesValidUtf8  (required, default to null)
     * @param actorUsername  (required)
     * @param actorUsernameBytesValidUtf8  (required, default to null)
     * @param workgroupSessionId  (required)
     * @param xsrfToken  (required)
     * @param draftLuid  (required)
     * @param route  (required)
     * @return AvailableSemanticRolesResponse
     */
    @RequestLine("GET /api/cacheOperations/getSemanticRolesPreview?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: application/json;charset&#x3D;UTF-8"
    })
    AvailableSemanticRolesResponse getSemanticRolesPreview(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, @Param("draftLuid") String draftLuid, @Param("route") String route);
      
    /**
     * getSemanticRolesPreview
     * Note, this is equivalent to the other <code>getSemanticRolesPreview</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link GetSemanticRolesPreviewQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * @return AvailableSemanticRolesResponse
     */
    @RequestLine("GET /api/cacheOperations/getSemanticRolesPreview?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: application/json;charset&#x3D;UTF-8"
    })
    AvailableSemanticRolesResponse getSemanticRolesPreview(@QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * runAnalyzerOnCacheRequest
     * 
     * @param analyzerCacheRequest  (required)
     * @param actorInitialized  (required, default to null)
     * @param actorSerializedSize  (required, default to null)
     * @param actorSessionId  (required)
     * @param actorSessionIdBytesValidUtf8  (required, default to null)
     * @param actorSiteId  (required)
     * @param actorSiteLuid  (required)
     * @param actorSiteLuidBytesValidUtf8  (required, default to null)
     * @param actorUnknownFieldsInitialized  (required, default to null)
     * @param actorUnknownFieldsSerializedSize  (required, default to null)
     * @param actorUnknownFieldsSerializedSizeAsMessageSet  (required, default to null)
     * @param actorUserId  (required)
     * @param actorUserLuid  (required)
     * @param actorUserLuidBytesValidUtf8  (required, default to null)
     * @param actorUsername  (required)
     * @param actorUsernameBytesValidUtf8  (required, default to null)
     * @param workgroupSessionId  (required)
     * @param xsrfToken  (required)
     * @param draftLuid  (required)
     * @param route  (required)
     * @return AnalyzerRequestResponse
     */
    @RequestLine("POST /api/cacheOperations/runAnalyzerOnCacheRequest?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    AnalyzerRequestResponse runAnalyzerOnCacheRequest(AnalyzerCacheRequest analyzerCacheRequest, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, @Param("draftLuid") String draftLuid, @Param("route") String route);
      
    /**
     * runAnalyzerOnCacheRequest
     * Note, this is equivalent to the other <code>runAnalyzerOnCacheRequest</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link RunAnalyzerOnCacheRequestQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param analyzerCacheRequest  (required)
     * @param queryParams Map of query parameters as name-value pairs
     * @return AnalyzerRequestResponse
     */
    @RequestLine("POST /api/cacheOperations/runAnalyzerOnCacheRequest?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    AnalyzerRequestResponse runAnalyzerOnCacheRequest(AnalyzerCacheRequest analyzerCacheRequest, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * runCompositeAnalyzerRequest
     * 
     * @param compositeAnalyzerRequest  (required)
     * @param actorInitialized  (required, default to null)
     * @param actorSerializedSize  (required, default to null)
     * @param actorSessionId  (required)
     * @param actorSessionIdBytesValidUtf8  (required, default to null)
     * @param actorSiteId  (required)
     * @param actorSiteLuid  (required)
     * @param actorSiteLuidBytesValidUtf8  (required, default to null)
     * @param actorUnknownFieldsInitialized  (required, default to null)
     * @param actorUnknownFieldsSerializedSize  (required, default to null)
     * @param actorUnknownFieldsSerializedSizeAsMessageSet  (required, default to null)
     * @param actorUserId  (required)
     * @param actorUserLuid  (required)
     * @param actorUserLuidBytesValidUtf8  (required, default to null)
     * @param actorUsername  (required)
     * @param actorUsernameBytesValidUtf8  (required, default to null)
     * @param workgroupSessionId  (required)
     * @param xsrfToken  (required)
     * @param draftLuid  (required)
     * @param route  (required)
     * @return CompositeAnalyzerResponse
     */
    @RequestLine("POST /api/cacheOperations/runCompositeAnalyzer?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    CompositeAnalyzerResponse runCompositeAnalyzerRequest(CompositeAnalyzerRequest compositeAnalyzerRequest, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken, @Param("draftLuid") String draftLuid, @Param("route") String route);
      
    /**
     * runCompositeAnalyzerRequest
     * Note, this is equivalent to the other <code>runCompositeAnalyzerRequest</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link RunCompositeAnalyzerRequestQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param compositeAnalyzerRequest  (required)
     * @param queryParams Map of query parameters as name-value pairs
     * @return CompositeAnalyzerResponse
     */
    @RequestLine("POST /api/cacheOperations/runCompositeAnalyzer?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}&draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*"
    })
    CompositeAnalyzerResponse runCompositeAnalyzerRequest(CompositeAnalyzerRequest compositeAnalyzerRequest, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * A convenience class for generating query parameters for the
     * <code>cacheRequest</code> method in a fluent style.
     */
    class CacheRequestQueryParams extends HashMap<String, Object> {
      public CacheRequestQueryParams actorInitialized(final Boolean value) {
        put("actor.initialized", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSerializedSize(final Integer value) {
        put("actor.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSessionId(final String value) {
        put("actor.sessionId", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
        put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSiteId(final Integer value) {
        put("actor.siteId", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSiteLuid(final String value) {
        put("actor.siteLuid", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
        put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUnknownFieldsInitialized(final Boolean value) {
        put("actor.unknownFields.initialized", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
        put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
        put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUserId(final Integer value) {
        put("actor.userId", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUserLuid(final String value) {
        put("actor.userLuid", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
        put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUsername(final String value) {
        put("actor.username", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
        put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams workgroupSessionId(final String value) {
        put("workgroupSessionId", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams xsrfToken(final String value) {
        put("xsrfToken", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams draftLuid(final String value) {
        put("draftLuid", EncodingUtils.encode(value));
        return this;
      }
      public CacheRequestQueryParams route(final String value) {
        put("__route", EncodingUtils.encode(value));
        return this;
      }
    }

    /**
     * A convenience class for generating query parameters for the
     * <code>getSemanticRoles</code> method in a fluent style.
     */
    class GetSemanticRolesQueryParams extends HashMap<String, Object> {
      public GetSemanticRolesQueryParams actorInitialized(final Boolean value) {
        put("actor.initialized", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSerializedSize(final Integer value) {
        put("actor.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSessionId(final String value) {
        put("actor.sessionId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
        put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSiteId(final Integer value) {
        put("actor.siteId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSiteLuid(final String value) {
        put("actor.siteLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
        put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUnknownFieldsInitialized(final Boolean value) {
        put("actor.unknownFields.initialized", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
        put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
        put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUserId(final Integer value) {
        put("actor.userId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUserLuid(final String value) {
        put("actor.userLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
        put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUsername(final String value) {
        put("actor.username", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
        put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams workgroupSessionId(final String value) {
        put("workgroupSessionId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams xsrfToken(final String value) {
        put("xsrfToken", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams draftLuid(final String value) {
        put("draftLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesQueryParams route(final String value) {
        put("__route", EncodingUtils.encode(value));
        return this;
      }
    }

    /**
     * A convenience class for generating query parameters for the
     * <code>getSemanticRolesPreview</code> method in a fluent style.
     */
    class GetSemanticRolesPreviewQueryParams extends HashMap<String, Object> {
      public GetSemanticRolesPreviewQueryParams actorInitialized(final Boolean value) {
        put("actor.initialized", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSerializedSize(final Integer value) {
        put("actor.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSessionId(final String value) {
        put("actor.sessionId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
        put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSiteId(final Integer value) {
        put("actor.siteId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSiteLuid(final String value) {
        put("actor.siteLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
        put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUnknownFieldsInitialized(final Boolean value) {
        put("actor.unknownFields.initialized", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
        put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
        put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUserId(final Integer value) {
        put("actor.userId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUserLuid(final String value) {
        put("actor.userLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
        put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUsername(final String value) {
        put("actor.username", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
        put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams workgroupSessionId(final String value) {
        put("workgroupSessionId", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams xsrfToken(final String value) {
        put("xsrfToken", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams draftLuid(final String value) {
        put("draftLuid", EncodingUtils.encode(value));
        return this;
      }
      public GetSemanticRolesPreviewQueryParams route(final String value) {
        put("__route", EncodingUtils.encode(value));
        return this;
      }
    }

    /**
     * A convenience class for generating query parameters for the
     * <code>runAnalyzerOnCacheRequest</code> method in a fluent style.
     */
    class RunAnalyzerOnCacheRequestQueryParams extends HashMap<String, Object> {
      public RunAnalyzerOnCacheRequestQueryParams actorInitialized(final Boolean value) {
        put("actor.initialized", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSerializedSize(final Integer value) {
        put("actor.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSessionId(final String value) {
        put("actor.sessionId", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
        put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSiteId(final Integer value) {
        put("actor.siteId", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSiteLuid(final String value) {
        put("actor.siteLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
        put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUnknownFieldsInitialized(final Boolean value) {
        put("actor.unknownFields.initialized", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
        put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
        put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUserId(final Integer value) {
        put("actor.userId", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUserLuid(final String value) {
        put("actor.userLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
        put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUsername(final String value) {
        put("actor.username", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
        put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams workgroupSessionId(final String value) {
        put("workgroupSessionId", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams xsrfToken(final String value) {
        put("xsrfToken", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams draftLuid(final String value) {
        put("draftLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunAnalyzerOnCacheRequestQueryParams route(final String value) {
        put("__route", EncodingUtils.encode(value));
        return this;
      }
    }

    /**
     * A convenience class for generating query parameters for the
     * <code>runCompositeAnalyzerRequest</code> method in a fluent style.
     */
    class RunCompositeAnalyzerRequestQueryParams extends HashMap<String, Object> {
      public RunCompositeAnalyzerRequestQueryParams actorInitialized(final Boolean value) {
        put("actor.initialized", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSerializedSize(final Integer value) {
        put("actor.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSessionId(final String value) {
        put("actor.sessionId", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
        put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSiteId(final Integer value) {
        put("actor.siteId", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSiteLuid(final String value) {
        put("actor.siteLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
        put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUnknownFieldsInitialized(final Boolean value) {
        put("actor.unknownFields.initialized", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
        put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
        put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUserId(final Integer value) {
        put("actor.userId", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUserLuid(final String value) {
        put("actor.userLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
        put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUsername(final String value) {
        put("actor.username", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
        put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams workgroupSessionId(final String value) {
        put("workgroupSessionId", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams xsrfToken(final String value) {
        put("xsrfToken", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams draftLuid(final String value) {
        put("draftLuid", EncodingUtils.encode(value));
        return this;
      }
      public RunCompositeAnalyzerRequestQueryParams route(final String value) {
        put("__route", EncodingUtils.encode(value));
        return this;
      }
    }
}

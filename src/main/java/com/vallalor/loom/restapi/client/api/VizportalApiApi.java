/*
 * Declares a Feign client for the /api/vizportalApi endpoints. Each annotated method becomes one
 * HTTP request: its @RequestLine template gives the path and query, and the reply body is decoded
 * into the declared return type. Most GET endpoints come in two forms. One takes every query value
 * as its own @Param argument; the other takes a pre-encoded Map that one of the nested QueryParams
 * builders fills. Path values such as flowId and projectId are always passed as separate
 * arguments, never through a builder. Nothing is stored here, so the caller must supply
 * workgroupSessionId, xsrfToken and the actor values on every call.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.CheckCompatibilityResponse;
import com.vallalor.loom.restapi.client.model.DownloadFlowResponse;
import com.vallalor.loom.restapi.client.model.GetChildProjectsResponse;
import com.vallalor.loom.restapi.client.model.GetDatasourceByNameResponse;
import com.vallalor.loom.restapi.client.model.GetDetailedDatasourcesResponse;
import com.vallalor.loom.restapi.client.model.GetFlowsResponse;
import com.vallalor.loom.restapi.client.model.GetPrepConductorSoftwareVersionResponse;
import com.vallalor.loom.restapi.client.model.GetProjectAncestorsResponse;
import com.vallalor.loom.restapi.client.model.GetProjectDatasourcesResponse;
import com.vallalor.loom.restapi.client.model.GetProjectFlowsResponse;
import com.vallalor.loom.restapi.client.model.GetServerProductVersionResponse;
import com.vallalor.loom.restapi.client.model.GetServerSettingsResponse;
import com.vallalor.loom.restapi.client.model.GetTopLevelProjectsResponse;
import com.vallalor.loom.restapi.client.model.PublishFlowPreCheckRequest;
import com.vallalor.loom.restapi.client.model.PublishFlowPreCheckResponse;
import com.vallalor.loom.restapi.client.model.PublishFlowRequest;
import com.vallalor.loom.restapi.client.model.PublishFlowResponse;
import com.vallalor.loom.restapi.client.model.SetCredentialsRequest;
import com.vallalor.loom.restapi.client.model.SetCredentialsResponse;
import com.vallalor.loom.restapi.client.model.SignOutResponse;
import com.vallalor.loom.restapi.client.model.TableauServerInfoResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * As an interface made only of annotations, it has no behaviour of its own; Feign builds a proxy
 * for it at runtime. Extending ApiClient.Api is its only tie to the client class. Nested classes
 * declared inside an interface are implicitly public and static, so callers can create the
 * builders without an instance of anything.
 */
public interface VizportalApiApi extends ApiClient.Api {


  @RequestLine("GET /api/vizportalApi/checkCompatibility?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&serverHost={serverHost}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  CheckCompatibilityResponse checkCompatibility(@Param("serverHost") String serverHost, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>checkCompatibility</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link CheckCompatibilityQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/checkCompatibility?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&serverHost={serverHost}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  CheckCompatibilityResponse checkCompatibility(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * flowId fills the path segment. The other seventeen arguments are the fifteen actor values plus
   * workgroupSessionId and xsrfToken, the same set most GETs here send. The map overload still
   * takes flowId as its own first argument because DownloadFlowQueryParams has no key for it.
   */
  @RequestLine("GET /api/vizportalApi/downloadFlow/{flowId}?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  DownloadFlowResponse downloadFlow(@Param("flowId") String flowId, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>downloadFlow</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link DownloadFlowQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/downloadFlow/{flowId}?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  DownloadFlowResponse downloadFlow(@Param("flowId") String flowId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * The parent project goes in the path as projectId. The query carries only the caller's actor
   * and session values; neither overload has a paging or filter key. The map overload keeps
   * projectId separate for the same reason downloadFlow keeps flowId.
   */
  @RequestLine("GET /api/vizportalApi/projects/{projectId}/childProjects?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetChildProjectsResponse getChildProjects(@Param("projectId") String projectId, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getChildProjects</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetChildProjectsQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/projects/{projectId}/childProjects?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetChildProjectsResponse getChildProjects(@Param("projectId") String projectId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * datasourceName comes first and projectId second, and both are String. Swapping them compiles,
   * yet it sends the name in the path and the project id in the query. In the map overload only
   * projectId stays an argument, so the name must be set with
   * GetDatasourceByNameQueryParams.datasourceName, or the map has no datasourceName entry.
   */
  @RequestLine("GET /api/vizportalApi/projects/{projectId}/datasources?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&datasourceName={datasourceName}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetDatasourceByNameResponse getDatasourceByName(@Param("datasourceName") String datasourceName, @Param("projectId") String projectId, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getDatasourceByName</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetDatasourceByNameQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/projects/{projectId}/datasources?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&datasourceName={datasourceName}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetDatasourceByNameResponse getDatasourceByName(@Param("projectId") String projectId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Unlike the other GETs, this query starts with draftLuid and a key spelled __route. The Java
   * parameter, the template expression and the builder setter all call it route, so the wire key
   * and the Java name differ by design. There is no path variable, so the map overload takes
   * nothing but the map.
   */
  @RequestLine("GET /api/vizportalApi/detailedDatasources?draftLuid={draftLuid}&__route={route}&actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetDetailedDatasourcesResponse getDetailedDatasources(@Param("draftLuid") String draftLuid, @Param("route") String route, @Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getDetailedDatasources</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetDetailedDatasourcesQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/detailedDatasources?draftLuid={draftLuid}&__route={route}&actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetDetailedDatasourcesResponse getDetailedDatasources(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Only the flowLuid path value is sent, with none of the actor or session query keys the other
   * flow calls carry, and there is no map overload. The body is decoded straight to a Boolean
   * rather than to a response model. Whether that result can be null depends on the configured
   * decoder, so callers should not unbox it without a check.
   */
  @RequestLine("GET /api/vizportalApi/flow/{flowLuid}/permissions/write")
  @Headers({
    "Accept: */*",
  })
  Boolean getFlowWritePermissions(@Param("flowLuid") String flowLuid);


  /**
   * Sends only the fifteen actor values plus workgroupSessionId and xsrfToken, with no project or
   * flow filter. Both overloads share the name getFlows1, and callers must use it exactly as
   * spelled.
   */
  @RequestLine("GET /api/vizportalApi/flows?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetFlowsResponse getFlows1(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getFlows1</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetFlows1QueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/flows?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetFlowsResponse getFlows1(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Takes the same seventeen actor and session values as getFlows1 and differs only in path and in
   * the GetPrepConductorSoftwareVersionResponse it decodes. Its builder therefore has exactly the
   * setters of GetFlows1QueryParams.
   */
  @RequestLine("GET /api/vizportalApi/prepConductorSoftwareVersion?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetPrepConductorSoftwareVersionResponse getPrepConductorSoftwareVersion(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getPrepConductorSoftwareVersion</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetPrepConductorSoftwareVersionQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/prepConductorSoftwareVersion?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetPrepConductorSoftwareVersionResponse getPrepConductorSoftwareVersion(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Like getFlowWritePermissions, it sends only a path value, here projectLuid, with no actor or
   * session query and no map overload. The path uses the singular segment project, unlike
   * projects/{projectId} in getChildProjects and getDatasourceByName. Mixing the two spellings
   * would reach a different path.
   */
  @RequestLine("GET /api/vizportalApi/project/{projectLuid}/ancestors")
  @Headers({
    "Accept: */*",
  })
  GetProjectAncestorsResponse getProjectAncestors(@Param("projectLuid") String projectLuid);


  /**
   * No project is named in either the path or the query, so unlike getDatasourceByName there is no
   * argument that narrows the request to one project. The only inputs are the seventeen actor and
   * session values.
   */
  @RequestLine("GET /api/vizportalApi/projectDatasources?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetProjectDatasourcesResponse getProjectDatasources(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getProjectDatasources</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetProjectDatasourcesQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/projectDatasources?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetProjectDatasourcesResponse getProjectDatasources(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Reads from projectsAndFlows but returns a GetProjectFlowsResponse, and its builder is
   * GetProjectsAndFlowsQueryParams. The path, the response type and the builder therefore do not
   * all share one name, which matters when searching for the pieces of this call.
   */
  @RequestLine("GET /api/vizportalApi/projectsAndFlows?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetProjectFlowsResponse getProjectsAndFlows(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getProjectsAndFlows</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetProjectsAndFlowsQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/projectsAndFlows?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetProjectFlowsResponse getProjectsAndFlows(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Takes no arguments and sends no query or body. It is one of the few GETs here that asks for
   * none of the actor or session values, so it can be called before any of them are known.
   */
  @RequestLine("GET /api/vizportalApi/getRemoteServerSettings")
  @Headers({
    "Accept: */*",
  })
  GetServerSettingsResponse getRemoteServerSettings();


  /**
   * Another GET with no arguments. Nothing specific to the caller is sent, so every call builds
   * the same request line, and only the decoded GetServerProductVersionResponse can differ.
   */
  @RequestLine("GET /api/vizportalApi/getServerProductVersion")
  @Headers({
    "Accept: */*",
  })
  GetServerProductVersionResponse getServerProductVersion();


  /**
   * Sends the same seventeen actor and session values as getFlows1 to tableauServerInfo and
   * decodes a TableauServerInfoResponse. The method name carries a get prefix that the response
   * type does not.
   */
  @RequestLine("GET /api/vizportalApi/tableauServerInfo?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  TableauServerInfoResponse getTableauServerInfo(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getTableauServerInfo</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetTableauServerInfoQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/tableauServerInfo?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  TableauServerInfoResponse getTableauServerInfo(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Takes no projectId, whereas getChildProjects takes one in its path. Otherwise both send the
   * same actor and session values and have a map overload fed by a builder of identical keys.
   */
  @RequestLine("GET /api/vizportalApi/topLevelProjects?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetTopLevelProjectsResponse getTopLevelProjects(@Param("actorInitialized") Boolean actorInitialized, @Param("actorSerializedSize") Integer actorSerializedSize, @Param("actorSessionId") String actorSessionId, @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8, @Param("actorSiteId") Integer actorSiteId, @Param("actorSiteLuid") String actorSiteLuid, @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8, @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized, @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize, @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet, @Param("actorUserId") Integer actorUserId, @Param("actorUserLuid") String actorUserLuid, @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8, @Param("actorUsername") String actorUsername, @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8, @Param("workgroupSessionId") String workgroupSessionId, @Param("xsrfToken") String xsrfToken);

  /**
   * Same request as the other <code>getTopLevelProjects</code> method, with the
   * query parameters given as an already encoded map, e.g. built with
   * {@link GetTopLevelProjectsQueryParams}.
   */
  @RequestLine("GET /api/vizportalApi/topLevelProjects?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
  @Headers({
    "Accept: */*",
  })
  GetTopLevelProjectsResponse getTopLevelProjects(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * The unannotated PublishFlowRequest argument becomes the body: Feign hands it to the configured
   * encoder, and the Content-Type header declares it as JSON. No path or query value is added, so
   * whatever the server needs about the caller must travel inside the request object.
   */
  @RequestLine("POST /api/vizportalApi/publishFlow")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishFlowResponse publishFlow(PublishFlowRequest publishFlowRequest);


  /**
   * Built like publishFlow but with its own request and response types. Nothing in this interface
   * calls it before publishFlow, so any order between the pre-check and the publish is left to the
   * caller.
   */
  @RequestLine("POST /api/vizportalApi/publishFlowPreCheck")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishFlowPreCheckResponse publishFlowPreCheck(PublishFlowPreCheckRequest publishFlowPreCheckRequest);


  /**
   * Sends a SetCredentialsRequest body as JSON, as the publish calls do, and decodes a
   * SetCredentialsResponse. The interface keeps no copy of the credentials, so later calls gain
   * nothing from this one unless the server remembers it.
   */
  @RequestLine("POST /api/vizportalApi/setCredentials")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SetCredentialsResponse setCredentials(SetCredentialsRequest setCredentialsRequest);


  /**
   * A POST with no argument and no Content-Type header, so Feign sends no body. It takes no
   * session values either, so this method sets nothing that names the session being ended.
   */
  @RequestLine("POST /api/vizportalApi/signOut")
  @Headers({
    "Accept: */*",
  })
  SignOutResponse signOut();


  /**
   * Builds the pre-encoded map for the map overload of checkCompatibility. Each setter passes its
   * value through EncodingUtils.encode, stores the result under the exact wire key, and returns
   * this so calls can chain. As a HashMap it keeps no order and one value per key, so setting a
   * key twice keeps the last value. Entries added with a plain put skip EncodingUtils.encode, yet
   * the overload declares encoded=true, so they are sent as given. An empty builder contributes no
   * query values at all.
   */
  class CheckCompatibilityQueryParams extends HashMap<String, Object> {
    /**
     * Stores under actor.initialized, the dotted name used in the request template. Each setter
     * name is its key with the dots removed and the letter after each dot capitalised.
     */
    public CheckCompatibilityQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.serializedSize takes an Integer. Its key differs from
     * actor.unknownFields.serializedSize only by the middle segment, so mixing up the two setters
     * sends the value under the wrong key without any error.
     */
    public CheckCompatibilityQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.sessionId is a different key from the top-level workgroupSessionId; setting one never
     * fills the other.
     */
    public CheckCompatibilityQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * A worked example of the naming rule: actorSessionIdBytesValidUtf8 maps to
     * actor.sessionIdBytes.validUtf8. Its segment sessionIdBytes differs from the actor.sessionId
     * key set just above, so the two are separate entries.
     */
    public CheckCompatibilityQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actorSiteId takes an Integer, while actorSiteLuid below takes a String. They are stored
     * under actor.siteId and actor.siteLuid, so setting one leaves the other as it was.
     */
    public CheckCompatibilityQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The Boolean here belongs to the siteLuidBytes segment, not to siteLuid itself; it is stored
     * under actor.siteLuidBytes.validUtf8.
     */
    public CheckCompatibilityQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * This is the longest key, actor.unknownFields.serializedSizeAsMessageSet, and it shares its
     * prefix with the two setters above. A typo in any segment sends an extra, unrelated query key
     * rather than failing.
     */
    public CheckCompatibilityQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId takes an Integer, while actor.userLuid below takes a String. Both may be set at
     * once, and each is sent under its own key.
     */
    public CheckCompatibilityQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.username holds the name itself, while actor.usernameBytes.validUtf8 below holds only a
     * Boolean about it.
     */
    public CheckCompatibilityQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public CheckCompatibilityQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * serverHost is the one key only this builder has, and it sits at the top level rather than
     * under actor. If it is left out, the map overload sends no serverHost value.
     */
    public CheckCompatibilityQueryParams serverHost(final String value) {
      put("serverHost", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId is a top-level key, set the same way in every builder of this interface.
     */
    public CheckCompatibilityQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Like every setter here, this replaces any earlier xsrfToken entry. A builder reused across
     * calls sends a new token only if this setter is called again.
     */
    public CheckCompatibilityQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Has the same setters as CheckCompatibilityQueryParams minus serverHost. flowId has no setter
   * because it fills the path, so the map overload of downloadFlow still takes it as its first
   * argument.
   */
  class DownloadFlowQueryParams extends HashMap<String, Object> {
    /**
     * Returns this, so a whole map is one chained expression. For example, new
     * DownloadFlowQueryParams().actorUserId(7).actorUsername(name) holds exactly two entries,
     * actor.userId and actor.username.
     */
    public DownloadFlowQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stores under actor.sessionIdBytes.validUtf8; the Bytes suffix in the key is what separates
     * it from actor.sessionId.
     */
    public DownloadFlowQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId and actor.siteLuid are independent entries; setting the Integer id does not
     * derive or clear the String luid.
     */
    public DownloadFlowQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * With this setter, three entries share the actor.unknownFields prefix: initialized,
     * serializedSize and serializedSizeAsMessageSet. Each must be set on its own.
     */
    public DownloadFlowQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public DownloadFlowQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Without this entry the map overload carries no workgroupSessionId. Nothing else in this
     * builder or in downloadFlow adds it.
     */
    public DownloadFlowQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The value stored is whatever EncodingUtils.encode returns. Because the overload declares
     * encoded=true, Feign sends it without encoding it again.
     */
    public DownloadFlowQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Holds the query for the map overload of getChildProjects. Its keys are the same seventeen as
   * in DownloadFlowQueryParams, and projectId, which fills the path, has no setter here.
   */
  class GetChildProjectsQueryParams extends HashMap<String, Object> {
    /**
     * Accepts a Boolean, so null compiles and is passed to EncodingUtils.encode like any other
     * value. What gets stored then depends on that method.
     */
    public GetChildProjectsQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.sessionId and workgroupSessionId are separate keys. A caller that needs both must call
     * both setters.
     */
    public GetChildProjectsQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.unknownFields.initialized is a different key from actor.initialized at the top of this
     * class, even though both setters take a Boolean.
     */
    public GetChildProjectsQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actorUserId takes an Integer and actorUserLuid below takes a String. Passing either does not
     * set the other.
     */
    public GetChildProjectsQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The stored value is the output of EncodingUtils.encode and is sent as is, because the
     * getChildProjects map overload declares encoded=true.
     */
    public GetChildProjectsQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetChildProjectsQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Every overload accepts any Map<String, Object>. Passing this builder to another endpoint's
     * overload still compiles, so keeping each builder with its own endpoint is up to the caller.
     */
    public GetChildProjectsQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Adds a datasourceName setter to the common seventeen keys. projectId still fills the path as
   * the first argument of the map overload of getDatasourceByName.
   */
  class GetDatasourceByNameQueryParams extends HashMap<String, Object> {
    /**
     * Chaining starts from a new instance each time. Sharing one instance between two lookups
     * carries every key set for the first into the second.
     */
    public GetDatasourceByNameQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stores under actor.sessionId. This is separate from workgroupSessionId, which is set by its
     * own setter further down.
     */
    public GetDatasourceByNameQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteLuid holds a String. Its Boolean companion actor.siteLuidBytes.validUtf8 is set by
     * the next setter, not derived from this one.
     */
    public GetDatasourceByNameQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId holds an Integer. Its String counterpart actor.userLuid is a separate key with
     * its own setter below.
     */
    public GetDatasourceByNameQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetDatasourceByNameQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * This is the only setter here that the common set lacks. With the map overload it is the only
     * way to send the name, since that overload has no datasourceName argument.
     */
    public GetDatasourceByNameQueryParams datasourceName(final String value) {
      put("datasourceName", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId sits at the top level beside datasourceName and xsrfToken, not under the
     * actor prefix.
     */
    public GetDatasourceByNameQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Setting a key that is already present replaces its value, as HashMap.put does. The setter
     * returns the same builder, not a copy.
     */
    public GetDatasourceByNameQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Fills the map overload of getDetailedDatasources, which has no path variable. Besides the
   * common seventeen keys it has draftLuid and __route. They are first in the request template,
   * but a HashMap does not keep that order, so they may be sent in any position.
   */
  class GetDetailedDatasourcesQueryParams extends HashMap<String, Object> {
    /**
     * draftLuid is a top-level key with no actor prefix, and this is the only builder that sets
     * it.
     */
    public GetDetailedDatasourcesQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The setter is named route but stores the key __route, the name used in the query template.
     * Changing the stored key to route would send a parameter the template does not list.
     */
    public GetDetailedDatasourcesQueryParams route(final String value) {
      put("__route", EncodingUtils.encode(value));
      return this;
    }

    /**
     * From here on the setters match the common set. The actor keys follow the same naming rule as
     * in the other builders, for example actorInitialized maps to actor.initialized.
     */
    public GetDetailedDatasourcesQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId takes an Integer and is stored in the form EncodingUtils.encode returns, not as
     * the Integer passed in.
     */
    public GetDetailedDatasourcesQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stores under actor.unknownFields.serializedSizeAsMessageSet. The setter name drops both dots
     * and capitalises the letters that followed them.
     */
    public GetDetailedDatasourcesQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.username and actor.usernameBytes.validUtf8 come from two separate setters; the second
     * takes a Boolean, not the name.
     */
    public GetDetailedDatasourcesQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetDetailedDatasourcesQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * This is the last setter. Because each setter returns this, the chain can end here and the
     * builder can be passed straight to the overload.
     */
    public GetDetailedDatasourcesQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Holds only the common actor and session keys for the map overload of getFlows1. That overload
   * takes no other argument, so this map is its whole input.
   */
  class GetFlows1QueryParams extends HashMap<String, Object> {
    /**
     * Boolean is boxed, so null is accepted at compile time and goes through EncodingUtils.encode
     * like any other value.
     */
    public GetFlows1QueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * A worked example of the naming rule: actorSessionIdBytesValidUtf8 becomes
     * actor.sessionIdBytes.validUtf8.
     */
    public GetFlows1QueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Three setters share the actor.unknownFields prefix: initialized, serializedSize and
     * serializedSizeAsMessageSet. Each is a separate key.
     */
    public GetFlows1QueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId and actor.userLuid are both sent when both are set. The builder does not check
     * that they name the same user.
     */
    public GetFlows1QueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetFlows1QueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId is top-level and is not derived from actor.sessionId, even though both
     * hold session identifiers as String.
     */
    public GetFlows1QueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Keeps one xsrfToken value at a time; a later call to this setter replaces the earlier one.
     */
    public GetFlows1QueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Has the same keys and behaviour as GetFlows1QueryParams and feeds the map overload of
   * getPrepConductorSoftwareVersion. The two classes differ only in type, so each endpoint has a
   * builder of its own.
   */
  class GetPrepConductorSoftwareVersionQueryParams extends HashMap<String, Object> {
    /**
     * Every setter here takes a boxed type, so null compiles and is handed to EncodingUtils.encode
     * like any other value.
     */
    public GetPrepConductorSoftwareVersionQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId takes an Integer, and actor.siteLuid below takes a String. The builder does not
     * relate the two.
     */
    public GetPrepConductorSoftwareVersionQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stores under the longest actor key, actor.unknownFields.serializedSizeAsMessageSet. A
     * mistyped segment sends an unrelated query key rather than failing.
     */
    public GetPrepConductorSoftwareVersionQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId sits beside xsrfToken at the top level. Both are sent with the actor keys
     * on every call that uses this map.
     */
    public GetPrepConductorSoftwareVersionQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetPrepConductorSoftwareVersionQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Feeds the map overload of getProjectDatasources. Unlike GetDatasourceByNameQueryParams it has
   * no project or datasource key, so no setter here narrows the request.
   */
  class GetProjectDatasourcesQueryParams extends HashMap<String, Object> {
    public GetProjectDatasourcesQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.sessionId is unrelated to the top-level workgroupSessionId. Each needs its own setter
     * call.
     */
    public GetProjectDatasourcesQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId and actor.siteLuid are separate entries, and a caller that sets only one sends
     * only that key.
     */
    public GetProjectDatasourcesQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId takes an Integer. The value reaches the map only through EncodingUtils.encode,
     * never as the raw Integer.
     */
    public GetProjectDatasourcesQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectDatasourcesQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId is top-level here as in every builder, not under actor.
     */
    public GetProjectDatasourcesQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The map is mutable and keeps its entries. A builder reused for a later call still carries
     * every key set earlier unless it is cleared or overwritten.
     */
    public GetProjectDatasourcesQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Feeds the map overload of getProjectsAndFlows. Its name follows the method, not the
   * GetProjectFlowsResponse type that call returns.
   */
  class GetProjectsAndFlowsQueryParams extends HashMap<String, Object> {
    /**
     * Chaining from a new instance gives a map holding exactly the keys that were set. For
     * example, two setters give two entries.
     */
    public GetProjectsAndFlowsQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.serializedSize and actor.unknownFields.serializedSize are separate keys. The second
     * has the unknownFields segment in the middle and its own setter.
     */
    public GetProjectsAndFlowsQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId holds an Integer, actor.siteLuid below holds a String, and each has a Boolean
     * validUtf8 companion only for the luid.
     */
    public GetProjectsAndFlowsQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId and actor.userLuid are independent; setting one leaves the other absent unless
     * its own setter is called.
     */
    public GetProjectsAndFlowsQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.username holds the name, while actor.usernameBytes.validUtf8, set by the next setter,
     * holds only a Boolean.
     */
    public GetProjectsAndFlowsQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectsAndFlowsQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Replaces any earlier xsrfToken entry, as every setter does for its own key.
     */
    public GetProjectsAndFlowsQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Feeds the map overload of getTableauServerInfo with the same seventeen keys as the other
   * builders that hold only actor and session values. Nothing in it is specific to that endpoint.
   */
  class GetTableauServerInfoQueryParams extends HashMap<String, Object> {
    /**
     * Every setter returns this, so the whole query can be built in one chained expression ending
     * in the overload call.
     */
    public GetTableauServerInfoQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stores under actor.sessionId, not under workgroupSessionId. The two identifiers are separate
     * keys set by separate setters.
     */
    public GetTableauServerInfoQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.unknownFields.initialized is distinct from actor.initialized, although both take a
     * Boolean.
     */
    public GetTableauServerInfoQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.userId takes an Integer, and null compiles because the type is boxed.
     */
    public GetTableauServerInfoQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * workgroupSessionId is a top-level key. It is missing from the map unless this setter or a
     * direct put adds it.
     */
    public GetTableauServerInfoQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetTableauServerInfoQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * The last builder, for getTopLevelProjects. Like GetFlows1QueryParams it holds only the common
   * keys, since that endpoint has no path variable or extra query value.
   */
  class GetTopLevelProjectsQueryParams extends HashMap<String, Object> {
    /**
     * Stores under actor.initialized. The value is first passed through EncodingUtils.encode
     * because the overload sends map values without encoding them.
     */
    public GetTopLevelProjectsQueryParams actorInitialized(final Boolean value) {
      put("actor.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorSerializedSize(final Integer value) {
      put("actor.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorSessionId(final String value) {
      put("actor.sessionId", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorSessionIdBytesValidUtf8(final Boolean value) {
      put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.siteId and actor.siteLuid are separate entries, and setting one does not clear the
     * other.
     */
    public GetTopLevelProjectsQueryParams actorSiteId(final Integer value) {
      put("actor.siteId", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorSiteLuid(final String value) {
      put("actor.siteLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorSiteLuidBytesValidUtf8(final Boolean value) {
      put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUnknownFieldsInitialized(final Boolean value) {
      put("actor.unknownFields.initialized", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUnknownFieldsSerializedSize(final Integer value) {
      put("actor.unknownFields.serializedSize", EncodingUtils.encode(value));
      return this;
    }

    /**
     * With this setter, three keys share the actor.unknownFields prefix, and each must be set on
     * its own.
     */
    public GetTopLevelProjectsQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer value) {
      put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUserId(final Integer value) {
      put("actor.userId", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUserLuid(final String value) {
      put("actor.userLuid", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUserLuidBytesValidUtf8(final Boolean value) {
      put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    /**
     * actor.username holds the name; its Boolean companion actor.usernameBytes.validUtf8 is set by
     * the next setter.
     */
    public GetTopLevelProjectsQueryParams actorUsername(final String value) {
      put("actor.username", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams actorUsernameBytesValidUtf8(final Boolean value) {
      put("actor.usernameBytes.validUtf8", EncodingUtils.encode(value));
      return this;
    }

    public GetTopLevelProjectsQueryParams workgroupSessionId(final String value) {
      put("workgroupSessionId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Returns this like every setter, so the chain can end here and the builder can be passed
     * directly as the overload's Map argument.
     */
    public GetTopLevelProjectsQueryParams xsrfToken(final String value) {
      put("xsrfToken", EncodingUtils.encode(value));
      return this;
    }
  }
}

/*
 * Declares a Feign HTTP client for the /api/connections endpoints: each abstract method becomes
 * one request whose verb and path come from its @RequestLine, whose {name} placeholders are filled
 * from @Param arguments, and whose single unannotated argument, if any, is serialized as the JSON
 * request body. Endpoints with a query string come in pairs, one overload taking each query value
 * as its own argument and one taking a map. The nested QueryParams classes build those maps with
 * chained setters that percent-encode each value through EncodingUtils before storing it, because
 * @QueryMap(encoded=true) tells Feign to send map values as they are.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.doc.fileformat.DataConnection;
import com.vallalor.loom.doc.fileformat.LoomDoc;
import com.vallalor.loom.nativeapi.presmodels.AuthenticateResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.CheckHasUserReferenceParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.CheckHasUserReferenceResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ConnectDialogParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.ConnectToServerParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.ConnectToServerResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.GetConnectionSettingsResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ListServerObjectsResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.RemoveAllConnectionsResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.RemoveConnectionResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.SetUpWorkgroupConnectionParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.SetUpWorkgroupConnectionResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.VariablePromptDialogParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.VariablePromptDialogPresModel;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.ConnectRequest;
import com.vallalor.loom.restapi.client.model.ListFieldsRequest;
import com.vallalor.loom.restapi.client.model.ListFieldsResponse;
import com.vallalor.loom.restapi.client.model.ListServerObjectsRequest;
import com.vallalor.loom.restapi.client.model.Table;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own, so calls need no particular order and each method maps to exactly one
 * endpoint.
 */
public interface ConnectionsApi extends ApiClient.Api {

  /**
   * connectionId fills the path segment, the params model becomes the JSON body, and the response
   * is decoded into the result model.
   */
  @RequestLine("POST /api/connections/{connectionId}/checkHasUserReference")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  CheckHasUserReferenceResultPresModel checkHasUserReference(@Param("connectionId") String connectionId,CheckHasUserReferenceParamsPresModel checkHasUserReferenceParamsPresModel);

  /**
   * draftLuid and route are expanded into the query string; the wire name of the second is __route
   * while the template variable is route, so callers of this overload only deal with the variable
   * name.
   */
  @RequestLine("POST /api/connections/connect?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel connect(ConnectRequest connectRequest, @Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link ConnectQueryParams}). */
  @RequestLine("POST /api/connections/connect?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel connect(ConnectRequest connectRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Same query layout as connect, but the body is a dialog params model; both return
   * ConnectToServerResultPresModel.
   */
  @RequestLine("POST /api/connections/connectDialog?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel connectDialog(ConnectDialogParamsPresModel connectDialogParamsPresModel, @Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link ConnectDialogQueryParams}). */
  @RequestLine("POST /api/connections/connectDialog?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel connectDialog(ConnectDialogParamsPresModel connectDialogParamsPresModel, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Unlike connectDialog, this path carries no draftLuid or __route query string, so the body is
   * the only input.
   */
  @RequestLine("POST /api/connections/connectDialogWithServerKeychain")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel connectDialogWithServerKeychain(ConnectDialogParamsPresModel connectDialogParamsPresModel);

  /**
   * editConnection uses PUT on the same path that removeConnection deletes, so the verb alone
   * tells the two apart.
   */
  @RequestLine("PUT /api/connections/{connectionId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ConnectToServerResultPresModel editConnection(@Param("connectionId") String connectionId,ConnectToServerParamsPresModel connectToServerParamsPresModel);

  /**
   * Sends the DataConnection object itself as the JSON body and decodes the settings result from
   * the reply.
   */
  @RequestLine("POST /api/connections/getConnectionSettings")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  GetConnectionSettingsResultPresModel getConnectionSettings(DataConnection dataConnection);

  /**
   * The bare Integer is the whole request body, not a field inside a wrapper object.
   */
  @RequestLine("POST /api/connections/getOauthKeychainAttrs")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  AuthenticateResultPresModel getOauthKeychainAttrs(Integer resourceLocationId);

  /**
   * The parameter name differs from its type name; Feign ignores Java parameter names, so only
   * being the unannotated argument makes it the body.
   */
  @RequestLine("POST /api/connections/{connectionId}/getPromptDialogVariablesInfo")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  VariablePromptDialogPresModel getPromptDialogVariablesInfo(@Param("connectionId") String connectionId,VariablePromptDialogParamsPresModel variablePromptDialogParams);

  /**
   * The connection comes from the path and the field request from the body.
   */
  @RequestLine("POST /api/connections/{connectionId}/listFields")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ListFieldsResponse listFields(@Param("connectionId") String connectionId, ListFieldsRequest listFieldsRequest);

  /**
   * Unlike listFields, no connection id is in the path; the request body is the only input.
   */
  @RequestLine("POST /api/connections/listServerObjects")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ListServerObjectsResultPresModel listServerObjects(ListServerObjectsRequest listServerObjectsRequest);

  /**
   * Posts a whole LoomDoc and decodes a JSON object reply into a map keyed by strings.
   */
  @RequestLine("POST /api/connections/loadAllConnections?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Map<String, ConnectToServerResultPresModel> loadAllConnections(LoomDoc loomDoc, @Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link LoadAllConnectionsQueryParams}). */
  @RequestLine("POST /api/connections/loadAllConnections?draftLuid={draftLuid}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Map<String, ConnectToServerResultPresModel> loadAllConnections(LoomDoc loomDoc, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Takes no arguments and sends no body, so no Content-Type header is declared; the path ends in
   * a fixed connections segment rather than an id.
   */
  @RequestLine("DELETE /api/connections/connections")
  @Headers({
    "Accept: */*",
  })
  RemoveAllConnectionsResultPresModel removeAllConnections();

  /**
   * DELETE on one connection id, where removeAllConnections targets the fixed connections path
   * instead.
   */
  @RequestLine("DELETE /api/connections/{connectionId}")
  @Headers({
    "Accept: */*",
  })
  RemoveConnectionResultPresModel removeConnection(@Param("connectionId") String connectionId);

  /**
   * PUT on a fixed path; the whole setup request travels in the body.
   */
  @RequestLine("PUT /api/connections/setUpWorkgroupConnection")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SetUpWorkgroupConnectionResultPresModel setUpWorkgroupConnection(SetUpWorkgroupConnectionParamsPresModel setUpWorkgroupConnectionParams);

  /**
   * GET with no body; q and t fill the query string, and the JSON array reply is decoded into a
   * list of strings.
   */
  @RequestLine("GET /api/connections/{connectionId}/schemas?q={q}&t={t}")
  @Headers({
    "Accept: */*",
  })
  List<String> slowSearchSchemas(@Param("connectionId") String connectionId, @Param("q") String q, @Param("t") String t);

  /** Same request, with the query parameters passed as an encoded map (see {@link SlowSearchSchemasQueryParams}). */
  @RequestLine("GET /api/connections/{connectionId}/schemas?q={q}&t={t}")
  @Headers({
    "Accept: */*",
  })
  List<String> slowSearchSchemas(@Param("connectionId") String connectionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Same q and t pair as slowSearchSchemas, with schema added as a second path segment; results
   * decode to Table models.
   */
  @RequestLine("GET /api/connections/{connectionId}/schemas/{schema}/tables?q={q}&t={t}")
  @Headers({
    "Accept: */*",
  })
  List<Table> slowSearchTables(@Param("connectionId") String connectionId, @Param("schema") String schema, @Param("q") String q, @Param("t") String t);

  /** Same request, with the query parameters passed as an encoded map (see {@link SlowSearchTablesQueryParams}). */
  @RequestLine("GET /api/connections/{connectionId}/schemas/{schema}/tables?q={q}&t={t}")
  @Headers({
    "Accept: */*",
  })
  List<Table> slowSearchTables(@Param("connectionId") String connectionId, @Param("schema") String schema, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /** Object providing query parameters for {@link ConnectionsApi#connect}. */
  public static class ConnectQueryParams extends HashMap<String, Object> {
    /**
     * The key matches the query name in the template, and the value is encoded here because the
     * map is marked pre-encoded; returning this allows chaining, e.g. new
     * ConnectQueryParams().draftLuid(a).route(b).
     */
    public ConnectQueryParams draftLuid(final String value){
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key is __route, the literal query name in the URL, not the template variable route; a
     * key of "route" would send a differently named parameter.
     */
    public ConnectQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link ConnectionsApi#connectDialog}. */
  public static class ConnectDialogQueryParams extends HashMap<String, Object> {
    /**
     * Same key and encoding as ConnectQueryParams.draftLuid, for the connectDialog map overload.
     */
    public ConnectDialogQueryParams draftLuid(final String value){
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stores under __route, the wire name, not the template variable name.
     */
    public ConnectDialogQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link ConnectionsApi#loadAllConnections}. */
  public static class LoadAllConnectionsQueryParams extends HashMap<String, Object> {
    /**
     * Supplies draftLuid for the loadAllConnections map overload, pre-encoded like the other
     * setters.
     */
    public LoadAllConnectionsQueryParams draftLuid(final String value){
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stores under __route so the server sees the same parameter the template sends.
     */
    public LoadAllConnectionsQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link ConnectionsApi#slowSearchSchemas}. */
  public static class SlowSearchSchemasQueryParams extends HashMap<String, Object> {
    /**
     * q and t keys match their query names directly, so no renaming happens as it does for route.
     */
    public SlowSearchSchemasQueryParams q(final String value){
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Encoded before storage because the map overload sends values unchanged.
     */
    public SlowSearchSchemasQueryParams t(final String value){
      put("t", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link ConnectionsApi#slowSearchTables}. */
  public static class SlowSearchTablesQueryParams extends HashMap<String, Object> {
    /**
     * Same q setter as SlowSearchSchemasQueryParams, for slowSearchTables.
     */
    public SlowSearchTablesQueryParams q(final String value){
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Encoded here since the map overload skips Feign's own encoding.
     */
    public SlowSearchTablesQueryParams t(final String value){
      put("t", EncodingUtils.encode(value));
      return this;
    }
  }
}

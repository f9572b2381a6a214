package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.CreateDraftRequest;
import com.vallalor.loom.restapi.client.model.Draft;
import com.vallalor.loom.restapi.client.model.DraftMetadata;
import com.vallalor.loom.restapi.client.model.GetDownloadUrlResult;
import com.vallalor.loom.restapi.client.model.PublishDraftAsRequest;
import com.vallalor.loom.restapi.client.model.PublishDraftRequest;
import com.vallalor.loom.restapi.client.model.PublishedFlowResult;
import com.vallalor.loom.restapi.client.model.RenameDraftRequest;
import com.vallalor.loom.restapi.client.model.SaveDraftRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface DraftsApi extends ApiClient.Api {

  @RequestLine("POST /api/drafts/{draftLuid}/autosave?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata autosaveDraft(@Param("draftLuid") String draftLuid, SaveDraftRequest saveDraftRequest, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link AutosaveDraftQueryParams}). */
  @RequestLine("POST /api/drafts/{draftLuid}/autosave?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata autosaveDraft(@Param("draftLuid") String draftLuid, SaveDraftRequest saveDraftRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("POST /api/drafts")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Draft createDraft(CreateDraftRequest createDraftRequest);

  @RequestLine("DELETE /api/drafts/{draftLuid}/delete?__route={route}")
  @Headers({
    "Accept: */*",
  })
  Boolean deleteDraft(@Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link DeleteDraftQueryParams}). */
  @RequestLine("DELETE /api/drafts/{draftLuid}/delete?__route={route}")
  @Headers({
    "Accept: */*",
  })
  Boolean deleteDraft(@Param("draftLuid") String draftLuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("GET /api/drafts/{draftLuid}/downloadUrl?__route={route}")
  @Headers({
    "Accept: */*",
  })
  GetDownloadUrlResult getDownloadUrl(@Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link GetDownloadUrlQueryParams}). */
  @RequestLine("GET /api/drafts/{draftLuid}/downloadUrl?__route={route}")
  @Headers({
    "Accept: */*",
  })
  GetDownloadUrlResult getDownloadUrl(@Param("draftLuid") String draftLuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("GET /api/drafts/{draftLuid}?__route={route}")
  @Headers({
    "Accept: */*",
  })
  Draft getDraft(@Param("draftLuid") String draftLuid, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link GetDraftQueryParams}). */
  @RequestLine("GET /api/drafts/{draftLuid}?__route={route}")
  @Headers({
    "Accept: */*",
  })
  Draft getDraft(@Param("draftLuid") String draftLuid, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("POST /api/drafts/{draftLuid}/publish?draftLuid={draftLuid2}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishedFlowResult publishDraft(@Param("draftLuid") String draftLuid, PublishDraftRequest publishDraftRequest, @Param("draftLuid2") String draftLuid2, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link PublishDraftQueryParams}). */
  @RequestLine("POST /api/drafts/{draftLuid}/publish?draftLuid={draftLuid2}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishedFlowResult publishDraft(@Param("draftLuid") String draftLuid, PublishDraftRequest publishDraftRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("POST /api/drafts/{draftLuid}/publishAs?draftLuid={draftLuid2}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishedFlowResult publishDraftAs(@Param("draftLuid") String draftLuid, PublishDraftAsRequest publishDraftAsRequest, @Param("draftLuid2") String draftLuid2, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link PublishDraftAsQueryParams}). */
  @RequestLine("POST /api/drafts/{draftLuid}/publishAs?draftLuid={draftLuid2}&__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  PublishedFlowResult publishDraftAs(@Param("draftLuid") String draftLuid, PublishDraftAsRequest publishDraftAsRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("POST /api/drafts/{draftLuid}/rename?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata renameDraft(@Param("draftLuid") String draftLuid, RenameDraftRequest renameDraftRequest, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link RenameDraftQueryParams}). */
  @RequestLine("POST /api/drafts/{draftLuid}/rename?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata renameDraft(@Param("draftLuid") String draftLuid, RenameDraftRequest renameDraftRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("POST /api/drafts/{draftLuid}?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata saveDraft(@Param("draftLuid") String draftLuid, SaveDraftRequest saveDraftRequest, @Param("route") String route);

  /** Same request, with the query parameters passed as an encoded map (see {@link SaveDraftQueryParams}). */
  @RequestLine("POST /api/drafts/{draftLuid}?__route={route}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  DraftMetadata saveDraft(@Param("draftLuid") String draftLuid, SaveDraftRequest saveDraftRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /** Object providing query parameters for {@link DraftsApi#autosaveDraft}. */
  public static class AutosaveDraftQueryParams extends HashMap<String, Object> {
    public AutosaveDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#deleteDraft}. */
  public static class DeleteDraftQueryParams extends HashMap<String, Object> {
    public DeleteDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#getDownloadUrl}. */
  public static class GetDownloadUrlQueryParams extends HashMap<String, Object> {
    public GetDownloadUrlQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#getDraft}. */
  public static class GetDraftQueryParams extends HashMap<String, Object> {
    public GetDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#publishDraft}. */
  public static class PublishDraftQueryParams extends HashMap<String, Object> {
    public PublishDraftQueryParams draftLuid2(final String value){
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    public PublishDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#publishDraftAs}. */
  public static class PublishDraftAsQueryParams extends HashMap<String, Object> {
    public PublishDraftAsQueryParams draftLuid2(final String value){
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
    public PublishDraftAsQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#renameDraft}. */
  public static class RenameDraftQueryParams extends HashMap<String, Object> {
    public RenameDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Object providing query parameters for {@link DraftsApi#saveDraft}. */
  public static class SaveDraftQueryParams extends HashMap<String, Object> {
    public SaveDraftQueryParams route(final String value){
      put("__route", EncodingUtils.encode(value));
      return this;
    }
  }
}

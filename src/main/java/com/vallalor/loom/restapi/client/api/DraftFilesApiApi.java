/*
 * Feign client for the draft file upload endpoint, with the draft's luid placed in the URL path.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.FileUploadResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface DraftFilesApiApi extends ApiClient.Api {

  /**
   * No body argument is declared, so the path is the only data this call sends.
   */
  @RequestLine("POST /api/drafts/{draftLuid}/files")
  @Headers({
    "Accept: */*",
  })
  FileUploadResponse uploadFiles(@Param("draftLuid") String draftLuid);

}

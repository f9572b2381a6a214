package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.EinsteinCopilotRequest;
import com.vallalor.loom.restapi.client.model.EinsteinCopilotResponse;
import com.vallalor.loom.restapi.client.model.UserFeedbackRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("RedundantThrows")
public interface TableauGptResourceApi extends ApiClient.Api {


  /**
   * Generates Einstein Copilot function for given user Query
   * @param draftLuid draftLuid (required)
   * @param einsteinCopilotRequest  (required)
   * @return EinsteinCopilotResponse
   */
  @RequestLine("POST /api/tableauGPTResource/copilot?draftLuid={draftLuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  EinsteinCopilotResponse copilot(EinsteinCopilotRequest einsteinCopilotRequest, @Param("draftLuid") String draftLuid);

    /**
   * Generates Einstein Copilot function for given user Query
   * Note, this is equivalent to the other <code>copilot</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CopilotQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>draftLuid - draftLuid (required)</li>
   * </ul>
   * @param einsteinCopilotRequest  (required)
   * 
   * @return EinsteinCopilotResponse
   */
  @RequestLine("POST /api/tableauGPTResource/copilot?draftLuid={draftLuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  EinsteinCopilotResponse copilot(EinsteinCopilotRequest einsteinCopilotRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Sends copilot feedback info
   * @param draftLuid draftLuid (required)
   * @param userFeedbackRequest  (required)
   */
  @RequestLine("POST /api/tableauGPTResource/copilot/sendFeedback?draftLuid={draftLuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void sendCopilotFeedback(UserFeedbackRequest userFeedbackRequest, @Param("draftLuid") String draftLuid);

    /**
   * Sends copilot feedback info
   * Note, this is equivalent to the other <code>sendCopilotFeedback</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SendCopilotFeedbackQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>draftLuid - draftLuid (required)</li>
   * </ul>
   * @param userFeedbackRequest  (required)
   */
  @RequestLine("POST /api/tableauGPTResource/copilot/sendFeedback?draftLuid={draftLuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void sendCopilotFeedback(UserFeedbackRequest userFeedbackRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);



  class CopilotQueryParams extends HashMap<String, Object> {
    public CopilotQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
}

  class SendCopilotFeedbackQueryParams extends HashMap<String, Object> {
    public SendCopilotFeedbackQueryParams draftLuid(final String value) {
      put("draftLuid", EncodingUtils.encode(value));
      return this;
    }
}
}

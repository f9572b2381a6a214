package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.EmitTelemetryRequest;
import com.vallalor.loom.restapi.client.model.TelemetryStatusResponse;

import feign.Headers;
import feign.RequestLine;

public interface TelemetryApi extends ApiClient.Api {


  /**
   * Emit Maestro Telemetry to Tableau Metrics.
   * @return Boolean
   */
  @RequestLine("POST /api/telemetry/emitTelemetry")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Boolean emitTelemetry(EmitTelemetryRequest emitTelemetryRequest);


  /**
   * Start an Endeavour.
   * @return Boolean
   */
  @RequestLine("PUT /api/telemetry/startEndeavour")
  @Headers({
    "Accept: */*",
  })
  Boolean startEndeavour();


  /**
   * Get Telemetry Status.
   * @return TelemetryStatusResponse
   */
  @RequestLine("GET /api/telemetry/status")
  @Headers({
    "Accept: */*",
  })
  TelemetryStatusResponse status();

}

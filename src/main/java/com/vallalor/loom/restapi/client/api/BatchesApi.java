package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.BatchRunResponse;
import com.vallalor.loom.restapi.client.model.CancelBatchRunRequest;
import com.vallalor.loom.restapi.client.model.ScheduleBatchForFlowOutputsRequest;
import com.vallalor.loom.restapi.client.model.ScheduleBatchForFlowRequest;
import com.vallalor.loom.restapi.client.model.ScheduleBatchResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface BatchesApi extends ApiClient.Api {

    /**
     * Cancels the specified batch run.
     * 
     * @param cancelBatchRunRequest Request object to cancel a batch.
     * @param draftLuid draftLuid
     * @param route route
     */
    @RequestLine("PUT /api/batches/cancel?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    void cancelBatchRun(CancelBatchRunRequest cancelBatchRunRequest
                            , @Param("draftLuid") String draftLuid
                            , @Param("route") String route);
    /**
     * Cancels the specified batch run.
     * Note, this is equivalent to cancelBatchRun but uses query map
     *
     * @param cancelBatchRunRequest Request object to cancel a batch.
     * @param queryParams query map of query parameters
     */
    @RequestLine("PUT /api/batches/cancel?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    void cancelBatchRun(CancelBatchRunRequest cancelBatchRunRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class CancelBatchRunQueryParams extends HashMap<String, Object> {
        public CancelBatchRunQueryParams draftLuid(final String draftLuid) {
            put("draftLuid", EncodingUtils.encode(draftLuid));
            return this;
        }
        public CancelBatchRunQueryParams route(final String route) {
            put("__route", EncodingUtils.encode(route));
            return this;
        }
    }

    /**
     * Returns active batch runs
     * 
     * @param draftLuid draftLuid
     * @param route route
     * @return List<BatchRunResponse>
     */
    @RequestLine("GET /api/batches/active?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: */*",
    })
    List<BatchRunResponse> getActiveBatchRuns(@Param("draftLuid") String draftLuid
                            , @Param("route") String route);
    /**
     * Returns active batch runs
     * Note, this is equivalent to getActiveBatchRuns but uses query map
     *
     * @param queryParams query map of query parameters
     * @return List<BatchRunResponse>
     */
    @RequestLine("GET /api/batches/active?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: */*",
    })
    List<BatchRunResponse> getActiveBatchRuns(@QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class GetActiveBatchRunsQueryParams extends HashMap<String, Object> {
        public GetActiveBatchRunsQueryParams draftLuid(final String draftLuid) {
            put("draftLuid", EncodingUtils.encode(draftLuid));
            return this;
        }
        public GetActiveBatchRunsQueryParams route(final String route) {
            put("__route", EncodingUtils.encode(route));
            return this;
        }
    }

    /**
     * Returns the specified batch run
     * 
     * @param batchLuid batchLuid
     * @param draftLuid draftLuid
     * @param route route
     * @return BatchRunResponse
     */
    @RequestLine("GET /api/batches/{batchLuid}?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: */*",
    })
    BatchRunResponse getBatchRun(@Param("batchLuid") String batchLuid
                            , @Param("draftLuid") String draftLuid
                            , @Param("route") String route);
    /**
     * Returns the specified batch run
     * Note, this is equivalent to getBatchRun but uses query map
     *
     * @param batchLuid batchLuid
     * @param queryParams query map of query parameters
     * @return BatchRunResponse
     */
    @RequestLine("GET /api/batches/{batchLuid}?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Accept: */*",
    })
    BatchRunResponse getBatchRun(@Param("batchLuid") String batchLuid, @QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class GetBatchRunQueryParams extends HashMap<String, Object> {
        public GetBatchRunQueryParams draftLuid(final String draftLuid) {
            put("draftLuid", EncodingUtils.encode(draftLuid));
            return this;
        }
        public GetBatchRunQueryParams route(final String route) {
            put("__route", EncodingUtils.encode(route));
            return this;
        }
    }

    /**
     * Schedules tasks on a flow job.
     * 
     * @param scheduleBatchForFlowRequest Request object to submit to run tasks on a flow.
     * @param draftLuid draftLuid
     * @param route route
     * @return ScheduleBatchResponse
     */
    @RequestLine("POST /api/batches/flows?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*",
    })
    ScheduleBatchResponse scheduleFlow(ScheduleBatchForFlowRequest scheduleBatchForFlowRequest
                            , @Param("draftLuid") String draftLuid
                            , @Param("route") String route);
    /**
     * Schedules tasks on a flow job.
     * Note, this is equivalent to scheduleFlow but uses query map
     *
     * @param scheduleBatchForFlowRequest Request object to submit to run tasks on a flow.
     * @param queryParams query map of query parameters
     * @return ScheduleBatchResponse
     */
    @RequestLine("POST /api/batches/flows?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*",
    })
    ScheduleBatchResponse scheduleFlow(ScheduleBatchForFlowRequest scheduleBatchForFlowRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class ScheduleFlowQueryParams extends HashMap<String, Object> {
        public ScheduleFlowQueryParams draftLuid(final String draftLuid) {
            put("draftLuid", EncodingUtils.encode(draftLuid));
            return this;
        }
        public ScheduleFlowQueryParams route(final String route) {
            put("__route", EncodingUtils.encode(route));
            return this;
        }
    }

    /**
     * Schedules output nodes on a flow job.
     * 
     * @param scheduleBatchForFlowOutputsRequest Request object to submit to run output nodes on a flow.
     * @param draftLuid draftLuid
     * @param route route
     * @return ScheduleBatchResponse
     */
    @RequestLine("POST /api/batches/outputs?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*",
    })
    ScheduleBatchResponse scheduleFlowEndpoints(ScheduleBatchForFlowOutputsRequest scheduleBatchForFlowOutputsRequest
                            , @Param("draftLuid") String draftLuid
                            , @Param("route") String route);
    /**
     * Schedules output nodes on a flow job.
     * Note, this is equivalent to scheduleFlowEndpoints but uses query map
     *
     * @param scheduleBatchForFlowOutputsRequest Request object to submit to run output nodes on a flow.
     * @param queryParams query map of query parameters
     * @return ScheduleBatchResponse
     */
    @RequestLine("POST /api/batches/outputs?draftLuid={draftLuid}&__route={route}")
    @Headers({
        "Content-Type: application/json",
        "Accept: */*",
    })
    ScheduleBatchResponse scheduleFlowEndpoints(ScheduleBatchForFlowOutputsRequest scheduleBatchForFlowOutputsRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class ScheduleFlowEndpointsQueryParams extends HashMap<String, Object> {
        public ScheduleFlowEndpointsQueryParams draftLuid(final String draftLuid) {
            put("draftLuid", EncodingUtils.encode(draftLuid));
            return this;
        }
        public ScheduleFlowEndpointsQueryParams route(final String route) {
            put("__route", EncodingUtils.encode(route));
            return this;
        }
    }
}

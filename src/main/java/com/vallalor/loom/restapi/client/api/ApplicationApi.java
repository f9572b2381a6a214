package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.nativeapi.presmodels.AppVersionInfoPresModel;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ApplicationApi extends ApiClient.Api {

    /**
     * Fetch version information for the current app instance
     * 
     * @param forceNumber (optional)
     * @return AppVersionInfoPresModel
     */
    @RequestLine("GET /api/application/version?force_number={forceNumber}")
    @Headers({
        "Accept: */*",
    })
    AppVersionInfoPresModel getAppVersionInfo(@Param("forceNumber") String forceNumber);
    /**
     * Fetch version information for the current app instance
     * Note, this is equivalent to getAppVersionInfo but uses query map
     *
     * @param queryParams query map of query parameters (optional)
     * @return AppVersionInfoPresModel
     */
    @RequestLine("GET /api/application/version?force_number={forceNumber}")
    @Headers({
        "Accept: */*",
    })
    AppVersionInfoPresModel getAppVersionInfo(@QueryMap(encoded=true) Map<String, Object> queryParams);


    public static class GetAppVersionInfoQueryParams extends HashMap<String, Object> {
        public GetAppVersionInfoQueryParams forceNumber(final String forceNumber) {
            put("force_number", EncodingUtils.encode(forceNumber));
            return this;
        }
    }
}

/*
 * Feign client interface for a cache endpoint. A GET on /api/caches returns a CacheStatusResponse,
 * and a DELETE removes the single entry whose key fills the path placeholder.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.CacheStatusResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface CachesApi extends ApiClient.Api {

    /**
     * @return CacheStatusResponse
     */
    @RequestLine("GET /api/caches")
    @Headers({
        "Accept: */*",
    })
    CacheStatusResponse getCacheStatus();

    /**
     * @param entryKey entryKey
     * @return Object
     */
    @RequestLine("DELETE /api/caches/{entryKey}")
    @Headers({
        "Accept: */*",
    })
    Object removeCacheEntry(@Param("entryKey") String entryKey);
}

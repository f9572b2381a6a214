/*
 * Declares a Feign client for the configuration endpoint. It has a GET that returns an
 * AppConfigurationResponse from seventeen query parameters, and a PUT that puts a locale string
 * into the URL path and sends no body. The GET comes in two forms. The positional form binds each
 * @Param argument to its matching placeholder in the request line. The map form takes a
 * GetConfigurationQueryParams filled by chained setters. Each setter writes the exact dotted query
 * key that the request line uses, so both forms send the same parameter names.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.AppConfigurationResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ConfigurationApi extends ApiClient.Api {

    /**
     * @param actorInitialized actorInitialized
     * @param actorSerializedSize actorSerializedSize
     * @param actorSessionId actorSessionId
     * @param actorSessionIdBytesValidUtf8 actorSessionIdBytesValidUtf8
     * @param actorSiteId actorSiteId
     * @param actorSiteLuid actorSiteLuid
     * @param actorSiteLuidBytesValidUtf8 actorSiteLuidBytesValidUtf8
     * @param actorUnknownFieldsInitialized actorUnknownFieldsInitialized
     * @param actorUnknownFieldsSerializedSize actorUnknownFieldsSerializedSize
     * @param actorUnknownFieldsSerializedSizeAsMessageSet actorUnknownFieldsSerializedSizeAsMessageSet
     * @param actorUserId actorUserId
     * @param actorUserLuid actorUserLuid
     * @param actorUserLuidBytesValidUtf8 actorUserLuidBytesValidUtf8
     * @param actorUsername actorUsername
     * @param actorUsernameBytesValidUtf8 actorUsernameBytesValidUtf8
     * @param workgroupSessionId workgroupSessionId
     * @param xsrfToken xsrfToken
     * @return AppConfigurationResponse
     */
    @RequestLine("GET /api/configuration?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
    @Headers({
        "Accept: */*",
    })
    AppConfigurationResponse getConfiguration(@Param("actorInitialized") Boolean actorInitialized
                            , @Param("actorSerializedSize") Integer actorSerializedSize
                            , @Param("actorSessionId") String actorSessionId
                            , @Param("actorSessionIdBytesValidUtf8") Boolean actorSessionIdBytesValidUtf8
                            , @Param("actorSiteId") Integer actorSiteId
                            , @Param("actorSiteLuid") String actorSiteLuid
                            , @Param("actorSiteLuidBytesValidUtf8") Boolean actorSiteLuidBytesValidUtf8
                            , @Param("actorUnknownFieldsInitialized") Boolean actorUnknownFieldsInitialized
                            , @Param("actorUnknownFieldsSerializedSize") Integer actorUnknownFieldsSerializedSize
                            , @Param("actorUnknownFieldsSerializedSizeAsMessageSet") Integer actorUnknownFieldsSerializedSizeAsMessageSet
                            , @Param("actorUserId") Integer actorUserId
                            , @Param("actorUserLuid") String actorUserLuid
                            , @Param("actorUserLuidBytesValidUtf8") Boolean actorUserLuidBytesValidUtf8
                            , @Param("actorUsername") String actorUsername
                            , @Param("actorUsernameBytesValidUtf8") Boolean actorUsernameBytesValidUtf8
                            , @Param("workgroupSessionId") String workgroupSessionId
                            , @Param("xsrfToken") String xsrfToken);
    /**
     * Note, this is equivalent to getConfiguration but uses query map
     *
     * @param queryParams query map of query parameters
     * @return AppConfigurationResponse
     */
    @RequestLine("GET /api/configuration?actor.initialized={actorInitialized}&actor.serializedSize={actorSerializedSize}&actor.sessionId={actorSessionId}&actor.sessionIdBytes.validUtf8={actorSessionIdBytesValidUtf8}&actor.siteId={actorSiteId}&actor.siteLuid={actorSiteLuid}&actor.siteLuidBytes.validUtf8={actorSiteLuidBytesValidUtf8}&actor.unknownFields.initialized={actorUnknownFieldsInitialized}&actor.unknownFields.serializedSize={actorUnknownFieldsSerializedSize}&actor.unknownFields.serializedSizeAsMessageSet={actorUnknownFieldsSerializedSizeAsMessageSet}&actor.userId={actorUserId}&actor.userLuid={actorUserLuid}&actor.userLuidBytes.validUtf8={actorUserLuidBytesValidUtf8}&actor.username={actorUsername}&actor.usernameBytes.validUtf8={actorUsernameBytesValidUtf8}&workgroupSessionId={workgroupSessionId}&xsrfToken={xsrfToken}")
    @Headers({
        "Accept: */*",
    })
    AppConfigurationResponse getConfiguration(@QueryMap(encoded=true) Map<String, Object> queryParams);


    /**
     * Query map for the map form of getConfiguration. It is a plain HashMap, so setting one
     * parameter twice keeps only the last value, and a parameter that is never set is absent from
     * the map. Every setter stores EncodingUtils.encode of its argument because the overload marks
     * the map encoded=true, and with that flag Feign sends the entries without encoding them
     * again. For example, new GetConfigurationQueryParams().actorSiteId(7).actorUsername(name)
     * returns one map that holds the two keys actor.siteId and actor.username.
     */
    public static class GetConfigurationQueryParams extends HashMap<String, Object> {
        /**
         * Boolean arguments are handed to encode as objects, not turned into text here, so the
         * stored value for actor.initialized is whatever encode returns.
         */
        public GetConfigurationQueryParams actorInitialized(final Boolean actorInitialized) {
            put("actor.initialized", EncodingUtils.encode(actorInitialized));
            return this;
        }
        /**
         * Integer setters take the boxed type, so a caller may pass null. How that null is stored
         * depends entirely on EncodingUtils.encode.
         */
        public GetConfigurationQueryParams actorSerializedSize(final Integer actorSerializedSize) {
            put("actor.serializedSize", EncodingUtils.encode(actorSerializedSize));
            return this;
        }
        /**
         * The map key is the dotted wire name actor.sessionId, not the Java method name. Only the
         * key reaches the request.
         */
        public GetConfigurationQueryParams actorSessionId(final String actorSessionId) {
            put("actor.sessionId", EncodingUtils.encode(actorSessionId));
            return this;
        }
        /**
         * The stored key has one more dotted segment than the pattern of the method name gives,
         * actor.sessionIdBytes.validUtf8, and it matches the request line exactly.
         */
        public GetConfigurationQueryParams actorSessionIdBytesValidUtf8(final Boolean actorSessionIdBytesValidUtf8) {
            put("actor.sessionIdBytes.validUtf8", EncodingUtils.encode(actorSessionIdBytesValidUtf8));
            return this;
        }
        public GetConfigurationQueryParams actorSiteId(final Integer actorSiteId) {
            put("actor.siteId", EncodingUtils.encode(actorSiteId));
            return this;
        }
        public GetConfigurationQueryParams actorSiteLuid(final String actorSiteLuid) {
            put("actor.siteLuid", EncodingUtils.encode(actorSiteLuid));
            return this;
        }
        public GetConfigurationQueryParams actorSiteLuidBytesValidUtf8(final Boolean actorSiteLuidBytesValidUtf8) {
            put("actor.siteLuidBytes.validUtf8", EncodingUtils.encode(actorSiteLuidBytesValidUtf8));
            return this;
        }
        /**
         * Keys under actor.unknownFields form a third nesting level. The query string keeps the
         * dotted name as one flat key.
         */
        public GetConfigurationQueryParams actorUnknownFieldsInitialized(final Boolean actorUnknownFieldsInitialized) {
            put("actor.unknownFields.initialized", EncodingUtils.encode(actorUnknownFieldsInitialized));
            return this;
        }
        public GetConfigurationQueryParams actorUnknownFieldsSerializedSize(final Integer actorUnknownFieldsSerializedSize) {
            put("actor.unknownFields.serializedSize", EncodingUtils.encode(actorUnknownFieldsSerializedSize));
            return this;
        }
        /**
         * This is the longest key in the group. It must match the request-line name character for
         * character, including the AsMessageSet suffix.
         */
        public GetConfigurationQueryParams actorUnknownFieldsSerializedSizeAsMessageSet(final Integer actorUnknownFieldsSerializedSizeAsMessageSet) {
            put("actor.unknownFields.serializedSizeAsMessageSet", EncodingUtils.encode(actorUnknownFieldsSerializedSizeAsMessageSet));
            return this;
        }
        public GetConfigurationQueryParams actorUserId(final Integer actorUserId) {
            put("actor.userId", EncodingUtils.encode(actorUserId));
            return this;
        }
        public GetConfigurationQueryParams actorUserLuid(final String actorUserLuid) {
            put("actor.userLuid", EncodingUtils.encode(actorUserLuid));
            return this;
        }
        public GetConfigurationQueryParams actorUserLuidBytesValidUtf8(final Boolean actorUserLuidBytesValidUtf8) {
            put("actor.userLuidBytes.validUtf8", EncodingUtils.encode(actorUserLuidBytesValidUtf8));
            return this;
        }
        /**
         * String values such as the username go through the same encode call as the numeric and
         * Boolean ones.
         */
        public GetConfigurationQueryParams actorUsername(final String actorUsername) {
            put("actor.username", EncodingUtils.encode(actorUsername));
            return this;
        }
        public GetConfigurationQueryParams actorUsernameBytesValidUtf8(final Boolean actorUsernameBytesValidUtf8) {
            put("actor.usernameBytes.validUtf8", EncodingUtils.encode(actorUsernameBytesValidUtf8));
            return this;
        }
        /**
         * workgroupSessionId and xsrfToken carry no actor. prefix, so they sit at the top level of
         * the query string beside the actor.* keys.
         */
        public GetConfigurationQueryParams workgroupSessionId(final String workgroupSessionId) {
            put("workgroupSessionId", EncodingUtils.encode(workgroupSessionId));
            return this;
        }
        /**
         * The xsrfToken key is the final placeholder in both request lines. Like every other
         * entry, it stays out of the map unless this setter is called.
         */
        public GetConfigurationQueryParams xsrfToken(final String xsrfToken) {
            put("xsrfToken", EncodingUtils.encode(xsrfToken));
            return this;
        }
    }

    /**
     * @param formattersLocale formattersLocale
     */
    @RequestLine("PUT /api/configuration/appSettings/formattersLocale/{formattersLocale}")
    @Headers({
        "Accept: application/json",
    })
    void updateFormattersLocale(@Param("formattersLocale") String formattersLocale);
}

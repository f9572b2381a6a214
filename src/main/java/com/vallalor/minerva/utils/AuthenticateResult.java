package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * Result of an OAuth authentication: the access token (empty unless asked for) and the
 * attributes that identify the matching credentials.
 */
public class AuthenticateResult {
    private final String accessToken;
    private final Map<String, String> oauthMatchingAttributes;

    public AuthenticateResult(String accessToken, Map<String, String> oauthMatchingAttributes) {
        this.accessToken = accessToken;
        this.oauthMatchingAttributes = oauthMatchingAttributes;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Map<String, String> getOauthMatchingAttributes() {
        return oauthMatchingAttributes;
    }
}

package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * Result of an OAuth authentication: the access token (empty unless asked for) and the
 * attributes that identify the matching credentials.
 */
public class AuthenticateResult {
    private final String m_accessToken;
    private final Map<String, String> m_oauthMatchingAttributes;

    public AuthenticateResult(String accessToken, Map<String, String> oauthMatchingAttributes) {
        m_accessToken = accessToken;
        m_oauthMatchingAttributes = oauthMatchingAttributes;
    }

    public String getAccessToken() {
        return m_accessToken;
    }

    public Map<String, String> getOauthMatchingAttributes() {
        return m_oauthMatchingAttributes;
    }
}

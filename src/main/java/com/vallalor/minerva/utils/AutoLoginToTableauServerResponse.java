package com.vallalor.minerva.utils;

/**
 * Result of an automatic sign-in to the server: the tokens and the server signed in to.
 */
public class AutoLoginToTableauServerResponse {
    private final String m_accessToken;
    private final String m_refreshToken;
    private final String m_server;

    public AutoLoginToTableauServerResponse(String accessToken, String refreshToken, String server) {
        m_accessToken = accessToken;
        m_refreshToken = refreshToken;
        m_server = server;
    }

    public String getAccessToken() {
        return m_accessToken;
    }

    public String getRefreshToken() {
        return m_refreshToken;
    }

    public String getServer() {
        return m_server;
    }
}

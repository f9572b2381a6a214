package com.vallalor.minerva.utils;

/**
 * Result of an automatic sign-in to the server: the tokens and the server signed in to.
 */
public class AutoLoginToTableauServerResponse {
    private final String accessToken;
    private final String refreshToken;
    private final String server;

    public AutoLoginToTableauServerResponse(String accessToken, String refreshToken, String server) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.server = server;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getServer() {
        return server;
    }
}

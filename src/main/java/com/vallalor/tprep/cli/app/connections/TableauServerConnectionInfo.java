package com.vallalor.tprep.cli.app.connections;

/**
 * Credentials for one server site: the server URL, the user's name and secret, and the site's content URL.
 */
public class TableauServerConnectionInfo {
    private final String serverUrl;
    private final String username;
    private final String secret;
    private final String contentUrl;

    public TableauServerConnectionInfo(String serverUrl, String username, String secret, String contentUrl) {
        this.serverUrl = serverUrl;
        this.username = username;
        this.secret = secret;
        this.contentUrl = contentUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getUsername() {
        return username;
    }

    public String getSecret() {
        return secret;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}

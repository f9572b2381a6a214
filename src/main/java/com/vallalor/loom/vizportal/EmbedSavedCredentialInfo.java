package com.vallalor.loom.vizportal;

/**
 * The credentials to embed in a published data source's connection.
 */
public class EmbedSavedCredentialInfo {
    private final String username;
    private final String password;

    public EmbedSavedCredentialInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

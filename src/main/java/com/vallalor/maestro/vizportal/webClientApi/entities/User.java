package com.vallalor.maestro.vizportal.webClientApi.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The user of a session, as the server's web-client API answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
    private String userName;
    private String userId;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }
}

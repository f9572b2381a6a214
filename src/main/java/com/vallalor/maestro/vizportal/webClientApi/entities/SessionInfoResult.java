package com.vallalor.maestro.vizportal.webClientApi.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The answer of the web-client API's getSessionInfo: the session's site and user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SessionInfoResult {
    private Site site;
    private User user;

    public Site getSite() {
        return site;
    }

    public User getUser() {
        return user;
    }
}

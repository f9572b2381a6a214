package com.vallalor.maestro.vizportal.webClientApi.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The site of a session, as the server's web-client API answers it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Site {
    private String name;
    private String luid;
    private String role;
    private String urlName;

    public String getName() {
        return name;
    }

    public String getLuid() {
        return luid;
    }

    public String getRole() {
        return role;
    }

    public String getUrlName() {
        return urlName;
    }
}

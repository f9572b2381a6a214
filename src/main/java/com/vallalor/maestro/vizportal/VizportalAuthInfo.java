/*
 * An immutable value for one signed-in server session, built through its Builder and read through
 * getters. Each Builder setter returns the builder so calls chain, and build copies the ten fields
 * into a new instance. Any field never set stays null, and nothing checks that a host or session
 * id was given.
 */
package com.vallalor.maestro.vizportal;

/**
 * A signed-in server session: the server's addresses, the session's tokens, and its site and user.
 */
public final class VizportalAuthInfo {
    /**
     * The address that VizportalAdaptor.post sends requests to, after trimming its trailing
     * slashes.
     */
    private final String internalServerHost;
    /**
     * Kept apart from the internal host; the REST sign-in sets both to the same value.
     */
    private final String externalServerHost;
    /**
     * The web-client calls send this both as the XSRF-TOKEN cookie and as the X-XSRF-TOKEN header.
     */
    private final String xsrfToken;
    /**
     * Sent as the workgroup_session_id cookie. After a REST sign-in it holds the token from the
     * answer's credentials.
     */
    private final String workgroupSessionId;
    private final String siteName;
    private final String siteLuid;
    private final String role;
    private final String siteUrlName;
    private final String userName;
    private final String userId;

    /**
     * Copies the builder's fields, so setter calls made on the same builder afterwards don't
     * change an instance already built.
     */
    private VizportalAuthInfo(Builder builder) {
        internalServerHost = builder.internalServerHost;
        externalServerHost = builder.externalServerHost;
        xsrfToken = builder.xsrfToken;
        workgroupSessionId = builder.workgroupSessionId;
        siteName = builder.siteName;
        siteLuid = builder.siteLuid;
        role = builder.role;
        siteUrlName = builder.siteUrlName;
        userName = builder.userName;
        userId = builder.userId;
    }

    public String getInternalServerHost() {
        return internalServerHost;
    }

    public String getExternalServerHost() {
        return externalServerHost;
    }

    public String getXsrfToken() {
        return xsrfToken;
    }

    public String getWorkgroupSessionId() {
        return workgroupSessionId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteLuid() {
        return siteLuid;
    }

    public String getRole() {
        return role;
    }

    public String getSiteUrlName() {
        return siteUrlName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Setters change the builder in place, so one builder is not meant to be shared between
     * threads. A builder can build several instances, and each gets the values set at that moment.
     */
    public static class Builder {
        private String internalServerHost;
        private String externalServerHost;
        private String xsrfToken;
        private String workgroupSessionId;
        private String siteName;
        private String siteLuid;
        private String role;
        private String siteUrlName;
        private String userName;
        private String userId;

        public Builder setInternalServerHost(String internalServerHost) {
            this.internalServerHost = internalServerHost;
            return this;
        }

        public Builder setExternalServerHost(String externalServerHost) {
            this.externalServerHost = externalServerHost;
            return this;
        }

        public Builder setXsrfToken(String xsrfToken) {
            this.xsrfToken = xsrfToken;
            return this;
        }

        public Builder setWorkgroupSessionId(String workgroupSessionId) {
            this.workgroupSessionId = workgroupSessionId;
            return this;
        }

        public Builder setSiteName(String siteName) {
            this.siteName = siteName;
            return this;
        }

        public Builder setSiteLuid(String siteLuid) {
            this.siteLuid = siteLuid;
            return this;
        }

        public Builder setRole(String role) {
            this.role = role;
            return this;
        }

        public Builder setSiteUrlName(String siteUrlName) {
            this.siteUrlName = siteUrlName;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public VizportalAuthInfo build() {
            return new VizportalAuthInfo(this);
        }
    }
}

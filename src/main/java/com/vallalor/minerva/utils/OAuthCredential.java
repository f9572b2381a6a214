/*
 * Groups one provider and instance URL with the users whose saved credentials they are; each
 * UserInfo holds a username and its alias. All values are fixed at construction, and the user list
 * is kept as the reference given.
 */
package com.vallalor.minerva.utils;

import java.util.List;

/**
 * Saved OAuth credentials of one provider and instance, with the users they belong to.
 */
public class OAuthCredential {

    /**
     * One user of a saved credential.
     */
    public static class UserInfo {
        private final String username;
        private final String usernameAlias;

        public UserInfo(String username, String usernameAlias) {
            this.username = username;
            this.usernameAlias = usernameAlias;
        }

        public String getUsername() {
            return username;
        }

        public String getUsernameAlias() {
            return usernameAlias;
        }
    }

    private final String provider;
    private final String instanceUrl;
    /**
     * May hold several users for the same provider and instance; nothing here removes duplicates.
     */
    private final List<UserInfo> userInfos;

    public OAuthCredential(String provider, String instanceUrl, List<UserInfo> userInfos) {
        this.provider = provider;
        this.instanceUrl = instanceUrl;
        this.userInfos = userInfos;
    }

    public String getProvider() {
        return provider;
    }

    public String getInstanceUrl() {
        return instanceUrl;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }
}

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
        private final String m_username;
        private final String m_usernameAlias;

        public UserInfo(String username, String usernameAlias) {
            m_username = username;
            m_usernameAlias = usernameAlias;
        }

        public String getUsername() {
            return m_username;
        }

        public String getUsernameAlias() {
            return m_usernameAlias;
        }
    }

    private final String m_provider;
    private final String m_instanceUrl;
    private final List<UserInfo> m_userInfos;

    public OAuthCredential(String provider, String instanceUrl, List<UserInfo> userInfos) {
        m_provider = provider;
        m_instanceUrl = instanceUrl;
        m_userInfos = userInfos;
    }

    public String getProvider() {
        return m_provider;
    }

    public String getInstanceUrl() {
        return m_instanceUrl;
    }

    public List<UserInfo> getUserInfos() {
        return m_userInfos;
    }
}

package com.elverel.redis.utils;

import redis.clients.jedis.RedisCredentials;

/**
 * Redis credentials made of a password only (default user). A null password means no authentication.
 */
public class RedisPasswordCredentials implements RedisCredentials {
    private final String m_password;

    public RedisPasswordCredentials(String password) {
        m_password = password;
    }

    @Override
    public char[] getPassword() {
        return m_password == null ? null : m_password.toCharArray();
    }
}

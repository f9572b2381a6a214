package com.elverel.redis.utils;

import redis.clients.jedis.RedisCredentials;

/**
 * Redis credentials made of a password only (default user). A null password means no authentication.
 */
public class RedisPasswordCredentials implements RedisCredentials {
    private final String password;

    public RedisPasswordCredentials(String password) {
        this.password = password;
    }

    @Override
    public char[] getPassword() {
        return password == null ? null : password.toCharArray();
    }
}

package com.elverel.redis.utils;

import redis.clients.jedis.RedisCredentials;

/**
 * Redis credentials of an IAM user: the user name, and as password a short-lived token that
 * {@link RedisIAMTokenSource} makes anew for every connection.
 */
public class RedisIAMCredentials implements RedisCredentials {
    private final String m_userName;
    private final String m_clusterName;
    private final String m_regionName;
    private final String m_roleArn;

    public RedisIAMCredentials(String userName, String clusterName, String regionName, String roleArn) {
        m_userName = userName;
        m_clusterName = clusterName;
        m_regionName = regionName;
        m_roleArn = roleArn;
    }

    @Override
    public String getUser() {
        return m_userName;
    }

    @Override
    public char[] getPassword() {
        return RedisIAMTokenSource.generateToken(m_userName, m_clusterName, m_regionName, m_roleArn).toCharArray();
    }
}

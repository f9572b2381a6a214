package com.elverel.redis.utils;

import redis.clients.jedis.RedisCredentials;

/**
 * Redis credentials of an IAM user: the user name, and as password a short-lived token that
 * {@link RedisIAMTokenSource} makes anew for every connection.
 */
public class RedisIAMCredentials implements RedisCredentials {
    private final String userName;
    private final String clusterName;
    private final String regionName;
    private final String roleArn;

    public RedisIAMCredentials(String userName, String clusterName, String regionName, String roleArn) {
        this.userName = userName;
        this.clusterName = clusterName;
        this.regionName = regionName;
        this.roleArn = roleArn;
    }

    @Override
    public String getUser() {
        return userName;
    }

    @Override
    public char[] getPassword() {
        return RedisIAMTokenSource.generateToken(userName, clusterName, regionName, roleArn).toCharArray();
    }
}

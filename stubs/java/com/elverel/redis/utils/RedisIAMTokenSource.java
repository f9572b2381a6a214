/*
 * Stand-in for the IAM token source of the Redis helpers: the real one gets credentials from a cloud identity
 * service (assuming the given role) and signs a short-lived "connect" request for the cluster and region, which
 * the managed Redis accepts as password. No identity service can be had here, so this stand-in signs nothing:
 * its token is the unsigned request text "<cluster>/?Action=connect&User=<user>", the same on every call, so a
 * test Redis can be given that text as the user's password.
 */
package com.elverel.redis.utils;

/**
 * Makes the IAM auth token used as Redis password.
 */
public final class RedisIAMTokenSource {
    private RedisIAMTokenSource() {
    }

    /**
     * @return the token for the user on the cluster (region and role are not used by this stand-in)
     */
    public static String generateToken(String userName, String clusterName, String regionName, String roleArn) {
        return clusterName + "/?Action=connect&User=" + userName;
    }
}

package com.vallalor.minerva.redis;

/**
 * Settings of the Redis server that keeps persisted session headers
 * (used when minerva.use_header_based_session_affinity=true).
 */
public class MinervaRedisConfig {
    /** Redis servers as "host:port[,host:port...]"; only the first is used. */
    public String cacheserverHosts;
    /** Time to live of a stored session header, in seconds. */
    public int sessionTtlSeconds;
    /** Largest number of pooled connections. */
    public int poolSize;
    /** "iam" for IAM tokens; anything else means password authentication. */
    public String authenticationMode;
    /** Connect timeout, in seconds. */
    public int connectionTimeoutS;
    /** Socket read timeout, in ms. */
    public int socketTimeoutMs;
    /** Password; may be null for none. */
    public String password;
    /** File holding the password; when readable it wins over password. */
    public String passwordLocation;
    /** IAM user name, cluster, region and role, used with authenticationMode "iam". */
    public String iamUserName;
    public String iamClusterName;
    public String iamRegionName;
    public String iamRoleArn;
    /** Connect with TLS (always on with IAM). */
    public boolean sslTlsEnabled;
    /** Check the server's host name against its certificate. */
    public boolean tlsHostnameValidation;
    /** TLS protocol for the SSLContext, e.g. "TLSv1.2". */
    public String sslProtocol;
}

/*
 * Holds the settings a Jedis connection is made with and returns each of them unchanged through
 * the JedisClientConfig getters. Both public constructors hand off to the private one, which sets
 * every field once; the only difference between them is the ssl flag and whether the TLS objects
 * are supplied. The credentials provider returns the same credentials object on every call. A
 * fresh token therefore comes from that object's getPassword, as RedisIAMCredentials does, and not
 * from the supplier.
 */
package com.elverel.redis.utils;

import java.util.function.Supplier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;

import redis.clients.jedis.JedisClientConfig;
import redis.clients.jedis.RedisCredentials;

/**
 * Jedis client settings: timeouts, credentials (asked for on every new connection, so IAM tokens stay fresh)
 * and, with the TLS constructor, TLS.
 */
public class IAMJedisClientConfig implements JedisClientConfig {
    private final RedisCredentials credentials;
    private final int connectionTimeoutMs;
    private final int socketTimeoutMs;
    private final boolean ssl;
    /**
     * With the plain-text constructor these three stay null. With the TLS constructor they hold
     * whatever the caller passed, which may also be null.
     */
    private final SSLSocketFactory sslSocketFactory;
    private final SSLParameters sslParameters;
    private final HostnameVerifier hostnameVerifier;

    /** Plain-text connections. */
    public IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs) {
        this(credentials, connectionTimeoutMs, socketTimeoutMs, false, null, null, null);
    }

    /** TLS connections. */
    public IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs,
            SSLSocketFactory sslSocketFactory, SSLParameters sslParameters, HostnameVerifier hostnameVerifier) {
        this(credentials, connectionTimeoutMs, socketTimeoutMs, true, sslSocketFactory, sslParameters, hostnameVerifier);
    }

    /**
     * This is the one place the fields are set. The ssl flag is decided by which public
     * constructor was called, not by whether the TLS objects are null.
     */
    private IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs,
            boolean ssl, SSLSocketFactory sslSocketFactory, SSLParameters sslParameters,
            HostnameVerifier hostnameVerifier) {
        this.credentials = credentials;
        this.connectionTimeoutMs = connectionTimeoutMs;
        this.socketTimeoutMs = socketTimeoutMs;
        this.ssl = ssl;
        this.sslSocketFactory = sslSocketFactory;
        this.sslParameters = sslParameters;
        this.hostnameVerifier = hostnameVerifier;
    }

    @Override
    public int getConnectionTimeoutMillis() {
        return connectionTimeoutMs;
    }

    @Override
    public int getSocketTimeoutMillis() {
        return socketTimeoutMs;
    }

    @Override
    public Supplier<RedisCredentials> getCredentialsProvider() {
        // Each get() returns the stored instance, so credentials that compute their password per
        // call (as RedisIAMCredentials does) are asked again each time a caller reads it.
        return () -> credentials;
    }

    @Override
    public boolean isSsl() {
        return ssl;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    @Override
    public SSLParameters getSslParameters() {
        return sslParameters;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }
}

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
    private final RedisCredentials m_credentials;
    private final int m_connectionTimeoutMs;
    private final int m_socketTimeoutMs;
    private final boolean m_ssl;
    private final SSLSocketFactory m_sslSocketFactory;
    private final SSLParameters m_sslParameters;
    private final HostnameVerifier m_hostnameVerifier;

    /** Plain-text connections. */
    public IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs) {
        this(credentials, connectionTimeoutMs, socketTimeoutMs, false, null, null, null);
    }

    /** TLS connections. */
    public IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs,
            SSLSocketFactory sslSocketFactory, SSLParameters sslParameters, HostnameVerifier hostnameVerifier) {
        this(credentials, connectionTimeoutMs, socketTimeoutMs, true, sslSocketFactory, sslParameters, hostnameVerifier);
    }

    private IAMJedisClientConfig(RedisCredentials credentials, int connectionTimeoutMs, int socketTimeoutMs,
            boolean ssl, SSLSocketFactory sslSocketFactory, SSLParameters sslParameters,
            HostnameVerifier hostnameVerifier) {
        m_credentials = credentials;
        m_connectionTimeoutMs = connectionTimeoutMs;
        m_socketTimeoutMs = socketTimeoutMs;
        m_ssl = ssl;
        m_sslSocketFactory = sslSocketFactory;
        m_sslParameters = sslParameters;
        m_hostnameVerifier = hostnameVerifier;
    }

    @Override
    public int getConnectionTimeoutMillis() {
        return m_connectionTimeoutMs;
    }

    @Override
    public int getSocketTimeoutMillis() {
        return m_socketTimeoutMs;
    }

    @Override
    public Supplier<RedisCredentials> getCredentialsProvider() {
        return () -> m_credentials;
    }

    @Override
    public boolean isSsl() {
        return m_ssl;
    }

    @Override
    public SSLSocketFactory getSslSocketFactory() {
        return m_sslSocketFactory;
    }

    @Override
    public SSLParameters getSslParameters() {
        return m_sslParameters;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return m_hostnameVerifier;
    }
}

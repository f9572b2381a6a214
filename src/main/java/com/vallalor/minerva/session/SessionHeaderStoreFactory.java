package com.vallalor.minerva.session;

import com.google.common.base.Strings;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.PersistedSessionHeaderManager;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.redis.MinervaRedisConfig;
import com.vallalor.minerva.utils.MinervaLogger;
import com.elverel.redis.utils.IAMJedisClientConfig;
import com.elverel.redis.utils.RedisIAMCredentials;
import com.elverel.redis.utils.RedisPasswordCredentials;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocketFactory;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;
import redis.clients.jedis.RedisCredentials;

/**
 * Factory for creating SessionHeaderStore instances based on configuration.
 * Lazily creates a JedisPool that is reused by this factory.
 */
public class SessionHeaderStoreFactory {
    private static final MinervaLogger logger = new MinervaLogger(SessionHeaderStoreFactory.class);

    private static final String IAM_AUTH_MODE_VALUE = "iam";
    private JedisPool jedisPool;
    private final boolean useHeaderBasedSessionAffinity;
    private final MinervaRedisConfig redisConfig;

    public SessionHeaderStoreFactory(MinervaStartupParams startupParams) {
        if (startupParams == null) {
            throw new MinervaRuntimeException("MinervaStartupParams is null, cannot create SessionHeaderStoreFactory", 
                new ServerStatusInfo(new TableauErrorCode(1671624346), TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
        // Convert minerva.use_header_based_session_affinity from string to boolean, default to false
        this.useHeaderBasedSessionAffinity = Boolean.parseBoolean(
                startupParams.serverParameters.getOrDefault("minerva.use_header_based_session_affinity", "false"));
        this.redisConfig = startupParams.redisConfig;
    }

    /**
     * Creates and initializes the appropriate SessionHeaderStore based on configuration.
     * This is the main entry point for creating session header store.
     * Also initializes PersistedSessionHeaderManager with the created store.
     * Uses the MinervaStartupParams provided in the constructor to read minerva.use_header_based_session_affinity.
     * 
     * @return The initialized SessionHeaderStore implementation
     * @throws NoSuchAlgorithmException if there's an error creating Redis connection
     * @throws KeyManagementException if there's an error creating Redis connection
     */
    public SessionHeaderStore initializeSessionHeaderStore() 
            throws NoSuchAlgorithmException, KeyManagementException {
        SessionHeaderStore store;
        
        if (useHeaderBasedSessionAffinity) {
            if (redisConfig == null) {
                throw new MinervaRuntimeException("Redis configuration is null, cannot create Redis-backed session header store",
                        new ServerStatusInfo(new TableauErrorCode(2136749819), TableauErrorSource.System, TableauStatusCode.INTERNAL));
            }
            logger.info("Header based session affinity is enabled, creating Redis-backed session header store. redisHosts=" + redisConfig.cacheserverHosts);
            JedisPool pool = getJedisPool();
            store = new RedisSessionHeaderStore(pool, redisConfig.sessionTtlSeconds);
        } else {
            logger.info("Header based session affinity is disabled, creating null (no-op) session header store.");
            store = new NullSessionHeaderStore();
        }
        
        // Initialize PersistedSessionHeaderManager with the store and the feature flag
        PersistedSessionHeaderManager.initialize(store, useHeaderBasedSessionAffinity);
        
        return store;
    }

    /**
     * Gets or creates a JedisPool instance for Redis connections.
     * 
     * @return JedisPool instance
     * @throws NoSuchAlgorithmException if there's an error creating SSL context
     * @throws KeyManagementException if there's an error creating SSL context
     */
    private JedisPool getJedisPool()
            throws NoSuchAlgorithmException, KeyManagementException {
        if (jedisPool == null) {
            jedisPool = createJedisPool();
        }
        return jedisPool;
    }
    
    /**
     * Creates a JedisPool instance for Redis connections.
     * Supports both IAM and password authentication based on redisConfig.authenticationMode.
     * 
     * @return JedisPool instance
     */
    private JedisPool createJedisPool()
            throws NoSuchAlgorithmException, KeyManagementException {
        logger.info("Creating Redis connection pool for session headers");

        if (redisConfig.cacheserverHosts == null) {
            throw new MinervaRuntimeException("redis.cacheserverHosts must be configured", 
                    new ServerStatusInfo(new TableauErrorCode(-2086545563), TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
        
        // Parse redis host and port from cacheserverHosts (format: "host:port" or "host:port,host:port,...")
        String[] servers = redisConfig.cacheserverHosts.split(",");
        String[] hostPort = servers[0].split(":");  
        String host = hostPort[0];
        int port = Integer.parseInt(hostPort[1]);
        
        logger.info(String.format("Redis server: %s:%d, pool size: %d, auth mode: %s",
                host, port, redisConfig.poolSize, redisConfig.authenticationMode));
        
        // Convert config from seconds to milliseconds
        int connectionTimeout = redisConfig.connectionTimeoutS * 1000;
        
        JedisPoolConfig poolConfig = new JedisPoolConfig();
        poolConfig.setBlockWhenExhausted(true);
        poolConfig.setTestOnBorrow(true);
        poolConfig.setMaxTotal(redisConfig.poolSize);
        
        // Read password from password_location if provided, otherwise use password directly
        
        // Determine credentials based on authentication mode
        boolean useIAM = (redisConfig.authenticationMode != null && 
                         redisConfig.authenticationMode.equalsIgnoreCase(IAM_AUTH_MODE_VALUE));
        RedisCredentials redisCredentials;
        
        if (useIAM) {
            logger.info("Using IAM authentication for Redis");
            redisConfig.sslTlsEnabled = true;
            redisCredentials = new RedisIAMCredentials(
                redisConfig.iamUserName,
                redisConfig.iamClusterName,
                redisConfig.iamRegionName,
                redisConfig.iamRoleArn
            );
        } else {
            logger.info("Using password authentication for Redis");
            String password = redisConfig.password;
            if (redisConfig.passwordLocation != null && !redisConfig.passwordLocation.isEmpty()) {
                try {
                    Path p = Paths.get(redisConfig.passwordLocation);
                    password = new String(Files.readAllBytes(p)).trim();
                } catch (IOException e) {
                    logger.warn(null, String.format("Failed to read Redis password from file: %s", redisConfig.passwordLocation));
                }
            }
            password = Strings.emptyToNull(password);
            redisCredentials = new RedisPasswordCredentials(password);
        }
        
        logger.info(String.format("Redis SSL/TLS: %s", redisConfig.sslTlsEnabled ? "enabled" : "disabled"));
        
        IAMJedisClientConfig clientConfig;
        if (redisConfig.sslTlsEnabled) {
            HostnameVerifier hostnameVerifier = redisConfig.tlsHostnameValidation
                    ? HttpsURLConnection.getDefaultHostnameVerifier()
                    : (s, sslSession) -> true;

            SSLParameters sslParameters = new SSLParameters();
            SSLSocketFactory sslSocketFactory;
            try {
                SSLContext sslContext = SSLContext.getInstance(redisConfig.sslProtocol);
                sslContext.init(null, null, null);
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (Exception e) {
                throw new MinervaRuntimeException("Error creating SSLSocketFactory", 
                        new ServerStatusInfo(new TableauErrorCode(230406980), TableauErrorSource.System, TableauStatusCode.INTERNAL), e);
            }
            
            clientConfig = new IAMJedisClientConfig(
                redisCredentials,
                connectionTimeout,
                redisConfig.socketTimeoutMs,
                sslSocketFactory,
                sslParameters,
                hostnameVerifier
            );
        } else {
            clientConfig = new IAMJedisClientConfig(
                redisCredentials,
                connectionTimeout,
                redisConfig.socketTimeoutMs
            );
        }

        JedisPool jedisPool = new JedisPool(
            poolConfig,
            new HostAndPort(host, port),
            clientConfig
        );
        
        logger.info("Redis connection pool created successfully");
        return jedisPool;
    }
    
    
    /**
     * Cleans up the Redis connection pool.
     * Should be called during shutdown.
     */
    public void cleanup() {
        if (jedisPool != null) {
            logger.info("Cleaning up Redis session pool");
            try {
                jedisPool.close();
            } catch (Exception e) {
                throw new MinervaRuntimeException(
                        "Error cleaning up Redis session pool",
                        new ServerStatusInfo(new TableauErrorCode(5386676), TableauErrorSource.System, TableauStatusCode.INTERNAL),
                        e);
            }
        }
    }
}

/*
 * Keeps Base64-encoded session headers in Redis under a prefixed key with a time-to-live, and can
 * read, delete and refresh them. Each public method borrows a connection from the shared pool
 * inside a Failsafe block built on RETRY_POLICY, where only a JedisException causes a retry. When
 * retries run out, the failure is logged and a MinervaRuntimeException with an operation-specific
 * error code is thrown. All four operations build the same key and use the TTL fixed at
 * construction, so a stored header expires unless extendSessionTTL refreshes it.
 */
package com.vallalor.minerva.session;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.utils.MinervaLogger;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.util.Base64;
import java.util.concurrent.TimeUnit;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.exceptions.JedisException;

/**
 * Redis-backed implementation of SessionHeaderStore.
 * Stores session headers in Redis.
 * 
 * Note: This class is created by SessionHeaderStoreFactory which sets it up in the static
 * PersistedSessionHeaderManager wrapper.
 */
public class RedisSessionHeaderStore implements SessionHeaderStore {
    private static final MinervaLogger logger = new MinervaLogger(RedisSessionHeaderStore.class);

    /**
     * The key is this prefix followed by the session id. For example, sessionId "abc" becomes
     * "minerva.session.abc", and all four operations use that key for the same entry.
     */
    private static final String SESSION_HEADER_KEY_PREFIX = "minerva.session.";

    private final JedisPool jedisPool;
    /**
     * Passed unchanged to both SETEX and EXPIRE, so extending a session resets it to the full
     * window rather than adding time.
     */
    private final int sessionTtlSeconds;

    /** Retry policy for Redis operations: 3 retries with exponential backoff (100ms, 200ms, 400ms). */
    private static final RetryPolicy RETRY_POLICY = new RetryPolicy()
            .retryOn(JedisException.class)
            .withBackoff(100, 500, TimeUnit.MILLISECONDS)
            .withMaxRetries(3);

    /**
     * Creates a new RedisSessionHeaderStore.
     * 
     * @param jedisPool Jedis connection pool
     * @param sessionTtlSeconds TTL for session headers in seconds
     */
    public RedisSessionHeaderStore(JedisPool jedisPool, int sessionTtlSeconds) {
        // Connections are borrowed from this pool and given back, but nothing in this class closes
        // the pool itself.
        this.jedisPool = jedisPool;
        this.sessionTtlSeconds = sessionTtlSeconds;
    }

    @Override
    public void storePersistentSession(String sessionId, String persistedSessionHeader) {
        // Under RETRY_POLICY there is one first attempt plus up to three retries, four attempts in
        // all. The waits between attempts grow and are capped at 500 ms.
        Failsafe.with(RETRY_POLICY)
                .onRetriesExceeded(e -> {
                    logger.error(null, String.format("Failed to store session header in Redis after retries: sessionId=%s", sessionId), e);
                    throw new MinervaRuntimeException(
                            "Redis operation failed: unable to store session header",
                            new ServerStatusInfo(new TableauErrorCode(476115719), TableauErrorSource.System, TableauStatusCode.INTERNAL));
                })
                .run(() -> {
                    // The decoded value is thrown away. The call only rejects a header that is not
                    // Base64 before anything reaches Redis, so the encoded form is what gets
                    // stored. A decode failure is not a JedisException, so it is not retried.
                    decodeSessionHeader(persistedSessionHeader);
                    
                    // Try-with-resources gives the connection back to the pool after each attempt,
                    // even when the command throws, so a retry borrows a connection again.
                    try (Jedis jedis = jedisPool.getResource()) {
                        String key = SESSION_HEADER_KEY_PREFIX + sessionId;
                        logger.info(String.format("Storing session header for: %s", sessionId));
                        // SETEX writes the value and its TTL in one command. It overwrites any
                        // header already stored for this id and restarts its expiry.
                        jedis.setex(key, sessionTtlSeconds, persistedSessionHeader);
                    }
                    
                    logger.info(String.format("Stored persistent session (Redis): sessionId=%s", sessionId));
                });
    }

    @Override
    public String getPersistentSessionHeader(String sessionId) {
        return Failsafe.with(RETRY_POLICY)
                .onRetriesExceeded(e -> {
                    logger.error(null, String.format("Failed to retrieve session header from Redis after retries: sessionId=%s", sessionId), e);
                    throw new MinervaRuntimeException(
                            "Redis operation failed: unable to retrieve session header",
                            new ServerStatusInfo(new TableauErrorCode(-64279315), TableauErrorSource.System, TableauStatusCode.INTERNAL));
                })
                .get(() -> {
                    try (Jedis jedis = jedisPool.getResource()) {
                        String key = SESSION_HEADER_KEY_PREFIX + sessionId;
                        logger.info(String.format("Retrieving session header for: %s", sessionId));
                        // GET returns null when the key is missing or has expired. That null goes
                        // back to the caller as it is, with no error and no retry.
                        String header = jedis.get(key);
                        // This is logged even when the header came back null.
                        logger.info(String.format("Retrieved persistent session (Redis): sessionId=%s", sessionId));
                        return header;
                    }
                });
    }

    @Override
    public void removePersistentSessionHeader(String sessionId) {
        Failsafe.with(RETRY_POLICY)
                .onRetriesExceeded(e -> {
                    logger.error(null, String.format("Failed to remove session header from Redis after retries: sessionId=%s", sessionId), e);
                    throw new MinervaRuntimeException(
                            "Redis operation failed: unable to remove session header",
                            new ServerStatusInfo(new TableauErrorCode(-1177626051), TableauErrorSource.System, TableauStatusCode.INTERNAL));
                })
                .run(() -> {
                    try (Jedis jedis = jedisPool.getResource()) {
                        String key = SESSION_HEADER_KEY_PREFIX + sessionId;
                        logger.info(String.format("Removing session header for: %s", sessionId));
                        // DEL on a missing key removes nothing and raises no error, so removing
                        // the same session twice is harmless.
                        jedis.del(key);
                    }
                    logger.info(String.format("Removed persistent session (Redis): sessionId=%s", sessionId));
                });
    }

    @Override
    public void extendSessionTTL(String sessionId) {
        Failsafe.with(RETRY_POLICY)
                .onRetriesExceeded(e -> {
                    logger.error(null, String.format("Failed to extend session TTL in Redis after retries: sessionId=%s", sessionId), e);
                    throw new MinervaRuntimeException(
                            "Redis operation failed: unable to extend session TTL",
                            new ServerStatusInfo(new TableauErrorCode(-2015003085), TableauErrorSource.System, TableauStatusCode.INTERNAL));
                })
                .run(() -> {
                    try (Jedis jedis = jedisPool.getResource()) {
                        String key = SESSION_HEADER_KEY_PREFIX + sessionId;
                        logger.info(String.format("Extending TTL for session: %s", sessionId));
                        // EXPIRE resets the countdown on an existing key. For example, with a TTL
                        // of 1800 and 60 seconds left, the key goes back to 1800 seconds. On a
                        // missing key it creates nothing, so an expired session is not brought
                        // back.
                        jedis.expire(key, sessionTtlSeconds);
                    }
                    logger.info(String.format("Extended session TTL (Redis): sessionId=%s", sessionId));
                });
    }

    /**
     * Decodes a session header, refusing one that is not Base64. The decoded header may hold credentials, so it is
     * not logged.
     * 
     * @param encodedHeader Base64-encoded persisted session header
     * @return Decoded session header string
     */
    private String decodeSessionHeader(String encodedHeader) {
        try {
            // The basic decoder throws IllegalArgumentException for characters outside the
            // standard alphabet, such as '-', '_' or whitespace. A null input throws
            // NullPointerException. The catch below handles both cases.
            byte[] decoded = Base64.getDecoder().decode(encodedHeader);
            // Uses the platform default charset. Callers only see the result through this check.
            return new String(decoded);
        } catch (Exception e) {
            // Keeps the decoder's exception as the cause and does not include the header value in
            // the message.
            throw new MinervaRuntimeException(
                    "Failed to decode session header",
                    new ServerStatusInfo(new TableauErrorCode(-1654911259), TableauErrorSource.System, TableauStatusCode.INTERNAL),
                    e);
        }
    }
}

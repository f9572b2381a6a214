/*
 * Tests header-based session affinity, where MinervaClient keeps each session's header in Redis
 * under "minerva.session.<id>" with a TTL. One MinervaStandInServer and one Redis connection are
 * set up for the whole class. Each test reinitializes the JVM-wide client with its own
 * MinervaRedisConfig, then checks the stored keys through the test's own Jedis connection. The
 * tests cover password login (from the config or from a file), storing, resending, refreshing and
 * deleting the header, failing fast when Redis does not answer, and IAM login over TLS. A
 * redis-server started by the test is stopped in @AfterAll.
 */
package com.vallalor.minerva.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elverel.redis.utils.RedisIAMTokenSource;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.redis.MinervaRedisConfig;
import com.vallalor.minerva.standin.MinervaStandInServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;
import redis.clients.jedis.exceptions.JedisDataException;

/**
 * Header-based session affinity with the Redis store, through MinervaClient against the engine stand-in and a
 * loopback redis-server: the one that answers on the port, else one the test starts (password on the port, TLS
 * with a self-signed certificate made by openssl on the TLS port) and stops. Its settings come from the system
 * properties minerva.redis.port, .tls_port, .password, .tls_cert or the env MINERVA_REDIS_PORT, _TLS_PORT,
 * _PASSWORD, _TLS_CERT.
 */
class RedisSessionHeaderTest {
    /**
     * PORT and PASSWORD must match a Redis server that is already running, since the test reuses
     * it instead of starting its own.
     */
    private static final int PORT = Integer.parseInt(setting("port", "6390"));
    private static final String PASSWORD = setting("password", "s3cret");
    private static final int TLS_PORT = Integer.parseInt(setting("tls_port", "6391"));
    private static final Path TLS_CERT = Path.of(setting("tls_cert", "/tmp/minerva-redis/redis.crt"));
    /**
     * In seconds. The checks accept any remaining TTL above TTL - 5 as freshly set.
     */
    private static final int TTL = 60;
    private static MinervaStandInServer server;
    private static Jedis redis;
    private static Process redisServer;

    /**
     * The singleton, which init() reconfigures for each test.
     */
    private final MinervaClient client = MinervaClient.getInstance();

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server choose a free port; init() reads it back with getPort().
        server = MinervaStandInServer.start(0);
        if (!redisAnswers()) {
            startRedisServer();
        }
        redis = new Jedis("127.0.0.1", PORT);
        // Everything below reads Redis as this authenticated client.
        redis.auth(PASSWORD);
    }

    /**
     * A refused connection means no server is running. A data error, such as a demand for the
     * password, still counts as a server answering.
     */
    private static boolean redisAnswers() {
        try (Jedis jedis = new Jedis("127.0.0.1", PORT)) {
            jedis.ping();
            return true;
        } catch (JedisConnectionException e) {
            return false;
        } catch (JedisDataException e) {
            return true; // it answers, asking for the password
        }
    }

    private static void startRedisServer() throws Exception {
        // The key, both logs and the Redis working directory all go next to the certificate.
        Path dir = Files.createDirectories(TLS_CERT.toAbsolutePath().getParent());
        String key = dir.resolve("redis.key").toString();
        Process openssl = new ProcessBuilder("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-days", "30",
                "-subj", "/CN=127.0.0.1", "-addext", "subjectAltName=IP:127.0.0.1", "-keyout", key,
                "-out", TLS_CERT.toString()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("openssl.log").toFile()).start();
        assertEquals(0, openssl.waitFor(), "openssl could not make the certificate of the test Redis");
        // Password on the plain port, TLS without client certificates on the TLS port, and no
        // persistence to disk.
        redisServer = new ProcessBuilder("redis-server", "--bind", "127.0.0.1", "--port", String.valueOf(PORT),
                "--requirepass", PASSWORD, "--tls-port", String.valueOf(TLS_PORT), "--tls-cert-file",
                TLS_CERT.toString(), "--tls-key-file", key, "--tls-auth-clients", "no", "--dir", dir.toString(),
                "--save", "", "--appendonly", "no").redirectErrorStream(true)
                .redirectOutput(dir.resolve("redis.log").toFile()).start();
        // Polls for up to 50 × 100 ms = 5 seconds. If the server still does not answer, the auth
        // in start() fails.
        for (int i = 0; i < 50 && !redisAnswers(); i++) {
            Thread.sleep(100);
        }
    }

    @AfterAll
    static void stop() {
        // Closes the client's session-header store before the Redis connection and the server go
        // away.
        MinervaClient.getInstance().cleanupSessionHeaderStore();
        redis.close();
        server.stop();
        // Null when an already running server was used; only a server this class started is
        // stopped.
        if (redisServer != null) {
            redisServer.destroy();
        }
    }

    private static String setting(String name, String defaultValue) {
        // The system property wins over the environment variable. The env name is the setting in
        // upper case, so "tls_port" is read from MINERVA_REDIS_TLS_PORT.
        String value = System.getProperty("minerva.redis." + name, System.getenv("MINERVA_REDIS_" + name.toUpperCase()));
        return value != null ? value : defaultValue;
    }

    private static MinervaRedisConfig redisConfig(int port) {
        MinervaRedisConfig config = new MinervaRedisConfig();
        config.cacheserverHosts = "127.0.0.1:" + port;
        config.sessionTtlSeconds = TTL;
        config.poolSize = 4;
        config.connectionTimeoutS = 1;
        // A 1 s connect timeout and a 200 ms socket timeout let redisDownFailsCallsWithoutHanging
        // fail within its 10 s limit.
        config.socketTimeoutMs = 200;
        config.authenticationMode = "password";
        config.password = PASSWORD;
        return config;
    }

    /** (Re)inits the JVM-wide client against the stand-in, with header-based session affinity on this Redis. */
    private MinervaStartupParams init(MinervaRedisConfig redisConfig) throws Exception {
        // Closes the store left by the previous init before the client is configured again.
        client.cleanupSessionHeaderStore();
        MinervaStartupParams params = new MinervaStartupParams();
        params.host = "127.0.0.1";
        params.port = server.getPort();
        params.serverParameters.put("minerva.use_header_based_session_affinity", "true");
        params.redisConfig = redisConfig;
        client.init(params);
        return params;
    }

    private MinervaSession startSession() {
        return client.initSession(ProtobufActor.newBuilder().setUsername("ann").build(), Map.of());
    }

    /** @return the Redis key of the session, after checking it holds the header the server returned */
    private static String assertStored(MinervaSession session) {
        // The key layout the client uses for a session.
        String key = "minerva.session." + session.getId();
        assertNotNull(session.getPersistedSessionHeader());
        assertEquals(session.getPersistedSessionHeader(), redis.get(key));
        return key;
    }

    @Test
    void passwordFromConfigAndFromFile() throws Exception {
        try (Jedis anonymous = new Jedis("127.0.0.1", PORT)) {
            assertThrows(JedisDataException.class, () -> anonymous.get("x")); // the server demands the password
        }
        MinervaRedisConfig fromFile = redisConfig(PORT);
        fromFile.password = null;
        // The file ends in a newline, so storing succeeds only if the client strips it from the
        // password it reads.
        fromFile.passwordLocation = Files.writeString(dir.resolve("password"), PASSWORD + "\n").toString();
        for (MinervaRedisConfig config : List.of(redisConfig(PORT), fromFile)) {
            init(config);
            assertStored(startSession());
        }
    }

    @Test
    void headerStoredSentBackRefreshedAndDeleted() throws Exception {
        MinervaStartupParams params = init(redisConfig(PORT));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures what is logged while the session starts. System.err is restored in finally even
        // if startSession throws.
        System.setErr(new PrintStream(log, true));
        MinervaSession session;
        try {
            session = startSession();
        } finally {
            System.setErr(err);
        }
        String key = assertStored(session);
        // the store is logged, the header it holds is not (slf4j-simple writes to System.err)
        String header = new String(Base64.getDecoder().decode(session.getPersistedSessionHeader()));
        assertTrue(log.toString().contains("Stored persistent session (Redis): sessionId=" + session.getId()));
        assertFalse(log.toString().contains(header), log.toString());
        assertTrue(redis.ttl(key) > TTL - 5);

        // a later call of the session, from an object that only knows its id, sends the header kept in Redis
        MinervaSession sameId = new MinervaSession(session.getActor(), Map.of());
        sameId.setId(session.getId());
        client.updateSessionAttributes(sameId, Map.of("locale", "en_US"));
        assertEquals(session.getPersistedSessionHeader(), server.getReceivedSessionHeader(session.getId()));

        // the client keeps its store to itself: a factory alike gives one on the same Redis
        SessionHeaderStoreFactory factory = new SessionHeaderStoreFactory(params);
        // Shortening the key's expiry to 5 seconds and then extending it shows that
        // extendSessionTTL resets it to the full TTL.
        redis.expire(key, 5);
        factory.initializeSessionHeaderStore().extendSessionTTL(session.getId());
        assertTrue(redis.ttl(key) > TTL - 5);

        // Removing the session must delete its key.
        client.removeSession(session);
        assertFalse(redis.exists(key));
        factory.cleanup();
    }

    @Test
    void redisDownFailsCallsWithoutHanging() throws Exception {
        init(redisConfig(PORT));
        MinervaSession session = startSession();
        // The socket accepts connections through its backlog but never reads or writes, so the
        // client's socket timeout, not a refused connection, ends each call.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) { // never answers
            // The session from the earlier init is kept and used against the silent port.
            init(redisConfig(silent.getLocalPort()));
            // Both calls must throw within 10 seconds in total: one on an existing session and one
            // starting a new session.
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
                assertThrows(RuntimeException.class, () -> client.updateSessionAttributes(session, Map.of("a", "b")));
                assertThrows(RuntimeException.class, this::startSession);
            });
        }
    }

    @Test
    void iamForcesTls() throws Exception {
        // the IAM user, with the token of the token source stand-in as password
        redis.aclSetUser("minerva", "on", "resetpass",
                ">" + RedisIAMTokenSource.generateToken("minerva", "test-cluster", null, null), "~minerva.session.*", "+@all");
        // An empty PKCS12 store that trusts only the self-signed Redis certificate. The JVM-wide
        // system properties below make TLS connections use it.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        try (InputStream cert = Files.newInputStream(TLS_CERT)) {
            trust.setCertificateEntry("redis", CertificateFactory.getInstance("X.509").generateCertificate(cert));
        }
        Path trustStore = dir.resolve("trust.p12");
        try (OutputStream out = Files.newOutputStream(trustStore)) {
            trust.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");

        // The TLS port only accepts TLS, so storing the session below succeeds only if the client
        // turned TLS on for IAM.
        MinervaRedisConfig iam = redisConfig(TLS_PORT);
        iam.authenticationMode = "iam";
        iam.password = null;
        iam.iamUserName = "minerva";
        iam.iamClusterName = "test-cluster";
        iam.sslProtocol = "TLSv1.2"; // sslTlsEnabled stays false: IAM turns it on
        init(iam);
        assertStored(startSession());
    }
}

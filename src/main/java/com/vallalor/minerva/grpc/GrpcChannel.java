/*
 * Keeps one process-wide set of gRPC channels to the Minerva service and hands out stubs built on
 * them. createDefaultChannel must run first: it stores the startup parameters, picks a discovery
 * provider and builds one channel per discovered "host:port" peer. getMinervaChannel then routes
 * each call either to a host pinned for the session in sessionMap or, in round-robin order, to one
 * of defaultChannelIdentifiers, creating channels on demand through addNewChannel. channelMap,
 * keyed by "host:port", holds each channel with its creation time in epoch seconds; removeChannel
 * uses that time to skip recent channels and shuts the rest down on a background task.
 */
package com.vallalor.minerva.grpc;

import com.vallalor.grpc.context.v1.ActorV1Context;
import com.vallalor.grpc.interceptors.authentication.AppendIdentifyingHeadersClientInterceptor;
import com.vallalor.grpc.interceptors.authentication.ValidateServerResponseHeadersClientInterceptor;
import com.vallalor.grpc.interceptors.context.AppendContextHeadersClientInterceptor;
import com.vallalor.grpc.interceptors.context.IContextProvider;
import com.vallalor.grpc.interceptors.logging.RequestTraceClientInterceptor;
import com.vallalor.grpc.interceptors.metrics.InstrumentationClientInterceptor;
import com.vallalor.minerva.discovery.ColumboDiscoveryProvider;
import com.vallalor.minerva.discovery.DiscoveryResult;
import com.vallalor.minerva.discovery.DnsServiceDiscoveryProvider;
import com.vallalor.minerva.discovery.HostPortDiscoveryProvider;
import com.vallalor.minerva.discovery.IDiscoveryProvider;
import com.vallalor.minerva.discovery.IstioDiscoveryProvider;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.interceptors.ApiVersionInterceptor;
import com.vallalor.minerva.interceptors.AuthClientInterceptor;
import com.vallalor.minerva.interceptors.RecoverFromServerIsDownInterceptor;
import com.vallalor.minerva.interceptors.SessionIdClientInterceptor;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.protobuf.MinervaServiceGrpc;
import com.vallalor.minerva.utils.MinervaLogger;
import com.vallalor.minerva.utils.Pair;
import com.vallalor.minerva.utils.TypeCheck;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import io.grpc.ClientInterceptor;
import io.grpc.ManagedChannel;
import io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.NettyChannelBuilder;
import io.netty.channel.ChannelOption;
import io.netty.handler.ssl.ApplicationProtocolConfig;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;

import jakarta.xml.bind.DatatypeConverter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManagerFactory;

public class GrpcChannel
{
    /**
     * Session-attribute key; getMinervaStub bypasses round robin only when its value is exactly
     * "yes".
     */
    private static final String IGNORE_LOAD_BALANCING = "ignore_load_balancing";
    private static final MinervaLogger logger = new MinervaLogger(GrpcChannel.class);
    private MinervaStartupParams startupParams;
    /**
     * Shared by every lookup path; the Long is the creation time in epoch seconds, read by
     * removeChannel's cooldown check. Compound check-then-create steps also synchronize on the map
     * itself.
     */
    private Map<String, Pair<ManagedChannel, Long>> channelMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Maps a session id to its pinned "host:port"; that string is also the session's key into
     * channelMap.
     */
    private Map<String, String> sessionMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Read in addNewChannel: when true, only the port of an assigned host is used and the host
     * comes from startupParams.host.
     */
    private boolean portOnly = false; // default to changing both host and port unless overriden

    // Trust store and hostname override used for encrypted channels
    private static final String certificateFilePath = "/etc/pki/tolkien/roots.p12";
    private static final String certificatePassword = "changeit";
    /**
     * Authority that createChannel sets on TLS channels when hostname validation is turned off, so
     * the certificate is checked against this name and not the dialed host.
     */
    private static final String noHostnameValidation = "no-hostname-validation.internal";

    private IDiscoveryProvider discoveryProvider;
    /**
     * Set once from the discovery provider; when true, addNewChannel does not re-run discovery
     * before creating a session channel.
     */
    private boolean defaultChannelIsDnsName;
    /**
     * Holds the "host:port" keys of the discovered peers; every entry is also a key in channelMap
     * after initializeDefaultChannels succeeds.
     */
    private List<String> defaultChannelIdentifiers = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Next round-robin slot; read and advanced only while the write lock is held, and reset to 0
     * on each discovery refresh so it can't point past a shorter list.
     */
    private int defaultChannelIndex;
    /**
     * Only the write lock of this pair is ever taken here, so default-channel selection and
     * refresh are fully exclusive. The lock is reentrant, so getMinervaChannel can call
     * initializeDefaultChannels while holding it.
     */
    private ReadWriteLock defaultChannelLock = new ReentrantReadWriteLock();
    private Lock defaultChannelWriteLock = defaultChannelLock.writeLock();

    // Eagerly created singleton instance
    private static GrpcChannel INSTANCE = new GrpcChannel();

    // Constant for channel cooldown period in seconds (30 seconds)
    // This cooldown period prevents premature removal of recently created channels
    // when removeChannel is called with isRecoverFromServerIsDown=true
    private static final long REMOVE_CHANNEL_ON_SERVICE_DISCOVERY_REFRESH_COOLDOWN_PERIOD = 30L;

    /**
     * Becomes true only when the Istio provider returns peers at startup. While true, sessions are
     * never pinned, lookups skip sessionMap, recovery-driven removals are ignored and new channels
     * get no RecoverFromServerIsDownInterceptor.
     */
    private boolean usingHeaderBasedSessionAffinity = false;

    /**
     * Returns the eager singleton; its maps stay empty until createDefaultChannel has run.
     */
    public static GrpcChannel getInstance()
    {
        return INSTANCE;
    }

    /**
     * Private so the only instance is INSTANCE.
     */
    private GrpcChannel()
    {
    }

    /**
     * The order of these steps matters: createChannel and discovery both read startupParams, and
     * initializeDefaultChannels needs discoveryProvider. Discovery errors, such as a non-numeric
     * discovery port, propagate to the caller.
     */
    public void createDefaultChannel(MinervaStartupParams startupParams) throws SSLException
    {
        this.startupParams = startupParams;
        // parseBoolean accepts "true" in any case; any other value, including a missing key,
        // leaves portOnly false.
        this.portOnly = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("redirection_only_take_port_from_server", "false"));
        this.initializePeerDiscovery();
        this.initializeDefaultChannels();
    }

    /**
     * Pins a session to a "host:port" and makes sure a channel exists for it; an empty host leaves
     * state untouched after logging.
     */
    public void addNewChannel(MinervaSession session, String assignedHost) throws MinervaRuntimeException
    {
        // With header-based affinity, routing is left to the headers, so nothing is stored and no
        // channel is created.
        if (usingHeaderBasedSessionAffinity)
        {
            return; // turn off storing of an assignedHost for any session
        }

        // Checked before the early host validation so that a null session never gets an assigned
        // host.
        if (session == null || session.getId() == null || session.getId().isEmpty())
        {
            throw new MinervaRuntimeException("Failed to add a channel: Invalid SessionId.",
                new ServerStatusInfo(
                    new TableauErrorCode(889828457),
                    TableauErrorSource.System,
                    TableauStatusCode.INTERNAL));
        }

        logger.info(session, String.format("Adding a new sessionId-AssignedHost into routingMap: %s", assignedHost));
        if (!assignedHost.isEmpty())
        {
            String[] hostSplit = assignedHost.split(":");
            // if host doesn't have a port, that's basically invalid then
            if (hostSplit.length < 2 || !TypeCheck.isInterger(hostSplit[1]))
            {
                throw new MinervaRuntimeException("Failed to parse assignedHost: Invalid port.",
                    new ServerStatusInfo(
                        new TableauErrorCode(-1877070341),
                        TableauErrorSource.System,
                        TableauStatusCode.INVALID_ARGUMENT));
            }

            // at this point we have a valid session ID, host name, so we associate the other
            session.setAssignedHostName(assignedHost);
            // The session is pinned before the channel exists, so later lookups go to this host
            // even if channel creation below throws.
            sessionMap.put(session.getId(), assignedHost);

            // Fast path without the map lock; the containsKey check is repeated under the lock
            // because another thread may create the same channel in between.
            if (channelMap.containsKey(assignedHost))
            {
                return; // early return for this case, avoid the more expensive lock below
            }

            // if default identifier is a dns name, let us not re-initialize default channels here
            if (!this.defaultChannelIsDnsName)
            {
                // Refreshes the peer list first, which may itself create the channel for
                // assignedHost when it is a discovered peer.
                this.initializeDefaultChannels();
            }

            // Serializes creation so two threads pinning to the same new host build only one
            // channel.
            synchronized (channelMap)
            {
                if (!channelMap.containsKey(assignedHost))
                {
                    try
                    {
                        if (this.defaultChannelIsDnsName && channelMap.containsKey(assignedHost))
                        {
                            return; // if default host is dns name, we let it override channels. hence, skip
                        }
                        /*
                         * Setting varible ip
                         * as the host in the new channel that is getting created if portOnly is false
                         * else using the fixed hostname
                         */
                        String ip;
                        if (this.portOnly)
                        {
                            ip = this.startupParams.host;
                        }
                        else
                        {
                            ip = hostSplit[0];
                        }

                        // Safe to parse because the port part was checked with TypeCheck above;
                        // any failure while building the channel is wrapped as an INTERNAL error.
                        int port = Integer.parseInt(hostSplit[1]);
                        ManagedChannel channel = this.createChannel(ip, port);
                        // in case we don't modify host here, then assignedHost and ip are the same
                        channelMap.put(assignedHost, new Pair<>(channel, Instant.now().getEpochSecond()));
                    }
                    catch (Exception e)
                    {
                        throw new MinervaRuntimeException(
                            new ServerStatusInfo(
                                new TableauErrorCode(1989992251),
                                TableauErrorSource.System,
                                TableauStatusCode.INTERNAL),
                            e);
                    }
                }
            }
        }
    }

    /**
     * Blocking stub that always follows load balancing or the session's pinned host.
     */
    public MinervaServiceGrpc.MinervaServiceBlockingStub getMinervaStub(MinervaSession session)
    {
        ManagedChannel channel = getMinervaChannel(session, false);
        return MinervaServiceGrpc.newBlockingStub(channel);
    }

    /**
     * Same as the single-argument overload, except the attribute map can force the first
     * discovered peer.
     */
    public MinervaServiceGrpc.MinervaServiceBlockingStub getMinervaStub(
        MinervaSession session, Map<String, String> sessionAttributes)
    {
        // Only the exact, case-sensitive value "yes" enables the bypass; a missing key or "YES"
        // keeps round robin.
        boolean ignoreLoadBalancing = sessionAttributes.containsKey(IGNORE_LOAD_BALANCING) &&
            "yes".equals(sessionAttributes.get(IGNORE_LOAD_BALANCING));
        ManagedChannel channel = getMinervaChannel(session, ignoreLoadBalancing);
        return MinervaServiceGrpc.newBlockingStub(channel);
    }

    /**
     * Asynchronous variant; channel choice is the same as for the blocking stub.
     */
    public MinervaServiceGrpc.MinervaServiceStub getMinervaAsyncStub(MinervaSession session)
    {
        ManagedChannel channel = getMinervaChannel(session, false);
        return MinervaServiceGrpc.newStub(channel);
    }

    /**
     * Resolves the channel for a call in three steps: choose a "host:port", record it on the
     * session, then make sure channelMap has a live channel for it. A missing or null entry is
     * rebuilt through addNewChannel, which needs a valid session id unless header-based affinity
     * is on.
     */
    private ManagedChannel getMinervaChannel(
        MinervaSession session, boolean ignoreLoadBalancing)
    {
        String assignedHost;
        // Pinned hosts win over load balancing; a session without an entry, or any call under
        // header-based affinity, falls through to the default peers.
        if (!usingHeaderBasedSessionAffinity &&
            session != null && session.getId() != null && !session.getId().isEmpty() && sessionMap.containsKey(session.getId()))
        {
            assignedHost = sessionMap.get(session.getId());
        }
        else
        {
            try
            {
                // Taken as a write lock because selection mutates defaultChannelIndex and may
                // rebuild the identifier list.
                defaultChannelWriteLock.lock();
                // With zero or one peer, or with the bypass flag, the first identifier is used and
                // the index is left unchanged.
                if (ignoreLoadBalancing || defaultChannelIdentifiers.size() <= 1)
                {
                    if (defaultChannelIdentifiers.size() == 0)
                    {
                        logger.info("The defaultChannelIdentifiers list is empty, redo the service discovery.");
                        // Re-runs discovery under the same lock; if it still finds no peers it
                        // throws from inside initializeDefaultChannels, and the check below covers
                        // a list that is still empty.
                        initializeDefaultChannels();
                    }
                    if (defaultChannelIdentifiers.size() == 0)
                    {
                        throw new MinervaRuntimeException("Not able to create default channel identifiers for Minerva service. " +
                            "Check server topology, configuration, and health.",
                            new ServerStatusInfo(
                                new TableauErrorCode(218981808),
                                TableauErrorSource.Configuration,
                                TableauStatusCode.UNAVAILABLE));
                    }
                    // Identifier order comes from HashMap iteration in initializeDefaultChannels,
                    // so "first" is not necessarily the first peer discovery returned.
                    assignedHost = defaultChannelIdentifiers.get(0);
                }
                else
                {

                    // Round robin, e.g. with identifiers [a, b, c] and index 2: this call returns
                    // c and the index wraps to (2 + 1) % 3 = 0.
                    assignedHost = defaultChannelIdentifiers.get(defaultChannelIndex);
                    // The modulo keeps the index inside the list; initializeDefaultChannels resets
                    // it to 0 whenever the list is rebuilt.
                    defaultChannelIndex = (defaultChannelIndex + 1) % defaultChannelIdentifiers.size();
                }
            }
            finally
            {
                defaultChannelWriteLock.unlock();
            }
        }

        // The chosen host is stored on the session even on the load-balanced path, so the session
        // records where its last call went. No sessionMap entry is added here; only addNewChannel
        // adds one.
        if (session != null)
        {
            if (assignedHost == null || assignedHost.isEmpty())
            {
                logger.warn(session, "Minerva.GrpcChannel: getMinervaChannel - Assigned host name is null or empty");
            }
            session.setAssignedHostName(assignedHost);
        }

        // On the default path, channels normally exist already from initializeDefaultChannels, so
        // addNewChannel (and its pinning) runs here only when a channel is missing.
        if (!channelMap.containsKey(assignedHost))
        {
            this.addNewChannel(session, assignedHost);
        }
        else if (channelMap.get(assignedHost) == null)
        {
            // A present key with a null value is cleared before rebuilding the channel; with the
            // flag false, removeChannel only shuts down a non-null channel and leaves the map
            // entry in place.
            removeChannel(assignedHost, false);
            this.addNewChannel(session, assignedHost);
        }

        // Read once more because a concurrent removeChannel or discovery refresh may have dropped
        // the entry since the checks above.
        Pair<ManagedChannel, Long> pair = channelMap.get(assignedHost);
        if (pair == null)
        {
            // another thread removed the channel since the checks above
            this.addNewChannel(session, assignedHost);
            pair = channelMap.get(assignedHost);
        }
        // Returns the stored channel; the Pair's second value, the creation time, is only used for
        // removal decisions.
        return pair.getFirst();
    }

    /**
     * Returns the pinned "host:port", or null when the session has none, for example under
     * header-based affinity where nothing is pinned.
     */
    public String getAssignedHost(MinervaSession session)
    {
        if (!MinervaSession.validSessionId(session))
        {
            throw new MinervaRuntimeException("Invalid SessionId.",
                new ServerStatusInfo(
                    new TableauErrorCode(723239756),
                    TableauErrorSource.Client,
                    TableauStatusCode.INVALID_ARGUMENT));
        }

        // No channel lookup happens here, so the returned host may have no live channel.
        return sessionMap.get(session.getId());
    }

    /**
     * Unpins a session; its channel stays in channelMap because other sessions may share the same
     * host.
     */
    public void removeSessionId(MinervaSession session)
    {
        if (!MinervaSession.validSessionId(session))
        {
            throw new MinervaRuntimeException("Can't remove sessionId from routingMap: Invalid SessionId.",
                new ServerStatusInfo(
                    new TableauErrorCode(-1619350735),
                    TableauErrorSource.Client,
                    TableauStatusCode.INVALID_ARGUMENT));
        }
        logger.info(String.format("Removing sessionId: %s from sessionMap", session.getId()));
        sessionMap.remove(session.getId());
        /*
         * With header based session affinity the persisted header value is used, so remove that from Persisted header cache.
         */
        if (PersistedSessionHeaderManager.getInstance().isHeaderBasedSessionAffinityEnabled())
        {
            // Under header-based affinity, the persisted routing header for the session is dropped
            // as well, so a later session with the same id starts unpinned.
            PersistedSessionHeaderManager.getInstance().removePersistentSessionHeader(session.getId());
        }
    }

    /**
     * With isRecoverFromServerIsDown true, the entry is removed from channelMap unless it is
     * younger than the cooldown. With false, the channel is only shut down and its entry stays, so
     * callers remove it themselves, as initializeDefaultChannels and shutdownAllChannels do.
     */
    public void removeChannel(String host, boolean isRecoverFromServerIsDown)
    {
        // Skips a null host, a host that is the same object as startupParams.host, and recovery
        // requests under header-based affinity, where no recovery interceptor exists.
        if (host == null || host == this.startupParams.host || (usingHeaderBasedSessionAffinity && isRecoverFromServerIsDown))
        {
            return;
        }

        Pair<ManagedChannel, Long> pair = null;
        // The read, the age check and the remove must be one step so a channel that another thread
        // has just created can't be dropped.
        synchronized (channelMap)
        {
            pair = channelMap.get(host);
            if (isRecoverFromServerIsDown && pair != null)
            {
                long currentTimestamp = Instant.now().getEpochSecond();
                // Example with a 30-second cooldown: a channel created at second 1000 and asked to
                // go at 1020 is 20 seconds old and kept; at 1031 it is 31 seconds old and removed.
                if (currentTimestamp - pair.getSecond() <= REMOVE_CHANNEL_ON_SERVICE_DISCOVERY_REFRESH_COOLDOWN_PERIOD)
                {
                    logger.info(String.format("Minerva.GrpcChannel: Skipping removal of channel since it was created within the cooldown window, " +
                        "currentTimestamp: %d, channelTimestamp: %d", currentTimestamp, pair.getSecond()));
                    pair = null; // Changing value to null, so culling is skipped below
                }
                else
                {
                    logger.info(String.format("Minerva.GrpcChannel: Removed the channel for host %s from local cache", host));
                    // The map entry goes now, so the next getMinervaChannel call builds a fresh
                    // channel while the old one drains.
                    channelMap.remove(host);
                }
            }
        }
        if (pair != null) // null when the host has no channel or removal was skipped by the cooldown
        {
            logger.info(String.format("Minerva.GrpcChannel: Channel removed for the host: %s, starting a background thread to shut it down", host));
            ManagedChannel finalChannel = pair.getFirst();
            // Shutdown runs off the caller's thread on CompletableFuture's default executor, so
            // removeChannel returns without waiting for in-flight calls.
            CompletableFuture.runAsync(() -> {
                if (finalChannel != null && !finalChannel.isShutdown()) {
                    try {
                        // Graceful shutdown lets in-flight RPCs finish; new calls on this channel
                        // fail.
                        finalChannel.shutdown();
                        // Wait for graceful shutdown with a timeout (e.g., 5 seconds)
                        if (!finalChannel.awaitTermination(5, TimeUnit.SECONDS))
                        {
                            logger.info("Minerva.GrpcChannel: Timed out waiting for shutdown. Forcing the shutdown now: " + finalChannel.toString());
                            // Forced shutdown cancels calls still running after the 5-second wait.
                            finalChannel.shutdownNow();
                        }
                        logger.info("Minerva.GrpcChannel: shutdown channel successfully: " + finalChannel.toString());
                    } catch (InterruptedException e) {
                        logger.info("Minerva.GrpcChannel: InterruptedException while shutting down channel. " + e.getMessage());
                        finalChannel.shutdownNow();
                        // Restores the interrupt flag that awaitTermination cleared, so the
                        // executor thread still sees the interruption.
                        Thread.currentThread().interrupt();
                    } catch (Exception e) {
                        logger.info("Minerva.GrpcChannel: Unexpected exception during channel shutdown: " + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Counts pinned sessions only; load-balanced sessions are not counted.
     */
    public int getSessionCount()
    {
        return sessionMap.size();
    }

    /**
     * Counts map entries, which can include a channel that is shut down but not yet removed.
     */
    public int getChannelCount()
    {
        return channelMap.size();
    }

    // creates a new channel
    private ManagedChannel createChannel(String host, int port)
    {
        // Supplies the actor context that AppendContextHeadersClientInterceptor adds as headers on
        // each call.
        List<IContextProvider> contextProviders = Arrays.asList(
            new ActorV1Context());
        // The gRPC builder runs interceptors in reverse of the order they are added, so where an
        // interceptor is added in this list sets when it sees each call.
        ArrayList<ClientInterceptor> interceptors = new ArrayList<ClientInterceptor>(
            Arrays.asList(
                new RequestTraceClientInterceptor(() -> UUID.randomUUID().toString()),
                new InstrumentationClientInterceptor("minerva"),
                new SessionIdClientInterceptor(),
                new ApiVersionInterceptor(),
                new AppendContextHeadersClientInterceptor(contextProviders)));

        // Recovery from a down server is left out under header-based affinity, matching
        // removeChannel ignoring recovery requests in that mode.
        if (!usingHeaderBasedSessionAffinity)
        {
            interceptors.add(new RecoverFromServerIsDownInterceptor());
        }

        // When enabled, every call carries identifying headers and every response's headers are
        // checked, both through startupParams.securityHelper.
        boolean enableValidation = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("minerva.use_grpc_helper_auth", "false"));
        if (enableValidation)
        {
            interceptors.add(new AppendIdentifyingHeadersClientInterceptor(startupParams.securityHelper));
            interceptors.add(new ValidateServerResponseHeadersClientInterceptor(startupParams.securityHelper));
        }

        // Message size, keepalive and connect timeout all come from startup parameters; keepalive
        // pings are sent even when no call is active.
        NettyChannelBuilder channelBuilder = NettyChannelBuilder.forAddress(host, port)
            .maxInboundMessageSize(startupParams.messageSize)
            .keepAliveTime(startupParams.keepAliveMs, TimeUnit.MILLISECONDS)
            .keepAliveTimeout(startupParams.keepAliveTimeoutMs, TimeUnit.MILLISECONDS)
            .keepAliveWithoutCalls(true)
            .withOption(ChannelOption.CONNECT_TIMEOUT_MILLIS, startupParams.connectionTimeoutMs);
        logger.info(
            String.format(
                "Created new netty channel, host: %s, port: %s, keepAliveTime(ms): %d, keepAliveTimeout(ms): %d, maxInboundMessageSize: %d",
                host,
                port,
                startupParams.keepAliveMs,
                startupParams.keepAliveTimeoutMs,
                startupParams.messageSize));

        SslContext sslContext = null;

        // These four flags pick the transport: the first selects the spawned TLS setup; the next
        // three combine into the trust-store TLS setup.
        boolean spawnedEncryptedChannel = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("minerva.encryption.enable", "false"));
        boolean securityClientEncryptedChannelRequired = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("security.client.encrypted_channel_required", "false"));
        boolean flowMinervaEncryptedChannelDisabled = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("security.client.flowminerva.encrypted_channel_disabled", "false"));
        boolean minervaEncryptedChannelDisabled = Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("security.client.minerva.encrypted_channel_disabled", "false"));
        // Example: encrypted_channel_required true with both disable flags false gives true;
        // setting either disable flag to true turns the trust-store TLS path off.
        boolean onlineEncryptedChannel = securityClientEncryptedChannelRequired &&
            !flowMinervaEncryptedChannelDisabled &&
            !minervaEncryptedChannelDisabled;

        try
        {
            // The spawned branch is checked first, so it wins when both modes are enabled.
            if (spawnedEncryptedChannel)
            {
                logger.info("Using spawnedEncryptedChannel");
                // Client TLS context on the OpenSSL provider that advertises h2 and http/1.1
                // through ALPN. Its trust setup is left at the builder's default, since no trust
                // manager is set here.
                sslContext = SslContextBuilder
                    .forClient()
                    .sslProvider(SslProvider.OPENSSL)
                    .applicationProtocolConfig(new ApplicationProtocolConfig(
                        ApplicationProtocolConfig.Protocol.ALPN,
                        ApplicationProtocolConfig.SelectorFailureBehavior.NO_ADVERTISE,
                        ApplicationProtocolConfig.SelectedListenerFailureBehavior.ACCEPT,
                        "h2",
                        "http/1.1"))
                    .build();
                // Only spawned encrypted channels attach the service authentication token to
                // calls; a missing parameter gives the interceptor null.
                interceptors.add(new AuthClientInterceptor(startupParams.serverParameters.get("minerva.service_authentication.token")));
            }
            else if (onlineEncryptedChannel)
            {
                logger.info("Using onlineEncryptedChannel");
                File certStoreFile = new File(certificateFilePath);
                // The trust store is PKCS12 and its certificates become the only roots trusted by
                // this channel.
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                TrustManagerFactory trustManagerFactory = null;
                // SHA-256 digest of the trust-store bytes, filled as the DigestInputStream is read
                // by keyStore.load.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");

                try (FileInputStream crtStream = new FileInputStream(certStoreFile);
                    DigestInputStream dis = new DigestInputStream(crtStream, digest))
                {

                    // Loading the store through the digest stream is what feeds every byte into
                    // the hash; a missing file or a bad password fails here.
                    keyStore.load(dis, certificatePassword.toCharArray());
                    trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init(keyStore);
                }
                // The digest is read only after the stream is fully consumed and closed, so the
                // logged hex hash covers the whole file.
                logger.info(String.format("TOLKIEN_CA_HASH: %s", DatatypeConverter.printHexBinary(digest.digest())));
                sslContext = GrpcSslContexts.forClient()
                    .trustManager(trustManagerFactory)
                    .build();
            }
        }
        catch (IOException | KeyStoreException | NoSuchAlgorithmException | CertificateException e)
        {
            // Any failure to open or parse the trust store aborts channel creation with an
            // UNAUTHENTICATED status.
            throw new MinervaRuntimeException(
                new ServerStatusInfo(
                    new TableauErrorCode(1989992267),
                    TableauErrorSource.System,
                    TableauStatusCode.UNAUTHENTICATED),
                e);
        }

        // With neither TLS mode enabled, sslContext stays null and the channel is plaintext.
        if (sslContext != null)
        {
            channelBuilder = channelBuilder.sslContext(sslContext).useTransportSecurity();
            // Hostname validation defaults to on; only an explicit "false" replaces the authority,
            // and only on trust-store channels.
            if (onlineEncryptedChannel &&
                !Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("security.client.tls_hostname_validation", "true")))
            {
                logger.info("Using an alternative hostname validation in Netty");
                channelBuilder = channelBuilder.overrideAuthority(noHostnameValidation);
            }
        }
        else
        {
            channelBuilder = channelBuilder.usePlaintext();
        }
        // The interceptors are attached last so that the list includes the ones added in the TLS
        // branches.
        return channelBuilder.intercept(interceptors).build();
    }

    /**
     * Picks one discovery provider, in priority order: DNS-based (Istio or plain DNS) when the
     * environment variable is set and the process is not spawned, then Columbo when its port and
     * service name are configured, then the fixed startup host and port.
     */
    private void initializePeerDiscovery() throws SSLException, NumberFormatException
    {
        int columboPort = -1;
        // The port is parsed even when another provider is chosen, so a non-numeric value always
        // throws NumberFormatException.
        if (startupParams.serverParameters.containsKey("tabadminagent.columbo.port"))
        {
            columboPort = Integer.parseInt(startupParams.serverParameters.get("tabadminagent.columbo.port"));
        }

        // The environment variable must parse as true, and spawned processes always skip DNS
        // discovery.
        if (!startupParams.spawnMinerva && Boolean.parseBoolean(System.getenv("DNSSERVICEDISCOVERY_ENABLED")))
        {
            String serviceName = startupParams.serverParameters.get("minerva.service_name");
            String portName = startupParams.serverParameters.getOrDefault("minerva.discovery.port_type", "grpc");

            boolean headerBasedSessionAffinityEnabled =
                Boolean.parseBoolean(startupParams.serverParameters.getOrDefault("minerva.use_header_based_session_affinity", "false"));

            if (headerBasedSessionAffinityEnabled)
            {
                logger.info(
                    String.format("Header based session affinity flag is enabled. Using IstioDiscoveryProvider, serviceName: %s, port: %s",
                        serviceName, portName));
                // Istio discovery is tried once here; its result decides whether header-based
                // affinity is used at all.
                this.discoveryProvider = new IstioDiscoveryProvider(serviceName, portName);

                // This probe runs before the default channels exist; initializeDefaultChannels
                // later runs the provider that is finally chosen.
                Collection<DiscoveryResult> discoveredPeers = discoveryProvider.GetServiceEndpoints();
                if (discoveredPeers.isEmpty())
                {
                    logger.info(String.format("No minerva end-point discovered using IstioDiscoveryProvider, serviceName: %s, port: %s",
                        serviceName, portName));

                    // Fallback service name: "flow-minerva" when the configured name contains it
                    // in any case, otherwise "minerva".
                    String oldServiceName = "minerva";
                    if (serviceName.toLowerCase().contains("flow-minerva"))
                    {
                        oldServiceName = "flow-minerva";
                    }
                    logger.info(String.format("Fallback to using DnsServiceDiscoveryProvider with, serviceName: %s, port: %s",
                        oldServiceName, portName));
                    this.discoveryProvider = new DnsServiceDiscoveryProvider(oldServiceName, portName);
                }
                else
                {
                    // Only a non-empty Istio result switches on header-based affinity.
                    this.usingHeaderBasedSessionAffinity = true;
                }
            }
            else
            {
                logger.info(String.format("Using DnsServiceDiscoveryProvider, serviceName: %s, port: %s",
                    serviceName, portName));
                this.discoveryProvider = new DnsServiceDiscoveryProvider(serviceName, portName);
            }
        }
        else if (columboPort > 0 && startupParams.serverParameters.containsKey("minerva.service_name"))
        {
            // Columbo is reached over a channel to localhost built by createChannel, so it uses
            // the same interceptors and transport settings as service channels.
            discoveryProvider = new ColumboDiscoveryProvider(createChannel("localhost", columboPort),
                startupParams.serverParameters.get("minerva.service_name"), "primary");
        }
        else
        {
            // Last resort: a single peer taken from the startup host and port.
            discoveryProvider = new HostPortDiscoveryProvider(this.startupParams.host, this.startupParams.port);
        }
        // Read once from the chosen provider; addNewChannel and callers of
        // getDefaultChannelIsDnsName use the stored value.
        this.defaultChannelIsDnsName = discoveryProvider.ServiceHasDnsName();
    }

    /**
     * Syncs the channel pool with a fresh discovery result: it drops channels for vanished peers,
     * keeps channels for peers still present and creates channels for new ones. It then rebuilds
     * defaultChannelIdentifiers and resets the index. Every exception, including the no-peers
     * error, leaves as a MinervaRuntimeException that wraps it.
     */
    public void initializeDefaultChannels()
    {
        // Discovery runs before the lock is taken, so a slow provider doesn't block stub lookups
        // that only need the lock briefly.
        Collection<DiscoveryResult> discoveredPeers = this.discoveryProvider.GetServiceEndpoints();
        logger.info(String.format("Discovered %d peers via service discovery", discoveredPeers.size()));

        // Reentrant: getMinervaChannel may already hold this lock when it calls here.
        this.defaultChannelWriteLock.lock();
        try
        {
            // With no peers, every channel, including session-pinned ones, is shut down and the
            // map is cleared. Sessions stay pinned in sessionMap and rebuild their channels on the
            // next call.
            if (discoveredPeers.isEmpty())
            {
                defaultChannelIdentifiers.clear();
                shutdownAllChannels();
                this.channelMap.clear();

                // Thrown inside the try, so the catch below wraps it as the cause of a second
                // exception with its own error code.
                throw new MinervaRuntimeException("No Minerva instances were discovered. " +
                    "Check server topology, configuration, and health.",
                    new ServerStatusInfo(
                        new TableauErrorCode(-1619350734),
                        TableauErrorSource.Configuration,
                        TableauStatusCode.UNAVAILABLE));
            }

            // Consolidate minerva peers into a single collection, using their "hostname:port" as key
            Map<String, DiscoveryResult> servicePeers = new HashMap<>();
            // Keys by "hostname:port", so duplicate endpoints collapse to one entry; the last
            // duplicate seen wins.
            discoveredPeers.forEach(peer -> servicePeers.put(peer.hostname + ":" + peer.port, peer));

            for (String key : servicePeers.keySet())
            {
                logger.info("Minerva.GrpcChannel: Discovered minerva peer: " + key);
            }

            // Reset list of default channel identifiers,
            // removing channels for identifiers that are no longer among the discovered peers
            for (String defaultIdentifier : defaultChannelIdentifiers)
            {
                // Only identifiers missing from the new result are dropped; channels for peers
                // still present are reused, so their in-flight calls continue.
                if (!servicePeers.containsKey(defaultIdentifier))
                {
                    // With the flag false, removeChannel shuts the channel down but leaves the
                    // entry, so the next line removes it from the map.
                    removeChannel(defaultIdentifier, false); // shuts the channel down
                    channelMap.remove(defaultIdentifier);
                    logger.info("Minerva.GrpcChannel: Removed default channel with identifier: " + defaultIdentifier);
                }
                else
                {
                    logger.info("Minerva.GrpcChannel: Not removing the default channel with identifier: " + defaultIdentifier);
                }
            }
            // The list is rebuilt from scratch below, so its order follows HashMap iteration, not
            // the previous order.
            defaultChannelIdentifiers.clear();

            for (Map.Entry<String, DiscoveryResult> entry : servicePeers.entrySet())
            {
                // Session channels created by addNewChannel under the same "host:port" key are
                // reused as default channels.
                if (!this.channelMap.containsKey(entry.getKey()))
                {
                    logger.info("Minerva.GrpcChannel: Creating a new channel for host: " + entry.getKey());
                    ManagedChannel channel = this.createChannel(entry.getValue().hostname, entry.getValue().port);
                    channelMap.put(entry.getKey(), new Pair<>(channel, Instant.now().getEpochSecond()));
                    logger.info("Minerva.GrpcChannel: Created new channel for host: " + entry.getKey());
                }

                // Added even when the channel already existed, so every discovered peer is in the
                // round-robin list.
                defaultChannelIdentifiers.add(entry.getKey());
                logger.info("Minerva.GrpcChannel: Added the channel to the default channel identifiers list: " + entry.getKey());
            }

            // refresh locked to prevent a bad index being used
            defaultChannelIndex = 0;
        }
        catch (Exception e)
        {
            // A failure partway through can leave the identifier list partly rebuilt; the lock is
            // still released in finally.
            throw new MinervaRuntimeException(
                new ServerStatusInfo(
                    new TableauErrorCode(1802227750),
                    TableauErrorSource.System,
                    TableauStatusCode.UNAVAILABLE),
                e);
        }
        finally
        {
            defaultChannelWriteLock.unlock();
        }
    }

    /**
     * Exposes the provider's DNS-name flag captured during initializePeerDiscovery.
     */
    public boolean getDefaultChannelIsDnsName()
    {
        return this.defaultChannelIsDnsName;
    }


    // Helper method to shut down all channels in channelMap
    private void shutdownAllChannels()
    {
        logger.info("Minerva.GrpcChannel: Shutting down all gRPC channels");

        // Keys are copied under the map's own lock, which iterating a synchronized map's key set
        // requires, and removeChannel is then called outside it.
        Set<String> hostsToRemove;
        // Lock to safely copy the keys of channelMap
        synchronized (channelMap)
        {
            // The copy also avoids a ConcurrentModificationException if other threads change
            // channelMap while channels are being shut down.
            hostsToRemove = new HashSet<>(channelMap.keySet());
        } // Call removeChannel on each host to handle the shutdown of each channel
        for (String host : hostsToRemove)
        {
            // Each call starts an asynchronous shutdown and leaves the entry in place; the caller,
            // initializeDefaultChannels, clears channelMap afterwards.
            removeChannel(host, false);
        }
    }
}

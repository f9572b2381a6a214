package com.vallalor.minerva.lifecycle;

import com.vallalor.grpc.interceptors.authentication.IGrpcSecurityHelper;
import com.vallalor.minerva.redis.MinervaRedisConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters for starting (or finding) Minerva and connecting to it.
 * The transport settings default to the gRPC/Netty defaults.
 */
public class MinervaStartupParams {
    /** Launch Minerva as a child process (see MinervaProcess) instead of using a running one. */
    public boolean spawnMinerva;
    /** Host of a running Minerva; with spawnMinerva, the loopback host the child listens on. */
    public String host;
    /** gRPC port of Minerva; set by MinervaClient.init when Minerva is spawned. */
    public int port;
    /** Server configuration (minerva.*, security.*, tabadminagent.columbo.port, ...). */
    public Map<String, String> serverParameters = new HashMap<>();
    /** Largest inbound gRPC message, in bytes. */
    public int messageSize = 4 * 1024 * 1024;
    /** Keep-alive ping interval in ms; Long.MAX_VALUE turns keep-alive off. */
    public long keepAliveMs = Long.MAX_VALUE;
    /** Time in ms to wait for a keep-alive answer. */
    public long keepAliveTimeoutMs = 20_000L;
    /** TCP connect timeout in ms. */
    public int connectionTimeoutMs = 30_000;
    /** Identifying headers and response checks, used when minerva.use_grpc_helper_auth=true. */
    public IGrpcSecurityHelper securityHelper;
    /** Redis settings, used when minerva.use_header_based_session_affinity=true. */
    public MinervaRedisConfig redisConfig;
}

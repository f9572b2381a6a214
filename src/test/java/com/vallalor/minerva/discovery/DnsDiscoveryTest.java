package com.vallalor.minerva.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.Empty;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.protobuf.MinervaServiceGrpc;
import com.vallalor.minerva.standin.DnsStandInServer;
import com.vallalor.minerva.standin.MinervaStandInServer;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The client finds the engine's instances by DNS SRV records (DnsServiceDiscoveryProvider), asking the DNS
 * stand-in. Runs in its own surefire execution, with DNSSERVICEDISCOVERY_ENABLED=true.
 */
class DnsDiscoveryTest {
    private static MinervaStandInServer engineA;
    private static MinervaStandInServer engineB;
    private static DnsStandInServer dns;

    @BeforeAll
    static void start() {
        engineA = MinervaStandInServer.start(0);
        engineB = MinervaStandInServer.start(0);
        // Both targets are localhost with each engine's port, under the SRV name for the service
        // minerva.
        dns = DnsStandInServer.start(0, Map.of("_grpc._tcp.minerva",
                List.of("localhost:" + engineA.getPort(), "localhost:" + engineB.getPort())));
        // Set before any init, as the provider reads it to find the DNS server.
        System.setProperty(DnsServiceDiscoveryProvider.DNS_SERVER_PROPERTY, "127.0.0.1:" + dns.getPort());
    }

    @AfterAll
    static void stop() {
        dns.stop();
        engineA.stop();
        engineB.stop();
    }

    /**
     * Only the service name is given, so the instances must come from the DNS records.
     */
    private static void init(String serviceName) throws Exception {
        MinervaStartupParams params = new MinervaStartupParams();
        params.serverParameters.put("minerva.service_name", serviceName);
        MinervaClient.getInstance().init(params);
    }

    /** The engine's session count, asked of it directly. */
    private static double sessions(MinervaStandInServer engine) {
        // A plaintext channel of its own, shut down in finally so none is left open per call.
        ManagedChannel channel = ManagedChannelBuilder.forAddress("127.0.0.1", engine.getPort()).usePlaintext().build();
        try {
            // Reads the numeric sessions field of the health struct; getFieldsOrThrow throws if
            // that field is absent.
            return MinervaServiceGrpc.newBlockingStub(channel).getMinervaHealth(Empty.getDefaultInstance())
                    .getHealthInfo().getFieldsOrThrow("sessions").getNumberValue();
        } finally {
            channel.shutdownNow();
        }
    }

    @Test
    void sessionsGoRoundRobinOverTheListedInstances() throws Exception {
        init("minerva");
        for (int i = 0; i < 4; i++) {
            MinervaSession session = MinervaClient.getInstance().initSession(ProtobufActor.getDefaultInstance(), Map.of());
            // the session's calls stay on the engine that holds it
            MinervaClient.getInstance().updateSessionAttributes(session, Map.of("round", String.valueOf(i)));
        }

        // Four sessions over two instances in turn give two each, e.g. A, B, A, B.
        assertEquals(List.of(2.0, 2.0), List.of(sessions(engineA), sessions(engineB)));
    }

    @Test
    void noListedInstanceFailsTheInit() {
        assertThrows(MinervaRuntimeException.class, () -> init("unlisted"));
    }
}

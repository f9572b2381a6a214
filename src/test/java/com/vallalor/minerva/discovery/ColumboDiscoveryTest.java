package com.vallalor.minerva.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallalor.discovery.app.DiscoveryServiceApplication;
import com.vallalor.discovery.grpc.ColumboGrpcServer;
import com.vallalor.minerva.grpc.GrpcChannel;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.standin.MinervaStandInServer;

import io.grpc.ManagedChannel;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The client finds the engine through the discovery service (ColumboDiscoveryProvider), anew on every init.
 */
class ColumboDiscoveryTest {
    @TempDir
    Path dir;

    @Test
    void everyInitFindsTheEnginesThroughTheDiscoveryService() throws Exception {
        MinervaStandInServer engine = MinervaStandInServer.start(0);
        // Null until the second engine starts, so finally only stops it if the test got that far.
        MinervaStandInServer other = null;
        Path registry = Files.writeString(dir.resolve("registry.json"), "[{\"service\": \"minerva\", \"id\": \"m0\","
                + " \"host\": \"127.0.0.1\", \"ports\": {\"primary\": " + engine.getPort() + "}}]");
        try (AnnotationConfigApplicationContext discovery = new AnnotationConfigApplicationContext()) {
            // Port 0 gives discovery a free port, read back from its gRPC server after refresh.
            discovery.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
                    "tabadminagent.columbo.port", 0, "columbo.registry.file", registry.toString())));
            discovery.register(DiscoveryServiceApplication.class);
            discovery.refresh();
            int discoveryPort = discovery.getBean(ColumboGrpcServer.class).getServerInstance().getPort();

            // no host and port: only the discovery service tells where the engine is
            MinervaStartupParams params = new MinervaStartupParams();
            params.serverParameters.put("tabadminagent.columbo.port", String.valueOf(discoveryPort));
            params.serverParameters.put("minerva.service_name", "minerva");
            MinervaClient client = MinervaClient.getInstance();
            // First init: the client is expected to ask discovery for minerva and open a channel
            // to the engine it names.
            client.init(params);

            MinervaSession session = client.initSessionDesktopUser(Map.of());
            client.updateSessionAttributes(session, Map.of("a", "b")); // NOT_FOUND unless the session is on this engine

            assertEquals("127.0.0.1:" + engine.getPort(), session.getAssignedHostName());

            // an init that no longer finds that engine shuts its channel down
            ManagedChannel channel = (ManagedChannel) GrpcChannel.getInstance().getMinervaStub(session).getChannel();
            // The channel is taken before the second init, since that init is expected to replace
            // it; the cast gives access to awaitTermination.
            other = MinervaStandInServer.start(0);
            Files.writeString(registry, "[{\"service\": \"minerva\", \"id\": \"m1\", \"host\": \"127.0.0.1\","
                    + " \"ports\": {\"primary\": " + other.getPort() + "}}]");
            // Same params as before; only the registry file changed, now naming m1 on the second
            // engine's port.
            client.init(params);
            // awaitTermination returns false on timeout, so the test fails if the old channel is
            // still open after 10 seconds.
            assertTrue(channel.awaitTermination(10, TimeUnit.SECONDS));
        } finally {
            engine.stop();
            if (other != null) {
                other.stop();
            }
        }
    }
}

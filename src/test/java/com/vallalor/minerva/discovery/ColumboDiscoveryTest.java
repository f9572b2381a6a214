package com.vallalor.minerva.discovery;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vallalor.discovery.app.DiscoveryServiceApplication;
import com.vallalor.discovery.grpc.ColumboGrpcServer;
import com.vallalor.minerva.grpc.MinervaClient;
import com.vallalor.minerva.grpc.MinervaSession;
import com.vallalor.minerva.lifecycle.MinervaStartupParams;
import com.vallalor.minerva.standin.MinervaStandInServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The client finds the engine through the discovery service (ColumboDiscoveryProvider).
 */
class ColumboDiscoveryTest {
    @TempDir
    Path dir;

    @Test
    void initFindsTheEngineThroughTheDiscoveryService() throws Exception {
        MinervaStandInServer engine = MinervaStandInServer.start(0);
        Path registry = Files.writeString(dir.resolve("registry.json"), "[{\"service\": \"minerva\", \"id\": \"m0\","
                + " \"host\": \"127.0.0.1\", \"ports\": {\"primary\": " + engine.getPort() + "}}]");
        try (AnnotationConfigApplicationContext discovery = new AnnotationConfigApplicationContext()) {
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
            client.init(params);

            MinervaSession session = client.initSessionDesktopUser(Map.of());
            client.updateSessionAttributes(session, Map.of("a", "b")); // NOT_FOUND unless the session is on this engine

            assertEquals("127.0.0.1:" + engine.getPort(), session.getAssignedHostName());
        } finally {
            engine.stop();
        }
    }
}

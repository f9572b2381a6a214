/*
 * Starts a real discovery service application in a Spring context, configured from a registry file
 * and a properties file written to the temp directory. It then connects a discovery client to that
 * service's gRPC port and wraps the client in a GatewayAdapter. Each test calls start exactly
 * once, which assigns both fields that tearDown later closes. A registry with a gateway entry
 * yields that host and port; a registry without one makes findAnyGateway throw.
 */
package com.vallalor.loom.vizportal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vallalor.discovery.app.DiscoveryServiceApplication;
import com.vallalor.discovery.grpc.ColumboGrpcServer;
import com.vallalor.grpc.discovery.ColumboServiceDiscovery;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The gateway found locally and through the discovery service.
 */
class GatewayAdapterTest {
    @TempDir
    Path dir;
    /**
     * Held so tearDown can close the context and stop the discovery server between tests; the
     * client is closed first, while the server is still up.
     */
    private AnnotationConfigApplicationContext discovery;
    private ColumboServiceDiscovery serviceDiscovery;

    @AfterEach
    void tearDown() {
        serviceDiscovery.close();
        discovery.close();
    }

    private GatewayAdapter start(String registry) throws Exception {
        // The registry JSON is written exactly as each test passes it, and only its path goes into
        // the properties file.
        Path registryFile = Files.writeString(dir.resolve("registry.json"), registry);
        // Port 0 lets the gRPC server bind any free port, which is read back once the context has
        // started.
        Path config = Files.writeString(dir.resolve("columbo.properties"),
                "tabadminagent.columbo.port=0\ncolumbo.registry.file=" + registryFile + "\nhost=localhost\n");
        discovery = new AnnotationConfigApplicationContext();
        // Added first so this property is read before any other source, pointing the application
        // at the properties file just written.
        discovery.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test",
                Map.of("columbo.config", config.toString())));
        discovery.register(DiscoveryServiceApplication.class);
        // Refresh starts the context and with it the gRPC server; the port can only be read after
        // this call.
        discovery.refresh();
        int port = discovery.getBean(ColumboGrpcServer.class).getServerInstance().getPort();
        // This name is the same key used in each registry entry's ports map.
        serviceDiscovery = new ColumboServiceDiscovery("127.0.0.1", port, "primary");
        // The port string given here is what findLocalGateway puts on localhost.
        return new GatewayAdapter(serviceDiscovery, "8850");
    }

    @Test
    void findsTheLocalAndADiscoveredGateway() throws Exception {
        GatewayAdapter adapter = start("[{\"service\": \"gateway\", \"id\": \"g0\", \"host\": \"gw1.example.com\", \"ports\": {\"primary\": 8080}}]");

        assertEquals(new URL("http://localhost:8850"), adapter.findLocalGateway());
        assertEquals(new URL("http://gw1.example.com:8080"), adapter.findAnyGateway());
    }

    @Test
    void noRegisteredGatewayFails() throws Exception {
        GatewayAdapter adapter = start("[{\"service\": \"monolith_grpc\", \"id\": \"m0\", \"host\": \"node1\", \"ports\": {\"primary\": 9200}}]");

        // The message is compared exactly, so rewording it in GatewayAdapter breaks this test.
        RuntimeException error = assertThrows(RuntimeException.class, adapter::findAnyGateway);
        assertEquals("No gateway returned from service discovery client.", error.getMessage());
    }
}

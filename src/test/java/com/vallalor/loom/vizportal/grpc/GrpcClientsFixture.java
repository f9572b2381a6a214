package com.vallalor.loom.vizportal.grpc;

import com.vallalor.content.standin.ContentStandInServer;
import com.vallalor.discovery.app.DiscoveryServiceApplication;
import com.vallalor.discovery.grpc.ColumboGrpcServer;
import com.vallalor.loom.common.FlowEditSession;
import com.vallalor.loom.common.helper.ConfigSourceUtil;
import com.vallalor.loom.rest.spring.EnableFlowOrchestrationCondition;
import com.vallalor.loom.rest.spring.GrpcClientConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The content stand-in on a free port, the discovery service (on a free port) with a registry naming it as every
 * service the clients ask for (and a gateway when asked), and the clients' Spring context finding it through
 * discovery.
 */
class GrpcClientsFixture implements AutoCloseable {
    /**
     * Session that tests pass to client calls; the site LUID in it shows up in the request URL
     * that the publishing test checks.
     */
    static final FlowEditSession SESSION = new FlowEditSession("session-1", 1, "a0000000-0000-4000-8000-000000000001",
            7, "ana", "f0000000-0000-4000-8000-000000000007", "db", "");

    final ContentStandInServer standIn;
    final AnnotationConfigApplicationContext discovery;
    final AnnotationConfigApplicationContext clients;
    final int discoveryPort;

    GrpcClientsFixture(Path dir, String extraRegistryEntries) throws IOException {
        standIn = new ContentStandInServer(0, Paths.get("stubs/data/content-standin.json"));
        StringBuilder registry = new StringBuilder("[");
        for (String service : new String[] {"monolith_grpc", "flowservice", "datasourceservicegrpc", "publishinggrpcservicegrpc"}) {
            // Every entry ends with a comma, so with no extras the text ends in "}},]", which the
            // replace below turns into "}}]", a valid JSON array.
            registry.append(String.format("{\"service\": \"%s\", \"id\": \"%s-0\", \"host\": \"127.0.0.1\", \"ports\": {\"primary\": %d}},",
                    service, service, standIn.getPort()));
        }
        registry.append(extraRegistryEntries).append("]");
        Path registryFile = Files.writeString(dir.resolve("registry.json"), registry.toString().replace(",]", "]"));
        // Port 0 gives discovery a free port too, so its real port is only known after refresh.
        Path config = Files.writeString(dir.resolve("columbo.properties"),
                "tabadminagent.columbo.port=0\ncolumbo.registry.file=" + registryFile + "\nhost=localhost\n");

        discovery = new AnnotationConfigApplicationContext();
        discovery.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test",
                Map.of("columbo.config", config.toString())));
        discovery.register(DiscoveryServiceApplication.class);
        discovery.refresh();
        // Read from the running server, since the configured port was 0.
        discoveryPort = discovery.getBean(ColumboGrpcServer.class).getServerInstance().getPort();

        // Set JVM-wide before the clients context is refreshed, so it is in place while that
        // context builds its beans.
        System.setProperty(ConfigSourceUtil.SERVICE_DISCOVERY_ENABLED, "true");
        clients = new AnnotationConfigApplicationContext();
        // The clients reach discovery on the port just read, and the property that
        // EnableFlowOrchestrationCondition reads is set to true.
        clients.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of(
                EnableFlowOrchestrationCondition.PROPERTY, "true",
                "tabadminagent.columbo.port", discoveryPort)));
        clients.register(GrpcClientConfiguration.class);
        clients.refresh();
    }

    @Override
    public void close() {
        // Reverse of creation order: the clients stop before the services they talk to.
        clients.close();
        discovery.close();
        standIn.close();
    }
}

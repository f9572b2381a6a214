/*
 * Starts the discovery service's Spring context from a written properties file and registry JSON,
 * then calls it through a plaintext gRPC channel on the port the server reports. start writes both
 * files into the temp directory, puts the test overrides above them, refreshes the context and
 * opens m_channel. tearDown shuts the channel and closes the context, so every test has to call
 * start first. The tests cover listing services in three API versions, filtering instances by host
 * preference and port type, request checks, the choice of local host, embedded services, restarts
 * and watcher registration.
 */
package com.vallalor.discovery.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vallalor.discovery.grpc.ColumboGrpcServer;
import com.vallalor.discovery.v1.DiscoveryServiceGrpc;
import com.vallalor.discovery.v1.ListServiceInstancesRequest;
import com.vallalor.discovery.v1.ListServicesRequest;
import com.vallalor.discovery.v1.ServiceEntry;
import com.vallalor.discovery.v1.ServiceInstance;
import com.vallalor.microservices.status.service.OperationNotImplementedException;
import com.vallalor.service.discovery.IServiceDiscoveryClient;
import com.vallalor.service.discovery.IServiceWatcher;
import com.vallalor.utils.net.NetworkAddressProvider;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.health.v1.HealthCheckRequest;
import io.grpc.health.v1.HealthCheckResponse;
import io.grpc.health.v1.HealthGrpc;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * The discovery service as its start builds it, called by a real gRPC client.
 */
class DiscoveryServiceApplicationTest {
    /**
     * Three instances: minerva on node1 and on node2, and monolith_grpc on node2 with primary and
     * admin ports; with host=node1 only m0 is local.
     */
    private static final String REGISTRY = "["
        + "{\"service\": \"minerva\", \"id\": \"m0\", \"host\": \"node1\", \"ports\": {\"primary\": 9100}},"
        + "{\"service\": \"minerva\", \"id\": \"m1\", \"host\": \"node2\", \"ports\": {\"primary\": 9100, \"debug\": 9109}},"
        + "{\"service\": \"monolith_grpc\", \"id\": \"mono0\", \"host\": \"node2\", \"ports\": {\"primary\": 9200, \"admin\": 9201}}]";

    @TempDir
    Path m_dir;
    private AnnotationConfigApplicationContext m_context;
    private ManagedChannel m_channel;

    @AfterEach
    void tearDown() {
        // The channel is null when start failed before opening it.
        if (m_channel != null) {
            m_channel.shutdownNow();
        }
        // Every test calls start, so m_context is set by the time this runs.
        m_context.close();
    }

    private ColumboGrpcServer start(String registry, Map<String, Object> overrides) throws IOException {
        Path registryFile = Files.writeString(m_dir.resolve("registry.json"), registry);
        // Port 0 lets the server choose a free port. The include lines make minerva
        // local_preferred, but any host when flowservice calls, and make monolith_grpc local only
        // for flowservice. The embedded entry has flowservice answered by monolith_grpc's primary
        // port, as the embedded test checks.
        Path config = Files.writeString(m_dir.resolve("columbo.properties"), String.join("\n",
                "tabadminagent.columbo.port=0",
                "columbo.registry.file=" + registryFile,
                "columbo.embedded.services=flowservice:monolith_grpc:primary",
                "host=node1",
                "servicediscovery.grpc.include.minerva=local_preferred",
                "servicediscovery.grpc.include.minerva.flowservice=any",
                "servicediscovery.grpc.include.monolith_grpc.flowservice=LOCAL_ONLY"));
        // Copied because the caller's Map.of is immutable and the columbo.config entry still has
        // to be added.
        Map<String, Object> properties = new HashMap<>(overrides);
        properties.put("columbo.config", config.toString());

        m_context = new AnnotationConfigApplicationContext();
        // addFirst gives these entries the highest precedence in the environment; the port test
        // relies on an override beating the file's port=0.
        m_context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", properties));
        m_context.register(DiscoveryServiceApplication.class);
        m_context.refresh();
        ColumboGrpcServer server = m_context.getBean(ColumboGrpcServer.class);
        // The channel uses the port the server actually bound, not the configured 0.
        m_channel = channel(server.getServerInstance().getPort());
        return server;
    }

    private ColumboGrpcServer start() throws IOException {
        return start(REGISTRY, Map.of());
    }

    private static ManagedChannel channel(int port) {
        return ManagedChannelBuilder.forAddress("127.0.0.1", port).usePlaintext().build();
    }

    /**
     * Opening and closing a socket on port 0 yields a port number the OS found free at that
     * moment.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static HealthCheckResponse.ServingStatus health(ManagedChannel channel) {
        return HealthGrpc.newBlockingStub(channel).check(HealthCheckRequest.getDefaultInstance()).getStatus();
    }

    private List<ServiceInstance> instances(String uri, String portType, String caller) {
        return DiscoveryServiceGrpc.newBlockingStub(m_channel).listServiceInstances(ListServiceInstancesRequest.newBuilder()
                .setServiceUri(uri).setPortType(portType).setCallingService(caller).build()).getInstancesList();
    }

    /**
     * Reduced to service/id pairs in a set, so the order the server returns is irrelevant.
     */
    private static Set<String> ids(List<ServiceInstance> instances) {
        return instances.stream().map(i -> i.getService() + "/" + i.getId()).collect(Collectors.toSet());
    }

    @Test
    void listensOnTheConfiguredPortAndIsHealthy() throws IOException {
        int port = freePort();
        ColumboGrpcServer server = start(REGISTRY, Map.of("tabadminagent.columbo.port", port));

        // The reported port must equal the override, which shows the override was used over the
        // file's 0.
        assertEquals(port, server.getServerInstance().getPort());
        assertEquals(HealthCheckResponse.ServingStatus.SERVING, health(m_channel));
    }

    @Test
    void listsRegistryAndEmbeddedServicesOnceInEveryVersion() throws IOException {
        // Adds a registry flowservice instance on top of the embedded flowservice; the sorted name
        // list must still hold flowservice once.
        start("[{\"service\": \"flowservice\", \"id\": \"f0\", \"host\": \"node1\"}," + REGISTRY.substring(1), Map.of());
        ListServicesRequest request = ListServicesRequest.getDefaultInstance();
        // The same request through the v1, v4 and v5 stubs on one channel; each answer must give
        // the same three names.
        List<List<ServiceEntry>> answers = List.of(
                DiscoveryServiceGrpc.newBlockingStub(m_channel).listServices(request).getServicesList(),
                com.vallalor.discovery.v4.DiscoveryServiceGrpc.newBlockingStub(m_channel).listServices(request).getServicesList(),
                com.vallalor.discovery.v5.DiscoveryServiceGrpc.newBlockingStub(m_channel).listServices(request).getServicesList());

        for (List<ServiceEntry> services : answers) {
            assertEquals(List.of("flowservice", "minerva", "monolith_grpc"),
                    services.stream().map(ServiceEntry::getName).sorted().collect(Collectors.toList()));
        }
    }

    @Test
    void listsInstancesByHostPreferenceAndPortType() throws IOException {
        start();

        // minerva: local preferred for any caller but flowservice, which takes any host
        assertEquals(Set.of("minerva/m0"), ids(instances("minerva", "primary", "")));
        assertEquals(Set.of("minerva/m0", "minerva/m1"), ids(instances("grpc://minerva/x", "primary", "flowservice")));
        // monolith_grpc is local only for flowservice, and has no local instance: the service is dropped
        assertEquals(Set.of(), ids(instances("monolith_grpc", "", "flowservice")));
        // no default preference: any host; only instances with the port, and only that port
        List<ServiceInstance> admin = instances("", "admin", "");
        assertEquals(Set.of("monolith_grpc/mono0"), ids(admin));
        // The ports map is cut down to the requested type, so mono0's primary port is left out.
        assertEquals(Map.of("admin", 9201), admin.get(0).getPortsMap());
        // The v5 stub must give a list equal to the v1 answer for the same request.
        List<ServiceInstance> v5 = com.vallalor.discovery.v5.DiscoveryServiceGrpc.newBlockingStub(m_channel)
            .listServiceInstances(ListServiceInstancesRequest.newBuilder().setPortType("admin").build())
            .getInstancesList();
        assertEquals(admin, v5);
    }

    @Test
    void rejectsARequestWithoutServiceOrPortAndABadUri() throws IOException {
        start();

        // Both an empty URI with an empty port type and text that does not parse as a URI must
        // fail with INVALID_ARGUMENT.
        for (String uri : List.of("", "not a uri")) {
            StatusRuntimeException e = assertThrows(StatusRuntimeException.class, () -> instances(uri, "", ""));
            assertEquals(Status.Code.INVALID_ARGUMENT, e.getStatus().getCode());
        }
    }

    @Test
    void usesTheFqdnAsLocalHostOutsideOnPremises() throws IOException {
        // The test reads the machine's FQDN itself so the registry can put one instance on it and
        // one on node1.
        String fqdn = new NetworkAddressProvider().getLocalHostFQDN().orElseThrow();
        // With saas.enabled the local host is the FQDN, not the configured host=node1, and the
        // local_only default applies to a caller with no rule of its own.
        start("[{\"service\": \"minerva\", \"id\": \"m0\", \"host\": \"" + fqdn + "\"},"
                + "{\"service\": \"minerva\", \"id\": \"m1\", \"host\": \"node1\"}]",
                Map.of("saas.enabled", "true", "servicediscovery.grpc.include.default", "local_only"));

        // monitor has no include line, so the default local_only drops m1 on node1.
        assertEquals(Set.of("minerva/m0"), ids(instances("minerva", "", "monitor")));
    }

    @Test
    void listsLocalInstances() throws IOException {
        start();

        // Local listing keeps only the instance on node1, the configured host.
        List<ServiceInstance> local = DiscoveryServiceGrpc.newBlockingStub(m_channel).listLocalServiceInstances(
                ListServiceInstancesRequest.newBuilder().setPortType("primary").build()).getInstancesList();

        assertEquals(Set.of("minerva/m0"), ids(local));
    }

    @Test
    void embeddedServiceAnswersTheContainerInstancesWithOnlyTheContainerPort() throws IOException {
        start();

        // REGISTRY has no flowservice entry, so the answer comes only from the embedded mapping:
        // mono0 under the flowservice name, on node2, with its primary port and not admin.
        List<ServiceInstance> embedded = instances("flowservice", "", "");

        assertEquals(Set.of("flowservice/mono0"), ids(embedded));
        assertEquals("node2", embedded.get(0).getHost());
        assertEquals(Map.of("primary", 9200), embedded.get(0).getPortsMap());
    }

    @Test
    void keepsServingOnTheNewPortAfterARestart() throws Exception {
        ColumboGrpcServer server = start();
        // awaitTermination blocks while the server runs; running it on its own thread lets the
        // test check that a restart does not release it.
        Thread waiter = new Thread(server::awaitTermination);
        waiter.start();
        int newPort = freePort();
        Properties properties = new Properties();
        properties.setProperty("tabadminagent.columbo.port", String.valueOf(newPort));

        // restartServer reads the new port from the given Properties.
        server.restartServer(properties);
        // After a 500 ms bounded join the waiter must still be blocked, since a restart is not a
        // termination.
        waiter.join(500);

        assertTrue(waiter.isAlive());
        ManagedChannel restarted = channel(newPort);
        try {
            assertEquals(HealthCheckResponse.ServingStatus.SERVING, health(restarted));
        } finally {
            restarted.shutdownNow();
        }
        // stopServer is what ends awaitTermination, which the waiter must see within five seconds.
        server.stopServer();
        waiter.join(5000);
        assertFalse(waiter.isAlive());
    }

    @Test
    void keepsWaitingAfterARefusedRestartAndServesOnAFreePort() throws Exception {
        ColumboGrpcServer server = start();
        Thread waiter = new Thread(server::awaitTermination);
        waiter.start();
        Properties properties = new Properties();
        // While the socket stays open its port is taken, so the restart's bind fails with
        // IOException; the try block frees the port afterwards.
        try (ServerSocket busy = new ServerSocket(0)) {
            properties.setProperty("tabadminagent.columbo.port", String.valueOf(busy.getLocalPort()));
            assertThrows(IOException.class, () -> server.restartServer(properties));
        }
        waiter.join(500);
        // A failed restart must not end awaitTermination either.
        assertTrue(waiter.isAlive());

        int freePort = freePort();
        properties.setProperty("tabadminagent.columbo.port", String.valueOf(freePort));
        // A restart on a free port succeeds after the failed one, and health is served there.
        server.restartServer(properties);
        ManagedChannel restarted = channel(freePort);
        try {
            assertEquals(HealthCheckResponse.ServingStatus.SERVING, health(restarted));
        } finally {
            restarted.shutdownNow();
        }
    }

    @Test
    void refusesWatcherRegistration() throws IOException {
        start();
        // The client bean comes from the same context the server runs in.
        IServiceDiscoveryClient client = m_context.getBean(IServiceDiscoveryClient.class);

        // The cast picks the register overload that takes IServiceWatcher; null is enough because
        // the call is expected to fail with OperationNotImplementedException.
        assertThrows(OperationNotImplementedException.class, () -> client.register((IServiceWatcher) null));
    }
}

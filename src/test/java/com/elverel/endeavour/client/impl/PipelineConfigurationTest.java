package com.elverel.endeavour.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elverel.endeavour.standin.CollectorStandInServer;
import com.fasterxml.jackson.databind.JsonNode;

import io.opentelemetryendeavour.sdk.trace.TracerSdkProvider;
import io.opentelemetryendeavour.trace.Tracer;
import io.opentelemetryimpl.common.AttributeValue;
import io.opentelemetryimpl.common.Attributes;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The pipeline policy fetched from the stand-in collector (stubs/data/pipeline-configuration.json). */
class PipelineConfigurationTest {
    private CollectorStandInServer collector;
    private CollectorClient client;

    /**
     * Port 0 lets the collector pick a free port, and the client is pointed at whichever port it
     * got.
     */
    void start(File config) throws Exception {
        collector = new CollectorStandInServer(0, config);
        client = new CollectorClient("http://127.0.0.1:" + collector.getPort());
    }

    @BeforeEach
    void startWithSampleConfiguration() throws Exception {
        // Resets the process-wide current configuration, so the default assertions hold whatever
        // order the tests run in.
        PipelineConfiguration.setCurrent(PipelineConfiguration.FULL_RESTRICTIONS);
        start(new File("stubs/data/pipeline-configuration.json"));
    }

    @AfterEach
    void stop() {
        // The client shuts down before the collector it talks to is closed.
        client.shutdown();
        collector.close();
    }

    @Test
    void fetchedConfigurationBecomesCurrentAndStaysWhileUnchanged() {
        // Before any fetch the full-restriction defaults apply: the sample span and the login
        // event are refused, while process_launch passes.
        PipelineConfiguration defaults = PipelineConfiguration.getCurrent();
        assertFalse(defaults.isSpanAllowed("any", Attributes.empty()));
        assertFalse(defaults.isEventAllowed("login"));
        assertTrue(defaults.isEventAllowed("process_launch"));

        client.fetchPipelineConfiguration();
        PipelineConfiguration fetched = PipelineConfiguration.getCurrent();
        // The ETag is expected as 16 lowercase hex digits inside double quotes.
        assertTrue(fetched.getETag().matches("\"[0-9a-f]{16}\""));
        assertEquals(Map.of(AttributeNameImpl.HTTP_TARGET, Set.of("/admin", "/internal")), fetched.getEntityBlockingVectors());

        // A second fetch of unchanged content must leave the very same object current, hence
        // assertSame rather than equals.
        client.fetchPipelineConfiguration();
        assertSame(fetched, PipelineConfiguration.getCurrent());
    }

    @Test
    void blockedSpansAreNotSent() {
        client.fetchPipelineConfiguration();
        TracerSdkProvider provider = TracerSdkProvider.builder().build();
        // Registering the client as span processor sends each ended span through its policy check
        // before export.
        provider.addSpanProcessor(client);
        Tracer tracer = provider.get("test");
        tracer.spanBuilder("GET /health").setAttribute("http.method", "GET").startSpan().end();
        tracer.spanBuilder("export").setAttribute("tenant", "internal").startSpan().end();
        tracer.spanBuilder("export").setAttribute("tenant", "customer").startSpan().end();
        // Of these four spans only the customer export and the HEAD health check are expected to
        // arrive; the GET health span and the internal-tenant export are blocked.
        tracer.spanBuilder("GET /health").setAttribute("http.method", "HEAD").startSpan().end();

        List<JsonNode> spans = await(collector::spans, 2);
        // Compared as a set because the arrival order is not fixed; attributes print as compact
        // JSON.
        assertEquals(Set.of("export {\"tenant\":\"customer\"}", "GET /health {\"http.method\":\"HEAD\"}"), Set.of(
            spans.get(0).path("name").asText() + " " + spans.get(0).path("attributes"),
            spans.get(1).path("name").asText() + " " + spans.get(1).path("attributes")));
        // Sent spans also carry the operating system name.
        assertEquals(OperatingSystem.getOsName(), spans.get(0).path("os").path("name").asText());
    }

    @Test
    void blockedEventsAreNotSentAndAttributesAreScrubbed() {
        client.fetchPipelineConfiguration();
        // debug_dump is expected to be blocked, so only the login event arrives.
        client.sendEvent("debug_dump", Map.of("size", AttributeValue.longAttributeValue(1)));
        client.sendEvent("login", Map.of(
            "user", AttributeValue.stringAttributeValue("alice"),
            "workbook_count", AttributeValue.longAttributeValue(1000),
            "password", AttributeValue.stringAttributeValue("secret"),
            "site", AttributeValue.stringAttributeValue("default")));

        JsonNode attributes = await(collector::events, 1).get(0).path("attributes");
        // The user value is sent as its SHA-256 hex digest.
        assertEquals(DigestUtils.sha256Hex("alice"), attributes.path("user").asText());
        // Numbers are replaced by a remainder: 1000 must arrive as 1000 modulo one of 31, 71, 53,
        // 97 or 193, for example 1000 % 31 = 8.
        assertTrue(Set.of(1000L % 31, 1000L % 71, 1000L % 53, 1000L % 97, 1000L % 193).contains(attributes.path("workbook_count").asLong()));
        // password is dropped, while site passes unchanged.
        assertFalse(attributes.has("password"));
        assertEquals("default", attributes.path("site").asText());
    }

    @Test
    void allowListSendsOnlyTheListedEventsAndProcessLaunch(@TempDir Path dir) throws Exception {
        // Replaces the sample collector with one serving a configuration written to a temporary
        // file.
        stop();
        Path config = dir.resolve("allow.json");
        // With revertBlockedToAllowedEvents set, the blockedEvents list acts as an allow-list.
        // login is sent and export is not, and process_launch is expected to pass regardless.
        Files.writeString(config, "{\"revertBlockedToAllowedEvents\": true, \"blockedEvents\": [\"login\"]}");
        start(config.toFile());
        client.fetchPipelineConfiguration();
        client.sendEvent("export", Map.of());
        client.sendEvent("login", Map.of());
        client.sendEvent("process_launch", Map.of());

        List<JsonNode> events = await(collector::events, 2);
        assertEquals(Set.of("login", "process_launch"), Set.of(events.get(0).path("name").asText(), events.get(1).path("name").asText()));
    }

    /**
     * Polls every 50 ms up to 100 times, then waits 100 ms more so that any extra item arrives and
     * fails the exact count check. An interruption restores the flag and moves on to the
     * assertion.
     */
    private static List<JsonNode> await(Supplier<List<JsonNode>> recorded, int count) {
        try {
            for (int i = 0; i < 100 && recorded.get().size() < count; i++) {
                Thread.sleep(50);
            }
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        List<JsonNode> received = recorded.get();
        assertEquals(count, received.size(), received::toString);
        return received;
    }
}

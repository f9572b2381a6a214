package com.elverel.endeavour.client.http;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elverel.endeavour.client.Endeavour;
import com.elverel.endeavour.standin.CollectorStandInServer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.catalina.startup.Tomcat;
import org.junit.jupiter.api.Test;

class StandardInstrumentedFilterTest {
    /**
     * Fixed ids let the span be matched to the propagated header: 32 hex digits for the trace and
     * 16 for the caller's span.
     */
    private static final String TRACE_ID = "4bf92f3577b34da6a3ce929d0e0e4736";
    private static final String CALLER_SPAN_ID = "00f067aa0ba902b7";

    @Test
    void eachRequestSendsAServerSpanWithItsStatus() throws Exception {
        try (CollectorStandInServer collector = new CollectorStandInServer(0, new File("stubs/data/pipeline-configuration.json"))) {
            // Points the client at the collector's ephemeral port before the server starts; the
            // property stays set after the test.
            System.setProperty(Endeavour.COLLECTOR_URL_PROPERTY, "http://127.0.0.1:" + collector.getPort());
            // Port 0 makes the server pick a free port, read back from its connector on the next
            // line.
            Tomcat tomcat = InstrumentedServerExample.start(0);
            try {
                String base = "http://127.0.0.1:" + tomcat.getConnector().getLocalPort();
                HttpClient http = HttpClient.newHttpClient();
                // The header is version-traceId-parentId-flags, here with version 00 and flags 01.
                HttpResponse<String> hello = http.send(HttpRequest.newBuilder(URI.create(base + "/hello"))
                    .header("traceparent", "00-" + TRACE_ID + "-" + CALLER_SPAN_ID + "-01").build(), HttpResponse.BodyHandlers.ofString());
                assertEquals("hello", hello.body());
                // The response bodies of the other two requests are discarded; only their spans
                // are checked.
                http.send(HttpRequest.newBuilder(URI.create(base + "/missing")).build(), HttpResponse.BodyHandlers.discarding());
                http.send(HttpRequest.newBuilder(URI.create(base + "/fail")).build(), HttpResponse.BodyHandlers.discarding());

                // Spans reach the collector asynchronously, so the test waits for all three.
                Map<String, JsonNode> spans = awaitSpans(collector, 3);
                JsonNode helloSpan = spans.get("GET /hello");
                assertEquals(TRACE_ID, helloSpan.path("traceId").asText());
                assertEquals(CALLER_SPAN_ID, helloSpan.path("parentSpanId").asText());
                assertEquals("SERVER", helloSpan.path("kind").asText());
                assertEquals("OK", helloSpan.path("status").asText());
                // A 404 is reported as FAILED_PRECONDITION and a 500 as INTERNAL, while the 200 is
                // OK.
                assertEquals("FAILED_PRECONDITION", spans.get("GET /missing").path("status").asText());
                assertEquals("INTERNAL", spans.get("GET /fail").path("status").asText());
                // A request without traceparent gets a span with no parent id.
                assertEquals(false, spans.get("GET /fail").has("parentSpanId"));
            } finally {
                // Stopping and destroying in finally frees the port even when an assertion fails;
                // the collector is closed afterwards by try-with-resources.
                tomcat.stop();
                tomcat.destroy();
            }
        }
    }

    /**
     * Polls every 50 ms up to 100 times, about five seconds, then asserts the exact count and
     * prints the spans on failure. toMap keys by span name, so two spans with the same name would
     * throw IllegalStateException.
     */
    private static Map<String, JsonNode> awaitSpans(CollectorStandInServer collector, int count) throws InterruptedException {
        for (int i = 0; i < 100 && collector.spans().size() < count; i++) {
            Thread.sleep(50);
        }
        List<JsonNode> spans = collector.spans();
        assertEquals(count, spans.size(), spans::toString);
        return spans.stream().collect(Collectors.toMap(span -> span.path("name").asText(), span -> span));
    }
}

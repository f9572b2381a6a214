/*
 * Stand-in for the telemetry collector (another system's server) that the telemetry client
 * (com.elverel.endeavour.client) fetches its pipeline configuration from and posts its spans and events to.
 * A plain HTTP server on 127.0.0.1:
 *   GET  /endeavour/v1/pipeline-configuration  the configuration (flatbuffers GetPipelineConfigurationReply)
 *        built from the JSON file given with --config, read anew on each request; its ETag is a digest of
 *        the bytes, and a request whose If-None-Match names it gets 304
 *   POST /spans, /endeavour/v1/events           records the JSON body (400 if it is not a JSON object)
 *   GET  /spans, /endeavour/v1/events           what was recorded, as a JSON array
 * Start: CollectorStandInServer --port <n> --config stubs/data/pipeline-configuration.json
 * The JSON file: {"revertBlockedToAllowedEvents": false,
 *   "blockedSpans": [{"spanName": "...", "standardAttributes": {"<label>": "<value>"}, "customAttributes": {...}}],
 *   "blockedEvents": ["..."], "scrubbedEventsAttributes": {"<event>": {"<attribute>": "mask" | "drop"}},
 *   "blockEntitiesByVector": {"<label>": ["<value>", ...]}}
 */
package com.elverel.endeavour.standin;

import com.elverel.endeavour.protocol.v1.api.BlockingVectors;
import com.elverel.endeavour.protocol.v1.api.CustomAttribute;
import com.elverel.endeavour.protocol.v1.api.GetPipelineConfigurationReply;
import com.elverel.endeavour.protocol.v1.api.ScrubbedAttribute;
import com.elverel.endeavour.protocol.v1.api.ScrubbedAttributes;
import com.elverel.endeavour.protocol.v1.api.SpanCondition;
import com.elverel.endeavour.protocol.v1.api.StandardAttribute;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The stand-in telemetry collector. */
public final class CollectorStandInServer implements AutoCloseable {
    public static final String PIPELINE_CONFIGURATION_PATH = "/endeavour/v1/pipeline-configuration";
    public static final String SPANS_PATH = "/spans";
    public static final String EVENTS_PATH = "/endeavour/v1/events";

    private static final Logger logger = LoggerFactory.getLogger(CollectorStandInServer.class);
    private static final ObjectMapper mapper = new ObjectMapper();

    private final File configFile;
    private final HttpServer server;
    private final ArrayNode spans = mapper.createArrayNode();
    private final ArrayNode events = mapper.createArrayNode();

    public CollectorStandInServer(int port, File configFile) throws IOException {
        this.configFile = configFile;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PIPELINE_CONFIGURATION_PATH, this::configuration);
        server.createContext(SPANS_PATH, exchange -> records(exchange, spans));
        server.createContext(EVENTS_PATH, exchange -> records(exchange, events));
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The spans received so far. */
    public List<JsonNode> spans() {
        return copy(spans);
    }

    /** The events received so far. */
    public List<JsonNode> events() {
        return copy(events);
    }

    private static List<JsonNode> copy(ArrayNode recorded) {
        synchronized (recorded) {
            List<JsonNode> copy = new ArrayList<>();
            recorded.forEach(copy::add);
            return copy;
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void configuration(HttpExchange exchange) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            reply(exchange, 405, null);
            return;
        }
        byte[] payload = pipelineConfiguration(mapper.readTree(configFile));
        String eTag = "\"" + DigestUtils.sha256Hex(payload).substring(0, 16) + "\"";
        exchange.getResponseHeaders().set("ETag", eTag);
        if (eTag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
            reply(exchange, 304, null);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        reply(exchange, 200, payload);
    }

    private void records(HttpExchange exchange, ArrayNode recorded) throws IOException {
        if (!exchange.getRequestURI().getPath().equals(exchange.getHttpContext().getPath())) {
            reply(exchange, 404, null);
        } else if ("GET".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            synchronized (recorded) {
                reply(exchange, 200, mapper.writeValueAsBytes(recorded));
            }
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonNode body;
            try (InputStream in = exchange.getRequestBody()) {
                body = mapper.readTree(in);
            } catch (IOException e) {
                body = null;
            }
            if (body == null || !body.isObject()) {
                reply(exchange, 400, null);
                return;
            }
            synchronized (recorded) {
                recorded.add(body);
            }
            reply(exchange, 200, null);
        } else {
            reply(exchange, 405, null);
        }
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The configuration of the JSON file, built with the flatbuffers builders. */
    static byte[] pipelineConfiguration(JsonNode config) {
        FlatBufferBuilder builder = new FlatBufferBuilder();

        List<Integer> spanConditions = new ArrayList<>();
        for (JsonNode span : config.path("blockedSpans")) {
            List<Integer> standard = new ArrayList<>();
            for (Map.Entry<String, JsonNode> e : fields(span.path("standardAttributes"))) {
                standard.add(StandardAttribute.createStandardAttribute(builder,
                    builder.createString(e.getKey()), builder.createString(e.getValue().asText())));
            }
            List<Integer> custom = new ArrayList<>();
            for (Map.Entry<String, JsonNode> e : fields(span.path("customAttributes"))) {
                custom.add(CustomAttribute.createCustomAttribute(builder,
                    builder.createString(e.getKey()), builder.createString(e.getValue().asText())));
            }
            spanConditions.add(SpanCondition.createSpanCondition(builder,
                builder.createString(span.path("spanName").asText()),
                SpanCondition.createStandardAttributesVector(builder, ints(standard)),
                SpanCondition.createCustomAttributesVector(builder, ints(custom))));
        }

        List<Integer> blockedEvents = new ArrayList<>();
        for (JsonNode event : config.path("blockedEvents")) {
            blockedEvents.add(builder.createString(event.asText()));
        }

        List<Integer> scrubbed = new ArrayList<>();
        for (Map.Entry<String, JsonNode> event : fields(config.path("scrubbedEventsAttributes"))) {
            List<Integer> attributes = new ArrayList<>();
            for (Map.Entry<String, JsonNode> attribute : fields(event.getValue())) {
                byte method = (byte) ("drop".equalsIgnoreCase(attribute.getValue().asText()) ? 1 : 0);
                attributes.add(ScrubbedAttribute.createScrubbedAttribute(builder, builder.createString(attribute.getKey()), method));
            }
            scrubbed.add(ScrubbedAttributes.createScrubbedAttributes(builder, builder.createString(event.getKey()),
                ScrubbedAttributes.createAttributesVector(builder, ints(attributes))));
        }

        List<Integer> vectors = new ArrayList<>();
        for (Map.Entry<String, JsonNode> vector : fields(config.path("blockEntitiesByVector"))) {
            List<Integer> values = new ArrayList<>();
            for (JsonNode value : vector.getValue()) {
                values.add(builder.createString(value.asText()));
            }
            vectors.add(BlockingVectors.createBlockingVectors(builder, builder.createString(vector.getKey()),
                BlockingVectors.createValuesVector(builder, ints(values))));
        }

        int reply = GetPipelineConfigurationReply.createGetPipelineConfigurationReply(builder,
            config.path("revertBlockedToAllowedEvents").asBoolean(false),
            GetPipelineConfigurationReply.createBlockedSpansVector(builder, ints(spanConditions)),
            GetPipelineConfigurationReply.createBlockedEventsVector(builder, ints(blockedEvents)),
            GetPipelineConfigurationReply.createScrubbedEventsAttributesVector(builder, ints(scrubbed)),
            GetPipelineConfigurationReply.createBlockEntitiesByVectorVector(builder, ints(vectors)));
        GetPipelineConfigurationReply.finishGetPipelineConfigurationReplyBuffer(builder, reply);
        return builder.sizedByteArray();
    }

    private static Iterable<Map.Entry<String, JsonNode>> fields(JsonNode node) {
        return node::fields;
    }

    private static int[] ints(List<Integer> offsets) {
        return offsets.stream().mapToInt(Integer::intValue).toArray();
    }

    public static void main(String[] args) throws IOException {
        int port = 0;
        File config = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--config")) {
                config = new File(args[i + 1]);
            }
        }
        if (config == null) {
            System.err.println("usage: CollectorStandInServer --port <n> --config <file.json>");
            System.exit(2);
        }
        CollectorStandInServer server = new CollectorStandInServer(port, config);
        logger.info("Collector stand-in listening on 127.0.0.1:{} with the configuration {}", server.getPort(), config);
    }
}

/*
 * Sends telemetry to a collector over one asynchronous Apache HTTP client and, as an OpenTelemetry
 * span processor, sees each span as it ends. fetchPipelineConfiguration blocks on a conditional
 * GET and replaces the shared current PipelineConfiguration, which sendEvent and onEnd read again
 * on every call, so a newer configuration applies from the next span or event. Events and spans
 * become Jackson JSON objects, and post adds the OS block and fires a POST without waiting for the
 * reply. Event attributes are scrubbed one by one, while span attributes go as recorded.
 */
package com.elverel.endeavour.client.impl;

import com.elverel.endeavour.protocol.v1.api.GetPipelineConfigurationReply;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.opentelemetryendeavour.sdk.common.CompletableResultCode;
import io.opentelemetryendeavour.sdk.trace.ReadWriteSpan;
import io.opentelemetryendeavour.sdk.trace.ReadableSpan;
import io.opentelemetryendeavour.sdk.trace.SpanProcessor;
import io.opentelemetryendeavour.sdk.trace.data.SpanData;
import io.opentelemetryimpl.common.AttributeValue;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.apache.http.HttpHeaders;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.nio.client.CloseableHttpAsyncClient;
import org.apache.http.impl.nio.client.HttpAsyncClients;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;

/**
 * The client's sending side. It fetches the pipeline configuration from the collector and makes it current,
 * and posts as JSON, with the OS name and version, the ended spans and the events that the current
 * configuration lets through, events scrubbed as it says.
 */
public final class CollectorClient implements SpanProcessor {
    public static final String PIPELINE_CONFIGURATION_PATH = "/endeavour/v1/pipeline-configuration";

    private static final Logger logger = EndeavourLoggerFactory.getLogger(CollectorClient.class);
    /**
     * One shared ObjectMapper builds every JSON body and converts array attribute values; an
     * ObjectMapper is thread-safe once configured, and this one is never reconfigured.
     */
    private static final ObjectMapper mapper = new ObjectMapper();

    private final String baseUrl;
    /**
     * Created here and started in the constructor, because an async client must be running before
     * any execute; shutdown closes it.
     */
    private final CloseableHttpAsyncClient httpClient = HttpAsyncClients.createDefault();

    public CollectorClient(String baseUrl) {
        // Only one trailing slash is removed, so "x/" becomes "x" but "x//" becomes "x/"; in the
        // single-slash case each path, which starts with a slash, joins with exactly one slash.
        this.baseUrl = StringUtils.removeEnd(baseUrl, "/");
        this.httpClient.start();
    }

    /** Makes the collector's configuration current; keeps the current one when it is unchanged (same ETag). */
    public void fetchPipelineConfiguration() {
        HttpGet request = new HttpGet(baseUrl + PIPELINE_CONFIGURATION_PATH);
        // The ETag of the configuration in use lets the collector answer 304 when nothing has
        // changed; without one the GET is unconditional.
        String eTag = PipelineConfiguration.getCurrent().getETag();
        if (eTag != null) {
            request.setHeader(HttpHeaders.IF_NONE_MATCH, eTag);
        }
        try {
            // Passing a null callback and calling get() makes this fetch block the calling thread
            // until the response or a failure arrives.
            HttpResponse response = httpClient.execute(request, null).get();
            int status = response.getStatusLine().getStatusCode();
            // A 304 keeps the current configuration, and any other status but 200 is logged and
            // also keeps it, so a failing collector does not clear the configuration.
            if (status == HttpStatus.SC_NOT_MODIFIED) {
                return;
            }
            if (status != HttpStatus.SC_OK) {
                logger.error("Fetching the pipeline configuration, http status: {}", response.getStatusLine());
                return;
            }
            // The body is read fully into a buffer that the parsed reply reads from directly; the
            // new ETag comes from the response, and without that header the next fetch is
            // unconditional.
            ByteBuffer payload = ByteBuffer.wrap(EntityUtils.toByteArray(response.getEntity()));
            Header eTagHeader = response.getFirstHeader(HttpHeaders.ETAG);
            PipelineConfiguration configuration = new PipelineConfiguration(
                GetPipelineConfigurationReply.getRootAsGetPipelineConfigurationReply(payload),
                eTagHeader == null ? null : eTagHeader.getValue());
            // Replaced only on a 200 whose body was read and wrapped without an exception.
            PipelineConfiguration.setCurrent(configuration);
            logger.info("Pipeline configuration {}", configuration);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the thread's owner, such as a scheduler thread, can
            // see it; the configuration is kept.
            Thread.currentThread().interrupt();
        } catch (ExecutionException | IOException e) {
            // ExecutionException wraps connection and protocol failures of the GET; like an
            // IOException from reading the body, it is logged and the current configuration stays.
            logger.error("Fetching the pipeline configuration has failed", e);
        }
    }

    /** Posts the event if the current configuration allows it, its attributes scrubbed per that configuration. */
    public void sendEvent(String name, Map<String, AttributeValue> attributes) {
        PipelineConfiguration configuration = PipelineConfiguration.getCurrent();
        // Blocked events are dropped before any JSON is built; the check and the scrubbing both
        // use the one configuration read above, even if a fetch replaces it meanwhile.
        if (!configuration.isEventAllowed(name)) {
            logger.debug("Event {} is blocked", name);
            return;
        }
        Map<String, PipelineConfiguration.ScrubbingMethod> scrubbing = configuration.getScrubbedAttributesForEvent(name);
        ObjectNode body = mapper.createObjectNode();
        body.put("name", name);
        // The timestamp is in epoch milliseconds, taken when sendEvent runs.
        body.put("timestamp", System.currentTimeMillis());
        ObjectNode scrubbedAttributes = body.putObject("attributes");
        // attributes must not be null, since forEach is called on it; an empty map sends an empty
        // attributes object.
        attributes.forEach((key, value) -> {
            // Keys with no scrubbing entry, and all keys when the event has no entry at all, use
            // Preserve.
            PipelineConfiguration.ScrubbingMethod method = scrubbing == null
                ? PipelineConfiguration.ScrubbingMethod.Preserve
                : scrubbing.getOrDefault(key, PipelineConfiguration.ScrubbingMethod.Preserve);
            AttributeValue scrubbed = method.apply(value);
            // A null result from the scrubbing method leaves the key out of the body entirely.
            if (scrubbed != null) {
                putValue(scrubbedAttributes, key, scrubbed);
            }
        });
        post(PipelineConfiguration.EVENT_ENDPOINT_PATH, body, "Sending event " + name);
    }

    /**
     * Nothing happens at start; isStartRequired returning false lets the SDK skip this call.
     */
    @Override
    public void onStart(ReadWriteSpan span) {
    }

    @Override
    public boolean isStartRequired() {
        return false;
    }

    /** Posts the ended span if the current configuration allows it. */
    @Override
    public void onEnd(ReadableSpan span) {
        // Filtering uses the span's name and its final attributes, so attributes set at any time
        // before the end count.
        SpanData data = span.toSpanData();
        if (!PipelineConfiguration.getCurrent().isSpanAllowed(data.getName(), data.getAttributes())) {
            logger.debug("Span {} is blocked", data.getName());
            return;
        }
        ObjectNode body = mapper.createObjectNode();
        body.put("traceId", data.getTraceId().toLowerBase16());
        body.put("spanId", data.getSpanId().toLowerBase16());
        // A root span has an invalid, all-zero parent id, so the parentSpanId field is left out
        // instead of being sent as zeros.
        if (data.getParentSpanId().isValid()) {
            body.put("parentSpanId", data.getParentSpanId().toLowerBase16());
        }
        body.put("name", data.getName());
        body.put("kind", data.getKind().name());
        // Start and end are nanoseconds since the epoch, as the SDK recorded them.
        body.put("startEpochNanos", data.getStartEpochNanos());
        body.put("endEpochNanos", data.getEndEpochNanos());
        body.put("status", data.getStatus().getCanonicalCode().name());
        ObjectNode attributes = body.putObject("attributes");
        // Span attributes are sent unscrubbed; only the configuration's span filter applies to
        // them.
        data.getAttributes().forEach((key, value) -> putValue(attributes, key, value));
        post(PipelineConfiguration.SPAN_ENDPOINT_PATH, body, "Sending span " + data.getName());
    }

    @Override
    public boolean isEndRequired() {
        // True, so the SDK calls onEnd for each ended span.
        return true;
    }

    @Override
    public CompletableResultCode shutdown() {
        try {
            // Success is reported even when closing fails; the failure is only logged.
            httpClient.close();
        } catch (IOException e) {
            logger.warn("Closing the collector client has failed", e);
        }
        return CompletableResultCode.ofSuccess();
    }

    @Override
    public CompletableResultCode forceFlush() {
        // Each span is posted as soon as it ends and nothing is buffered here, so there is nothing
        // to flush.
        return CompletableResultCode.ofSuccess();
    }

    private void post(String path, ObjectNode body, String requestName) {
        // Adds the os object to the caller's body, so post must come after the body is complete; a
        // second call on the same body would replace that object.
        ObjectNode os = body.putObject("os");
        os.put("name", OperatingSystem.getOsName());
        os.put("version", OperatingSystem.getOsVersion());
        HttpPost request = new HttpPost(baseUrl + path);
        request.setEntity(new StringEntity(body.toString(), ContentType.APPLICATION_JSON));
        // The request runs asynchronously: post returns at once, and the outcome goes only to the
        // callback built from requestName.
        httpClient.execute(request, new HttpResponseFutureCallback(requestName));
    }

    /**
     * Scalars map to JSON scalars and arrays to JSON arrays through the mapper; any other type is
     * skipped, which leaves the key out.
     */
    private static void putValue(ObjectNode node, String key, AttributeValue value) {
        switch (value.getType()) {
            case STRING:
                node.put(key, value.getStringValue());
                break;
            case BOOLEAN:
                node.put(key, value.getBooleanValue());
                break;
            case LONG:
                node.put(key, value.getLongValue());
                break;
            case DOUBLE:
                node.put(key, value.getDoubleValue());
                break;
            case STRING_ARRAY:
                node.set(key, mapper.valueToTree(value.getStringArrayValue()));
                break;
            case BOOLEAN_ARRAY:
                node.set(key, mapper.valueToTree(value.getBooleanArrayValue()));
                break;
            case LONG_ARRAY:
                node.set(key, mapper.valueToTree(value.getLongArrayValue()));
                break;
            case DOUBLE_ARRAY:
                node.set(key, mapper.valueToTree(value.getDoubleArrayValue()));
                break;
            default:
                break;
        }
    }
}

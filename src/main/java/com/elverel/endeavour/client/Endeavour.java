package com.elverel.endeavour.client;

import com.google.common.base.Strings;
import com.elverel.endeavour.client.impl.CollectorClient;
import com.elverel.endeavour.client.impl.EndeavourLoggerFactory;

import io.opentelemetryendeavour.sdk.trace.TracerSdkProvider;
import io.opentelemetryendeavour.trace.Tracer;
import io.opentelemetryimpl.common.AttributeValue;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;

/**
 * The telemetry client: a tracer whose ended spans, and the events given to {@link #sendEvent}, go to the
 * collector whose base URL the system property {@value #COLLECTOR_URL_PROPERTY} names, as far as the
 * collector's pipeline configuration lets them. That configuration is fetched on the first use and again every
 * {@value #REFRESH_SECONDS_PROPERTY} seconds (default 300). Without a collector nothing is sent.
 */
public final class Endeavour {
    public static final String COLLECTOR_URL_PROPERTY = "endeavour.collector.url";
    public static final String REFRESH_SECONDS_PROPERTY = "endeavour.pipeline.refresh.seconds";

    private static final Logger logger = EndeavourLoggerFactory.getLogger(Endeavour.class);
    private static final String INSTRUMENTATION_NAME = "com.elverel.endeavour";

    private static volatile Endeavour instance;

    private final Tracer tracer;
    private final CollectorClient collector;

    private Endeavour(String collectorUrl) {
        TracerSdkProvider tracerProvider = TracerSdkProvider.builder().build();
        if (Strings.isNullOrEmpty(collectorUrl)) {
            logger.warn("{} is not set: spans and events are not sent", COLLECTOR_URL_PROPERTY);
            this.collector = null;
        } else {
            this.collector = new CollectorClient(collectorUrl);
            collector.fetchPipelineConfiguration();
            tracerProvider.addSpanProcessor(collector);
            long refreshSeconds = Long.getLong(REFRESH_SECONDS_PROPERTY, 300);
            ScheduledExecutorService refresh = Executors.newSingleThreadScheduledExecutor(runnable -> {
                Thread thread = new Thread(runnable, "endeavour-pipeline-configuration");
                thread.setDaemon(true);
                return thread;
            });
            refresh.scheduleWithFixedDelay(collector::fetchPipelineConfiguration, refreshSeconds, refreshSeconds, TimeUnit.SECONDS);
        }
        this.tracer = tracerProvider.get(INSTRUMENTATION_NAME);
    }

    private static Endeavour get() {
        if (instance == null) {
            synchronized (Endeavour.class) {
                if (instance == null) {
                    instance = new Endeavour(System.getProperty(COLLECTOR_URL_PROPERTY));
                }
            }
        }
        return instance;
    }

    public static Tracer getTracer() {
        return get().tracer;
    }

    public static void sendEvent(String name, Map<String, AttributeValue> attributes) {
        CollectorClient collector = get().collector;
        if (collector != null) {
            collector.sendEvent(name, attributes);
        }
    }
}

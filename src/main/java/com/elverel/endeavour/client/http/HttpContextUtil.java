package com.elverel.endeavour.client.http;

import io.grpc.Context;
import io.opentelemetryendeavour.context.propagation.TextMapPropagator;
import io.opentelemetryendeavour.trace.propagation.HttpTraceContext;

import jakarta.servlet.http.HttpServletRequest;

/** The trace context a request carries in its W3C trace context headers (traceparent, tracestate). */
public final class HttpContextUtil {
    private static final TextMapPropagator propagator = new HttpTraceContext();
    private static final TextMapPropagator.Getter<HttpServletRequest> headers = HttpServletRequest::getHeader;

    private HttpContextUtil() {
    }

    /** The current context, with the caller's span as the parent of new spans when the request names one. */
    public static Context extractContext(HttpServletRequest request) {
        return propagator.extract(Context.current(), request, headers);
    }
}

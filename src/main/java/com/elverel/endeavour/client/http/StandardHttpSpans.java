package com.elverel.endeavour.client.http;

import com.elverel.endeavour.client.Endeavour;
import com.elverel.endeavour.client.impl.AttributeNameImpl;

import io.opentelemetryendeavour.trace.Span;

import org.springframework.http.HttpMethod;

/** Spans of HTTP requests. */
public final class StandardHttpSpans {
    private StandardHttpSpans() {
    }

    /** A server span named "METHOD path", a child of the current span, with the method and path as attributes. */
    public static Span StartHttpServerSpan(HttpMethod method, String path) {
        return Endeavour.getTracer().spanBuilder(method.name() + " " + path)
            .setSpanKind(Span.Kind.SERVER)
            .setAttribute(AttributeNameImpl.HTTP_METHOD.getLabel(), method.name())
            .setAttribute(AttributeNameImpl.HTTP_TARGET.getLabel(), path)
            .startSpan();
    }
}

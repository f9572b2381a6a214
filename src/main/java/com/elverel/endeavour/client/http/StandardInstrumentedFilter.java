/*
 * Wraps each servlet request in an HTTP server span. It first makes the context that
 * HttpContextUtil extracts from the request current, then starts a span named from the method and
 * servlet path. It makes that span current while the rest of the chain runs. Afterwards it sets
 * the span's status from the response code and ends the span.
 */
package com.elverel.endeavour.client.http;

import com.elverel.endeavour.client.Endeavour;

import io.opentelemetryendeavour.context.ContextUtils;
import io.opentelemetryendeavour.context.Scope;
import io.opentelemetryendeavour.trace.Span;
import io.opentelemetryendeavour.trace.Status;
import io.opentelemetryendeavour.trace.Tracer;

import jakarta.servlet.Filter;
import jakarta.servlet.FilterChain;
import jakarta.servlet.FilterConfig;
import jakarta.servlet.ServletException;
import jakarta.servlet.ServletRequest;
import jakarta.servlet.ServletResponse;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatusCode;

public class StandardInstrumentedFilter implements Filter {
    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
        throws IOException, ServletException {
      final HttpServletRequest httpRequest = (HttpServletRequest)request;
      Span httpHandlerSpan = null;

      final Tracer tracer = Endeavour.getTracer();

      // The try-with-resources closes the extracted-context scope before the finally block runs.
      try (final Scope scope = ContextUtils.withScopedContext(HttpContextUtil.extractContext(httpRequest))) {
        httpHandlerSpan =
            StandardHttpSpans.StartHttpServerSpan(
                HttpMethod.valueOf(httpRequest.getMethod()), httpRequest.getServletPath());

        // Making the span current lets spans started further down the chain pick it up as their
        // current span.
        try (final Scope httpHandlerScope = tracer.withSpan(httpHandlerSpan)) {
          chain.doFilter(request, response);
        }

      } finally {
        // The span is null when starting it threw, so there is nothing to end.
        if (httpHandlerSpan != null) {
          HttpServletResponse httpResponse = (HttpServletResponse)response;

          // The response code is read after the chain has run. A 404 sets FAILED_PRECONDITION and
          // a 503 sets INTERNAL. Any code outside 4xx and 5xx leaves the status untouched.
          HttpStatusCode status = HttpStatusCode.valueOf(httpResponse.getStatus());
          if (status.is4xxClientError()) {
            httpHandlerSpan.setStatus(Status.FAILED_PRECONDITION);
          } else if (status.is5xxServerError()) {
            httpHandlerSpan.setStatus(Status.INTERNAL);
          }

          httpHandlerSpan.end();
        }
      }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void destroy() {
    }
  }

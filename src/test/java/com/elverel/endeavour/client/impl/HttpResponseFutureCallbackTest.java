/*
 * Captures one callback's log through stderr and checks the level and message it writes for each
 * outcome: success, client and server error statuses, failure, and cancellation. The static block
 * sets the simple logger's level for the package to debug before any logger exists. Without it,
 * the DEBUG line for status 200 would not be printed.
 */
package com.elverel.endeavour.client.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.junit.jupiter.api.Test;

class HttpResponseFutureCallbackTest {
    static {
        // Runs at class load, ahead of the test method, so the setting is in place before the
        // simple logger reads its configuration.
        System.setProperty("org.slf4j.simpleLogger.log.com.elverel.endeavour", "debug");
    }

    @Test
    void logsEachOutcome() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Redirects stderr, where the simple logger writes, into a buffer; finally restores it so
        // later output prints normally.
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            HttpResponseFutureCallback callback = new HttpResponseFutureCallback("Sending span s");
            callback.completed(new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK"));
            callback.completed(new BasicHttpResponse(HttpVersion.HTTP_1_1, 404, "Not Found"));
            callback.completed(new BasicHttpResponse(HttpVersion.HTTP_1_1, 503, "Service Unavailable"));
            callback.failed(new IOException("Connection refused"));
            callback.cancelled();
        } finally {
            System.setErr(err);
        }

        // Keeps only log lines (those containing " - "), drops everything through the closing "] "
        // of the thread name, and removes the logger's class name. For example, "[main] ERROR
        // <class> - Sending span s has failed" becomes "ERROR - Sending span s has failed".
        List<String> lines = log.toString(StandardCharsets.UTF_8).lines()
            .filter(line -> line.contains(" - "))
            .map(line -> line.substring(line.indexOf("] ") + 2).replace(HttpResponseFutureCallback.class.getName() + " ", ""))
            .collect(Collectors.toList());
        // Both 404 and 503 are logged at ERROR, the 200 at DEBUG, failure at ERROR and
        // cancellation at WARN.
        assertEquals(List.of(
            "DEBUG - Sending span s, http status: HTTP/1.1 200 OK",
            "ERROR - Sending span s, http status: HTTP/1.1 404 Not Found",
            "ERROR - Sending span s, http status: HTTP/1.1 503 Service Unavailable",
            "ERROR - Sending span s has failed",
            "WARN - Sending span s was canceled"), lines);
        // The exception is printed to stderr as well, on a line that the filter above excludes.
        assertEquals(true, log.toString(StandardCharsets.UTF_8).contains("java.io.IOException: Connection refused"));
    }
}

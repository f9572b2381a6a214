/*
 * Stand-in for the local REST API server (the desktop back end that the clients in com.vallalor.loom.restapi.client
 * call, which can't be had here). A plain JDK HTTP server on 127.0.0.1 that routes each request by method and path
 * template to RestApiStandInRoutes, which answers from its own in-memory state. Start: RestApiStandInServer --port <n>.
 */
package com.vallalor.loom.restapi.standin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in local REST API server on a loopback port.
 */
public class RestApiStandInServer {
    private static final Logger logger = LoggerFactory.getLogger(RestApiStandInServer.class);
    static final ObjectMapper JSON = new ObjectMapper();

    /** Answers a call: a JsonNode (sent as JSON), a String (plain text) or null (no content). */
    interface Handler {
        Object answer(Call call) throws Exception;
    }

    /** An error answer: the status and a message, sent as {"status": ..., "message": ...}. */
    static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A route: the method, the path template as a pattern, the names of its variables in order, the handler. */
    private record Route(String method, Pattern path, List<String> vars, Handler handler) {
    }

    /** One request: method, path variables ("**" is the rest of a wildcard path), query keys' first values, ... */
    record Call(String method, Map<String, String> vars, Map<String, String> query, Headers headers, byte[] body,
                String baseUrl) {
        String var(String name) {
            return vars.get(name);
        }

        String q(String key) {
            return query.get(key);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        /** The body as JSON; NullNode when empty. */
        JsonNode json() {
            return parse(body);
        }

        /** The body as a JSON object; an empty one when there is no body. */
        ObjectNode obj() {
            JsonNode json = json();
            if (!json.isNull() && !json.isObject()) {
                throw new Refusal(400, "The body is not a JSON object");
            }
            return json.isNull() ? JSON.createObjectNode() : (ObjectNode) json;
        }
    }

    private final HttpServer server;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> requestsByRoute = new TreeMap<>();
    private final CountDownLatch stopped = new CountDownLatch(1);
    private boolean stopping;

    private RestApiStandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        new RestApiStandInRoutes(this);
        server.createContext("/", this::handle);
        server.start();
        logger.info("Local REST API stand-in listening on {}", baseUrl);
    }

    /**
     * Starts a stand-in on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public static RestApiStandInServer start(int port) throws IOException {
        return new RestApiStandInServer(port);
    }

    /** Its address, such as http://127.0.0.1:8100. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        stopped.countDown();
    }

    /** Waits until it has stopped (by {@link #stop()} or the shutdown route). */
    public void awaitStop() throws InterruptedException {
        stopped.await();
    }

    /** Stops once the current answer is sent. */
    void stopAfterAnswer() {
        stopping = true;
    }

    /** Requests served so far per value of the __route query key ("" for none). */
    Map<String, Integer> requestsByRoute() {
        return requestsByRoute;
    }

    /** Adds a route; a template's segments are literal, {name} (one segment) or ** (the rest of the path). */
    void on(String method, String template, Handler handler) {
        List<String> vars = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher placeholder = Pattern.compile("\\{(\\w+)}|\\*\\*").matcher(template);
        int end = 0;
        while (placeholder.find()) {
            regex.append(Pattern.quote(template.substring(end, placeholder.start()))).append(placeholder.group(1) == null
                    ? "(.*)" : "([^/]+)");
            vars.add(placeholder.group(1) == null ? "**" : placeholder.group(1));
            end = placeholder.end();
        }
        regex.append(Pattern.quote(template.substring(end)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), vars, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try (InputStream in = exchange.getRequestBody()) {
            Map<String, String> query = new LinkedHashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                // a query is form-encoded: there a '+' is a space, as a servlet container reads it
                query.putIfAbsent(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), keyValue.length == 1 ? ""
                        : URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
            requestsByRoute.merge(query.getOrDefault("__route", ""), 1, Integer::sum);
            answer = dispatch(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(), query,
                    exchange.getRequestHeaders(), in.readAllBytes());
        } catch (Refusal r) {
            status = r.status;
            answer = JSON.createObjectNode().put("status", r.status).put("message", r.getMessage());
        } catch (Exception e) {
            logger.warn("Failed to answer {} {}", exchange.getRequestMethod(), exchange.getRequestURI(), e);
            status = 500;
            answer = JSON.createObjectNode().put("status", 500).put("message", String.valueOf(e));
        }
        byte[] bytes = answer == null ? new byte[0] : answer instanceof String text
                ? text.getBytes(StandardCharsets.UTF_8) : JSON.writeValueAsBytes(answer);
        if (answer != null) {
            exchange.getResponseHeaders().set("Content-Type", answer instanceof String
                    ? "text/plain; charset=UTF-8" : "application/json");
        }
        boolean noBody = bytes.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status == 200 && answer == null ? 204 : status, noBody ? -1 : bytes.length);
        if (!noBody) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
        if (stopping) {
            stop();
        }
    }

    /** Answers by the route that matches the method and path with the fewest variables. */
    private Object dispatch(String method, String rawPath, Map<String, String> query, Headers headers, byte[] body)
            throws Exception {
        Route best = null;
        Matcher bestMatch = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher match = route.path.matcher(rawPath);
            pathKnown |= match.matches();
            if (match.matches() && route.method.equals(method)
                    && (best == null || route.vars.size() < best.vars.size())) {
                best = route;
                bestMatch = match;
            }
        }
        if (best == null) {
            throw new Refusal(pathKnown ? 405 : 404, "No route " + method + " " + rawPath);
        }
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < best.vars.size(); i++) {
            vars.put(best.vars.get(i), decode(bestMatch.group(i + 1)));
        }
        return best.handler.answer(new Call(method, vars, query, headers, body, baseUrl));
    }

    /** The JSON in the bytes; NullNode for none, refused (400) if they are not JSON. */
    static JsonNode parse(byte[] bytes) {
        try {
            return bytes.length == 0 ? NullNode.getInstance() : JSON.readTree(bytes);
        } catch (JsonProcessingException e) {
            throw new Refusal(400, "Not JSON: " + e.getOriginalMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Undoes the percent-encoding of a path; a '+' stays a '+'. */
    private static String decode(String text) {
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        for (int i = 0; i + 1 < args.length; i++) {
            port = "--port".equals(args[i]) ? Integer.parseInt(args[i + 1]) : port;
        }
        start(port).awaitStop();
        logger.info("Local REST API stand-in stopped");
    }
}

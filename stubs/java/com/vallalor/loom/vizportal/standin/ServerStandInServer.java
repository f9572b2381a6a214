/*
 * Stand-in for the remote server that the command line and the flow processor sign in to (its REST API 2.3 sign-in,
 * and its web-client API with getSessionInfo and publishLiveDataSource), which can't be had here. A plain JDK HTTP
 * server on 127.0.0.1 whose sites, users (name, password, role per site content URL, numeric id, disabled) and
 * projects come from a JSON data file (stubs/data/server-sample.json by default). Sessions and published data sources
 * live in memory. POST /standin/sessions {"userId": n} mints a session for a user on the user's first site, as the
 * server does for the flow service's owner tokens (the content stand-in calls it).
 * Start: ServerStandInServer --port <n> [--data <file>].
 */
package com.vallalor.loom.vizportal.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The stand-in server on a loopback port.
 */
public class ServerStandInServer {
    private static final Logger logger = LoggerFactory.getLogger(ServerStandInServer.class);
    private static final ObjectMapper JSON = new ObjectMapper();
    private static final String WEB_API = "/vizportal/api/web/v1/";

    /** A signed-in session: its user and site (objects of the data file). */
    private record Session(JsonNode user, JsonNode site) {
    }

    /** An error answer. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final JsonNode data;
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final List<ObjectNode> datasources = new CopyOnWriteArrayList<>();

    private ServerStandInServer(int port, Path dataFile) throws IOException {
        data = JSON.readTree(dataFile.toFile());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
        logger.info("Server stand-in listening on {} with the data of {}", baseUrl, dataFile);
    }

    /**
     * Starts a stand-in on 127.0.0.1.
     *
     * @param port the port, 0 for a free one
     */
    public static ServerStandInServer start(int port, Path dataFile) throws IOException {
        return new ServerStandInServer(port, dataFile);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The data sources published so far, as stored. */
    public List<ObjectNode> getDatasources() {
        return new ArrayList<>(datasources);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        int status = 200;
        JsonNode answer;
        try {
            JsonNode body = JSON.readTree(exchange.getRequestBody().readAllBytes());
            answer = switch (route) {
                case "POST /api/2.3/auth/signin" -> signIn(body.path("credentials"));
                case "POST " + WEB_API + "getSessionInfo" -> result(sessionInfo(session(exchange)));
                case "POST " + WEB_API + "publishLiveDataSource" ->
                        result(publish(session(exchange), body.path("params")));
                case "GET /standin/datasources" -> JSON.valueToTree(datasources);
                case "POST /standin/sessions" -> mint(body.path("userId").asText());
                default -> throw new Refusal(404, "No route " + route);
            };
        } catch (Refusal r) {
            status = r.status;
            answer = JSON.createObjectNode().put("status", r.status).put("message", r.getMessage());
        } catch (Exception e) {
            status = 400;
            answer = JSON.createObjectNode().put("status", 400).put("message", String.valueOf(e.getMessage()));
        }
        logger.info("{} -> {}", route, status);
        byte[] bytes = JSON.writeValueAsBytes(answer);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** REST 2.3 sign-in: the user's password must match and the user must have a role on the site. */
    private JsonNode signIn(JsonNode credentials) {
        String contentUrl = credentials.path("site").path("contentUrl").asText("");
        JsonNode user = find("users", "name", credentials.path("name").asText());
        JsonNode site = find("sites", "contentUrl", contentUrl);
        if (user == null || site == null || !user.path("password").asText().equals(credentials.path("password")
                .asText()) || !user.path("roles").has(contentUrl)) {
            throw new Refusal(401, "Signin Error: the user name, password or site is not valid");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(user, site));
        ObjectNode answer = JSON.createObjectNode();
        ObjectNode signedIn = answer.putObject("credentials").put("token", token);
        signedIn.putObject("site").put("id", site.path("luid").asText()).put("contentUrl", contentUrl);
        signedIn.putObject("user").put("id", user.path("luid").asText());
        return answer;
    }

    /** A session for the user with the id on the user's first site: 404 for an unknown user, 401 for a disabled one. */
    private JsonNode mint(String userId) {
        JsonNode user = find("users", "id", userId);
        if (user == null) {
            throw new Refusal(404, "No user " + userId);
        }
        if (user.path("disabled").asBoolean()) {
            throw new Refusal(401, "User " + userId + " is disabled");
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(user, find("sites", "contentUrl", user.path("roles").fieldNames().next())));
        return JSON.createObjectNode().put("token", token);
    }

    /** The session named by the workgroup_session_id cookie, whose XSRF-TOKEN cookie the X-XSRF-TOKEN header repeats. */
    private Session session(HttpExchange exchange) {
        String id = null;
        String xsrf = null;
        for (String cookie : String.join(";", exchange.getRequestHeaders().getOrDefault("Cookie", List.of()))
                .split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("workgroup_session_id")) {
                id = pair[1];
            } else if (pair.length == 2 && pair[0].equals("XSRF-TOKEN")) {
                xsrf = pair[1];
            }
        }
        Session session = id == null ? null : sessions.get(id);
        if (session == null) {
            throw new Refusal(401, "Unknown session");
        }
        if (xsrf == null || !xsrf.equals(exchange.getRequestHeaders().getFirst("X-XSRF-TOKEN"))) {
            throw new Refusal(403, "The XSRF token is missing or does not match");
        }
        return session;
    }

    private JsonNode sessionInfo(Session session) {
        String contentUrl = session.site().path("contentUrl").asText();
        ObjectNode info = JSON.createObjectNode();
        info.putObject("site").put("name", session.site().path("name").asText())
                .put("luid", session.site().path("luid").asText()).put("urlName", contentUrl)
                .put("role", session.user().path("roles").path(contentUrl).asText());
        info.putObject("user").put("userName", session.user().path("name").asText())
                .put("userId", session.user().path("luid").asText());
        return info;
    }

    /** Stores the data source in a project of the session's site; a name taken in the project needs overwrite. */
    private synchronized JsonNode publish(Session session, JsonNode params) {
        String contentUrl = session.site().path("contentUrl").asText();
        String name = params.path("name").asText();
        JsonNode project = find("projects", "luid", params.path("projectLuid").asText());
        if (project == null || !project.path("site").asText().equals(contentUrl)) {
            throw new Refusal(404, "No project " + params.path("projectLuid").asText() + " on the site");
        }
        if (name.isEmpty() || !params.path("connection").path("class").isTextual()) {
            throw new Refusal(400, "A data source needs a name and a connection class");
        }
        ObjectNode existing = datasources.stream().filter(d -> d.path("projectLuid").equals(project.path("luid"))
                && d.path("name").asText().equals(name)).findFirst().orElse(null);
        if (existing != null && !params.path("overwrite").asBoolean()) {
            throw new Refusal(409, "A data source named " + name + " is already in the project");
        }
        datasources.remove(existing);
        String id = UUID.randomUUID().toString();
        ObjectNode stored = params.deepCopy();
        stored.remove("overwrite");
        stored.put("id", id).put("owner", session.user().path("name").asText())
                .put("url", baseUrl + "/#/" + (contentUrl.isEmpty() ? "" : "site/" + contentUrl + "/")
                        + "datasources/" + id);
        datasources.add(stored);
        return JSON.createObjectNode().put("id", id).put("url", stored.path("url").asText());
    }

    private JsonNode find(String kind, String key, String value) {
        for (JsonNode item : data.path(kind)) {
            if (item.path(key).asText().equals(value)) {
                return item;
            }
        }
        return null;
    }

    private static JsonNode result(JsonNode result) {
        return JSON.createObjectNode().set("result", result);
    }

    public static void main(String[] args) throws Exception {
        int port = 0;
        Path dataFile = Path.of("stubs/data/server-sample.json");
        for (int i = 0; i + 1 < args.length; i++) {
            port = "--port".equals(args[i]) ? Integer.parseInt(args[i + 1]) : port;
            dataFile = "--data".equals(args[i]) ? Path.of(args[i + 1]) : dataFile;
        }
        start(port, dataFile);
        Thread.currentThread().join();
    }
}

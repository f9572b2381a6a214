/*
 * The answers of the local REST API stand-in (see RestApiStandInServer): every route of the 31 API interfaces in
 * com.vallalor.loom.restapi.client.api, answered from in-memory state that starts empty but for the server site's
 * "Default" project. Conventions of the stand-in:
 * - flow documents are JSON objects whose "nodes" map node ids to nodes with a "nodeType" (one of FEATURES) and a
 *   "name"; a node may list "nextNodes" [{"nextNodeId": ...}];
 * - data connections are to local folders: attribute "directory" (schemas are its sub-folders, tables their files,
 *   fields the first line of a file split by the attribute "separator", default ",");
 * - the server site is the stand-in itself: setCredentials takes a session of the server at serverHostUrl, with
 *   the user and site that server's getSessionInfo answers (a session it does not know is refused, 401), and site
 *   routes need that session, or a known session id as the Authorization header or workgroupSessionId query key;
 * - licensing always refuses (403); the data catalog proxy keeps JSON per path and answers 502 with no site;
 * - flow runs run until cancelled; the AI assistant answers from the flow document it is sent.
 */
package com.vallalor.loom.restapi.standin;

import static com.vallalor.loom.restapi.standin.RestApiStandInServer.JSON;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vallalor.loom.restapi.standin.RestApiStandInServer.Call;
import com.vallalor.loom.restapi.standin.RestApiStandInServer.Handler;
import com.vallalor.loom.restapi.standin.RestApiStandInServer.Refusal;
import com.vallalor.loom.vizportal.exceptions.VizportalAuthenticationException;
import com.vallalor.maestro.vizportal.webClientApi.entities.SessionInfoResult;
import com.vallalor.maestro.vizportal.webClientApi.util.VizportalWebClientApiClient;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Registers the routes of the stand-in and holds their state.
 */
final class RestApiStandInRoutes {
    private static final String VERSION = "2025.1";
    private static final String OLDEST = "2018.1";
    /** The node types a flow document may hold, with the software version that brought each. */
    private static final Map<String, String> FEATURES = new TreeMap<>(Map.of("Input", OLDEST, "Clean", OLDEST,
            "Join", OLDEST, "Union", OLDEST, "Output", OLDEST, "Aggregate", "2018.2", "Pivot", "2018.3",
            "Script", "2019.3", "WriteToDatabase", "2020.3", "NewRows", "2021.3"));
    /** The semantic roles, with whether each is still in preview. */
    private static final Map<String, Boolean> SEMANTIC_ROLES = new TreeMap<>(Map.of("[Geographical].[City]", false,
            "[Geographical].[Country]", false, "[Contact].[Email]", true, "[Contact].[URL]", true));
    /** The calculation functions, with their syntax. */
    private static final Map<String, String> FUNCTIONS = new TreeMap<>(Map.of("ABS", "ABS(number)",
            "CONTAINS", "CONTAINS(string, substring)", "IF", "IF test THEN value END", "LEN", "LEN(string)"));
    private static final String[] DRAFT_METADATA = {"draftLuid", "draftVersion", "flowLuid", "flowName", "flowId",
            "flowRevision", "projectMetadata"};
    private static final String[] FLOW_METADATA = {"flowLuid", "flowId", "flowName", "projectLuid", "projectName",
            "revision", "owner", "description"};
    private static final String[] LICENSING = {"POST /api/licensing/licenses", "POST /api/licensing/identity",
            "POST /api/licensing/activateTrial", "DELETE /api/licensing/licenses/{productKey}",
            "GET /api/licensing/registrations/registrationInfo", "GET /api/licensing/licenses/licenseState",
            "GET /api/licensing/licenses", "POST /api/licensing/registrations", "POST /api/licensing/refreshLicenses"};
    private static final String[] CATALOG_METHODS = {"GET", "HEAD", "POST", "PUT", "PATCH", "DELETE", "OPTIONS"};

    /** Answers a call with the server site session it signed in with. */
    private interface SiteHandler {
        Object answer(Call call, ObjectNode session) throws Exception;
    }

    private final RestApiStandInServer server;
    /** Stored objects per kind, by id. */
    private final Map<String, Map<String, ObjectNode>> store = new TreeMap<>();
    private final String startedAt = Instant.now().toString();
    private final ObjectNode settings = obj("formattersLocale", Locale.getDefault().toLanguageTag());
    private final ObjectNode telemetry = obj("endeavourStarted", false, "eventsEmitted", 0);
    private final ObjectNode metrics = obj();
    private final ObjectNode siteSettings = obj("embeddedCredentialsEnabled", true, "flowShowAllowedPaths", false,
            "flowInputNodeAllowList", List.of(), "flowOutputNodeAllowList", List.of());
    private final ObjectNode defaultProject;
    private ObjectNode mru = obj("mostRecentListOfDocs", List.of());
    /** The server site session signed in last by setCredentials; null when signed out. */
    private ObjectNode site;
    private int nextId = 1;

    RestApiStandInRoutes(RestApiStandInServer server) {
        this.server = server;
        int id = nextId++;
        defaultProject = put("project", String.valueOf(id), obj("projectId", id, "projectLuid", uuid(),
                "projectName", "Default"));
        for (String route : LICENSING) {
            on(route.split(" ")[0], route.split(" ")[1], c -> {
                throw new Refusal(403, "Not licensed: the stand-in has no licensing service");
            });
        }
        health();
        flows();
        drafts();
        connections();
        preview();
        site();
    }

    private void on(String method, String template, Handler handler) {
        server.on(method, template, handler);
    }

    private void onSite(String method, String template, SiteHandler handler) {
        server.on(method, template, c -> handler.answer(c, site(c)));
    }

    private void health() {
        on("GET", "/check_status", c -> "OK");
        on("POST", "/api/management/shutdown", c -> {
            server.stopAfterAnswer();
            return null;
        });
        on("GET", "/diagnostics", c -> {
            ObjectNode stored = obj();
            store.forEach((kind, items) -> stored.put(kind, items.size()));
            return obj("startedAt", startedAt, "requestsByRoute", server.requestsByRoute(), "stored", stored,
                    "pltMetrics", metrics);
        });
        on("GET", "/api/testHook/nativePid", c -> JSON.valueToTree(ProcessHandle.current().pid()));
        on("GET", "/api/testHook/testGetRedisConfig", c -> text(found("redisConfig", c.q("configName")), "value"));
        on("PUT", "/api/testHook/testSetRedisConfig", c -> text(put("redisConfig", required(c, "configName"),
                obj("value", required(c, "configValue"))), "value"));
        on("GET", "/api/testHook/testInitSession", c -> {
            String id = or(c.q("sessionId"), uuid());
            return put("session", id, obj("sessionId", id, "serviceConfig", c.q("serviceConfig"),
                    "userAgent", c.q("userAgent"), "userLanguage", c.q("userLanguage"), "active", true));
        });
        on("GET", "/api/testHook/testRemoveSession", c -> removed("session", c.q("sessionId")).put("active", false));
        on("GET", "/api/application/version", c -> obj("productVersion", VERSION,
                "buildNumber", or(c.q("force_number"), "0")));
        on("GET", "/api/locale/osUserLocale", c -> obj("locale", Locale.getDefault().toLanguageTag()));
        on("GET", "/api/configuration", c -> {
            ObjectNode actor = obj();
            c.query().keySet().stream().filter(k -> k.startsWith("actor.")).forEach(k -> actor.put(k.substring(6),
                    c.q(k)));
            return obj("appSettings", settings, "workgroupSessionId", c.q("workgroupSessionId"),
                    "xsrfToken", c.q("xsrfToken"), "actor", actor);
        });
        on("PUT", "/api/configuration/appSettings/formattersLocale/{formattersLocale}", c -> {
            settings.put("formattersLocale", c.var("formattersLocale"));
            return null;
        });
        on("POST", "/api/telemetry/emitTelemetry", c -> {
            telemetry.put("eventsEmitted", telemetry.get("eventsEmitted").asInt() + 1).set("lastEvent", c.obj());
            return BooleanNode.TRUE;
        });
        on("PUT", "/api/telemetry/startEndeavour", c -> {
            boolean started = telemetry.get("endeavourStarted").asBoolean();
            telemetry.put("endeavourStarted", true);
            return BooleanNode.valueOf(!started);
        });
        on("GET", "/api/telemetry/status", c -> telemetry);
        on("GET", "/api/desktopIntegration/tableauInfo", c -> obj("installed", false));
    }

    private void flows() {
        on("GET", "/api/flows", c -> found("localFlow", c.q("localFile")).get("maestroDocument"));
        on("POST", "/api/flows", c -> saveLocal(c.q("localFile"), document(c.obj().get("maestroDocument"))));
        on("GET", "/api/flows/search", c -> array(stream("localFlow").filter(f -> text(f, "localFile")
                .contains(or(c.q("filters"), ""))).map(f -> pick(f, "localFile", "savedAt"))));
        on("GET", "/api/flows/{flowLuid}/associatedDraft", c -> pick(flowDraft(c), DRAFT_METADATA));
        on("GET", "/api/flows/{flowLuid}/draft", this::flowDraft);
        on("GET", "/api/flows/{flowLuid}/connectionsEmbeddingMetadata", this::embedding);
        on("PUT", "/api/flows/{flowLuid}/setConnectionEmbeddingMode", c -> embedding(c).setAll(c.obj()));
        on("POST", "/api/flows/reportPltMetrics", c -> {
            c.obj().properties().forEach(e -> metrics.put(e.getKey(), metrics.path(e.getKey()).asInt()
                    + e.getValue().asInt()));
            return null;
        });
        on("POST", "/api/flows/versioning/downgrade", c -> versioned(document(c.json()), version(c), null));
        on("POST", "/api/flows/versioning/forceDowngrade", c -> {
            ObjectNode doc = document(c.json());
            Map<String, String> removed = incompatible(doc, version(c));
            removed.keySet().forEach(id -> ((ObjectNode) doc.get("nodes")).remove(id));
            return versioned(doc, version(c), null).set("removedNodes", JSON.valueToTree(removed));
        });
        on("POST", "/api/flows/versioning", c -> versioned(document(c.obj().get("maestroDocument")), version(c),
                required(c, "localFile")));
        on("GET", "/api/flows/versioning", c -> versioned(found("localFlow", c.q("localFile")).get("maestroDocument"),
                or(c.q("softwareVersion"), VERSION), null).put("refreshInputUnions",
                "true".equals(c.q("refreshInputUnions"))));
        on("POST", "/api/flows/versioning/uploadDoc", c -> versioned(document(c.json()),
                or(c.q("softwareVersion"), VERSION), required(c, "fileName")).put("fileName", c.q("fileName")));
        on("POST", "/api/flows/versioning/softwareVersionCompatibleFeatures", c -> array(FEATURES.keySet().stream()
                .filter(f -> compare(FEATURES.get(f), version(c)) <= 0)));
        on("POST", "/api/flows/versioning/incompatibleNodeIdsAndFeatureNames",
                c -> JSON.valueToTree(incompatible(document(c.json()), version(c))));
        on("POST", "/api/flows/versioning/minimumSoftwareVersion", c -> obj("softwareVersion", Stream.concat(
                Stream.of(OLDEST), document(c.json()).path("nodes").valueStream().map(RestApiStandInRoutes::since))
                .max(RestApiStandInRoutes::compare).orElseThrow()));
        on("POST", "/api/flows/versioning/softwareVersionCompatibility",
                c -> BooleanNode.valueOf(incompatible(document(c.json()), version(c)).isEmpty()));
        on("GET", "/api/mruFlows", c -> mru);
        on("POST", "/api/mruFlows", c -> {
            mru = c.obj();
            return BooleanNode.TRUE;
        });
    }

    private ObjectNode saveLocal(String localFile, ObjectNode doc) {
        put("localFlow", check(localFile, 400, "localFile is required"), obj("localFile", localFile,
                "maestroDocument", doc, "savedAt", Instant.now().toString()));
        return doc;
    }

    private static ObjectNode document(JsonNode doc) {
        check(doc instanceof ObjectNode, 400, "A flow document (a JSON object) is needed");
        return (ObjectNode) doc;
    }

    /**
     * The document with the software version, refused (409) if it has features of a later version; saved as the
     * local file, if one is named.
     */
    private ObjectNode versioned(JsonNode doc, String version, String localFile) {
        Map<String, String> incompatible = incompatible(doc, version);
        check(incompatible.isEmpty(), 409, "Nodes need a version after " + version + ": " + incompatible);
        if (localFile != null) {
            saveLocal(localFile, (ObjectNode) doc);
        }
        return obj("softwareVersion", version, "maestroDocument", doc);
    }

    /** Node id to node type of the nodes whose type came after the version. */
    private static Map<String, String> incompatible(JsonNode doc, String version) {
        Map<String, String> found = new TreeMap<>();
        doc.path("nodes").properties().stream().filter(e -> compare(since(e.getValue()), version) > 0)
                .forEach(e -> found.put(e.getKey(), e.getValue().path("nodeType").asText()));
        return found;
    }

    /** The version that brought the node's type; unknown types need this version. */
    private static String since(JsonNode node) {
        return FEATURES.getOrDefault(node.path("nodeType").asText(), VERSION);
    }

    private static String version(Call c) {
        compare(required(c, "softwareVersion"), VERSION);
        return c.q("softwareVersion");
    }

    private static int compare(String a, String b) {
        try {
            return Arrays.compare(Stream.of(a.split("\\.")).mapToInt(Integer::parseInt).toArray(),
                    Stream.of(b.split("\\.")).mapToInt(Integer::parseInt).toArray());
        } catch (NumberFormatException e) {
            throw new Refusal(400, "A software version is like " + VERSION + ", not " + a);
        }
    }

    private void drafts() {
        on("POST", "/api/drafts", c -> {
            String id = uuid();
            ObjectNode draft = obj("flowName", "Untitled").setAll(c.obj());
            return put("draft", id, draft.put("draftLuid", id).put("draftVersion", "1"));
        });
        on("GET", "/api/drafts/{draftLuid}", this::draft);
        on("POST", "/api/drafts/{draftLuid}", c -> pick(save(c, true), DRAFT_METADATA));
        on("POST", "/api/drafts/{draftLuid}/autosave", c -> pick(save(c, false), DRAFT_METADATA));
        on("POST", "/api/drafts/{draftLuid}/rename", c -> pick(draft(c).put("flowName",
                required(c.obj(), "flowName")), DRAFT_METADATA));
        on("DELETE", "/api/drafts/{draftLuid}/delete",
                c -> BooleanNode.valueOf(kind("draft").remove(c.var("draftLuid")) != null));
        on("GET", "/api/drafts/{draftLuid}/downloadUrl", c -> obj("draftLuid", text(draft(c), "draftLuid"),
                "downloadUrl", c.baseUrl() + "/api/drafts/" + c.var("draftLuid")));
        on("POST", "/api/drafts/{draftLuid}/publish", c -> {
            ObjectNode draft = draft(c);
            ObjectNode project = draft.has("projectMetadata")
                    ? project(text(draft.get("projectMetadata"), "projectLuid")) : defaultProject;
            return published(draft, publish(c, text(draft, "flowName"), project,
                    or(c.obj().get("doc"), draft.get("doc")), true));
        });
        on("POST", "/api/drafts/{draftLuid}/publishAs", c -> {
            ObjectNode draft = draft(c);
            ObjectNode body = c.obj();
            ObjectNode flow = publish(c, required(body, "flowName"),
                    body.hasNonNull("projectLuid") ? project(text(body, "projectLuid")) : defaultProject,
                    or(body.get("doc"), draft.get("doc")), body.path("shouldOverride").asBoolean());
            return published(draft.put("flowName", text(flow, "flowName")),
                    flow.put("description", text(body, "description")));
        });
        on("POST", "/api/drafts/{draftLuid}/files", this::upload);
        on("POST", "/api/batches/flows", c -> schedule(c, "flow"));
        on("POST", "/api/batches/outputs", c -> schedule(c, "outputs"));
        on("GET", "/api/batches/active", c -> array(stream("run").filter(r -> text(r, "runningStatus")
                .equals("Running") && (c.q("draftLuid") == null || c.q("draftLuid").equals(text(r, "draftLuid"))))));
        on("GET", "/api/batches/{batchLuid}", c -> found("run", c.var("batchLuid")));
        on("PUT", "/api/batches/cancel", c -> {
            found("run", text(c.obj(), "batchLuid")).put("runningStatus", "Cancelled");
            return null;
        });
    }

    private ObjectNode draft(Call c) {
        return found("draft", c.var("draftLuid"));
    }

    /** Saves the body into the draft, a new version of it or an autosave. */
    private ObjectNode save(Call c, boolean newVersion) {
        ObjectNode draft = draft(c).setAll(c.obj().remove(List.of("draftLuid", "draftVersion")));
        return draft.put("draftVersion", String.valueOf(draft.get("draftVersion").asInt() + (newVersion ? 1 : 0)))
                .put("autosaved", !newVersion);
    }

    private ObjectNode flowDraft(Call c) {
        return first("draft", d -> c.var("flowLuid").equals(text(d, "flowLuid")), "draft of flow " + c.var("flowLuid"));
    }

    private static ObjectNode published(ObjectNode draft, ObjectNode flow) {
        draft.put("flowLuid", text(flow, "flowLuid")).put("flowId", text(flow, "flowId"))
                .put("flowRevision", text(flow, "revision"));
        return pick(flow, FLOW_METADATA).put("draftLuid", text(draft, "draftLuid"));
    }

    /** Keeps the files of a multipart upload (and its JSON part as "uploadRequest") with the draft. */
    private ObjectNode upload(Call c) throws Exception {
        ObjectNode draft = draft(c);
        ObjectNode files = draft.withObjectProperty("files");
        ArrayNode uploaded = JSON.createArrayNode();
        Matcher boundary = Pattern.compile("^multipart/.*boundary=\"?([^\";]+)")
                .matcher(or(c.header("Content-Type"), ""));
        String[] parts = boundary.find() ? ("\r\n" + new String(c.body(), StandardCharsets.ISO_8859_1))
                .split(Pattern.quote("\r\n--" + boundary.group(1))) : new String[0];
        for (int i = 1; i < parts.length && !parts[i].startsWith("--"); i++) {
            int end = parts[i].indexOf("\r\n\r\n");
            check(end >= 0, 400, "A multipart part has no header end");
            byte[] content = parts[i].substring(end + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = header(parts[i].substring(0, end), "name");
            String fileName = header(parts[i].substring(0, end), "filename");
            if (fileName == null) {
                draft.set("uploadRequest", RestApiStandInServer.parse(content));
            } else {
                ObjectNode file = obj("name", name, "fileName", fileName, "size", content.length, "sha256",
                        HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content)));
                files.set(name, file);
                uploaded.add(file);
            }
        }
        return obj("draftLuid", text(draft, "draftLuid"), "uploaded", uploaded, "files", files,
                "uploadRequest", draft.get("uploadRequest"));
    }

    private static String header(String headers, String parameter) {
        Matcher m = Pattern.compile("\\b" + parameter + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Starts a run of the whole flow or of chosen outputs. */
    private ObjectNode schedule(Call c, String scope) {
        if (c.q("draftLuid") != null) {
            found("draft", c.q("draftLuid"));
        }
        String id = uuid();
        put("run", id, obj("batchLuid", id, "draftLuid", c.q("draftLuid"), "scope", scope, "runningStatus",
                "Running", "request", c.obj(), "startedAt", Instant.now().toString()));
        return obj("batchLuid", id, "runningStatus", "Running");
    }

    private void connections() {
        on("POST", "/api/connections/connect", c -> connect(text(c.obj(), "connectionId"),
                c.obj().get("connectionAttributes"), c.q("draftLuid")));
        on("POST", "/api/connections/connectDialog", c -> connect(null, attributes(c.obj()), c.q("draftLuid")));
        onSite("POST", "/api/connections/connectDialogWithServerKeychain", (c, session) -> connect(null,
                attributes(c.obj()), null).put("keychainServer", text(session, "serverHostUrl")));
        on("PUT", "/api/connections/{connectionId}", c -> connect(c.var("connectionId"),
                attributes(c).deepCopy().setAll(attributes(c.obj())), text(connection(c), "draftLuid")));
        on("DELETE", "/api/connections/connections", c -> {
            ObjectNode answer = obj("removedConnectionIds", kind("connection").keySet());
            kind("connection").clear();
            return answer;
        });
        on("DELETE", "/api/connections/{connectionId}", c -> obj("connectionId", c.var("connectionId"),
                "removed", kind("connection").remove(c.var("connectionId")) != null));
        on("POST", "/api/connections/loadAllConnections", c -> {
            ObjectNode results = obj();
            c.obj().path("connections").properties().forEach(e -> results.set(e.getKey(),
                    connect(e.getKey(), e.getValue().get("connectionAttributes"), c.q("draftLuid"))));
            return results;
        });
        on("POST", "/api/connections/{connectionId}/checkHasUserReference", c -> obj("connectionId",
                c.var("connectionId"), "hasUserReference", !or(text(attributes(c), "username"), "").isEmpty()));
        on("POST", "/api/connections/getConnectionSettings", c -> pick(found("connection", text(c.obj(),
                "connectionId")), "connectionId", "connectionAttributes"));
        on("POST", "/api/connections/getOauthKeychainAttrs", c -> found("oauthCredential", c.json().asText()));
        on("POST", "/api/connections/{connectionId}/getPromptDialogVariablesInfo", c -> obj("connectionId",
                c.var("connectionId"), "params", c.obj(), "variables", attributes(c).properties().stream()
                        .filter(e -> e.getValue().asText().isEmpty()).map(Map.Entry::getKey).toList()));
        on("POST", "/api/connections/{connectionId}/listFields", c -> {
            JsonNode relation = c.obj().path("relation");
            Path folder = text(relation, "schema") == null ? folder(c) : inside(folder(c), text(relation, "schema"));
            String header;
            try (Stream<String> lines = Files.lines(inside(folder, required(relation, "name")))) {
                header = lines.findFirst().orElse("");
            }
            ArrayNode fields = JSON.createArrayNode();
            for (String name : header.split(Pattern.quote(or(text(attributes(c), "separator"), ",")), -1)) {
                fields.add(obj("name", name.trim(), "ordinal", fields.size()));
            }
            return obj("connectionId", c.var("connectionId"), "relation", relation, "fields", fields);
        });
        on("POST", "/api/connections/listServerObjects", c -> {
            String id = text(c.obj(), "connectionId");
            Path folder = Path.of(text(found("connection", id).get("connectionAttributes"), "directory"));
            return obj("connectionId", id, "objects", Stream.concat(names(folder, "", true), names(folder, "", false))
                    .sorted().toList());
        });
        onSite("PUT", "/api/connections/setUpWorkgroupConnection", (c, session) -> pick(session, "serverHostUrl",
                "siteName", "userName").set("params", c.obj()));
        on("GET", "/api/connections/{connectionId}/schemas", c -> array(names(folder(c), c.q("q"), true)));
        on("GET", "/api/connections/{connectionId}/schemas/{schema}/tables", c -> array(names(inside(folder(c),
                c.var("schema")), c.q("q"), false).map(name -> obj("name", name, "schema", c.var("schema"),
                "connectionId", c.var("connectionId")))));
        on("POST", "/api/connectivity-utils/getConnectRegistryConnections", c -> obj("connectionTypes",
                List.of(obj("name", "directory", "attributes", List.of("directory", "separator"),
                        "connections", kind("connection").size())), "params", c.obj()));
        on("POST", "/api/oauth/authenticate", c -> {
            int id = nextId++;
            return put("oauthCredential", String.valueOf(id), c.obj().put("resourceLocationId", id)
                    .put("authenticated", true));
        });
        on("DELETE", "/api/oauth/cancelAuthentication", c -> obj("cancelled", false,
                "message", "No authentication is in progress"));
        on("GET", "/api/oauth/listOAuthCredentials", c -> obj("credentials", kind("oauthCredential").values()));
        on("GET", "/api/extensibility/credentials/{scriptType}", c -> {
            ObjectNode answer = or(kind("scriptCredentials").get(c.var("scriptType")), obj("scriptType",
                    c.var("scriptType"), "regular", obj())).deepCopy();
            answer.withObjectProperty("sensitive").properties().forEach(e -> e.setValue(JSON.getNodeFactory()
                    .textNode("********")));
            return answer;
        });
        on("POST", "/api/extensibility/credentials/{scriptType}", c -> pick(put("scriptCredentials",
                c.var("scriptType"), c.obj().put("scriptType", c.var("scriptType"))), "scriptType")
                .put("updated", true));
    }

    private static ObjectNode attributes(ObjectNode body) {
        return body.get("connectionAttributes") instanceof ObjectNode attributes ? attributes : body;
    }

    /** Connects to the local folder named by the attribute "directory" and keeps the connection. */
    private ObjectNode connect(String id, JsonNode attributes, String draftLuid) {
        ObjectNode attrs = attributes instanceof ObjectNode object ? object : obj();
        String connectionId = or(id, uuid());
        String directory = text(attrs, "directory");
        if (directory == null || !Files.isDirectory(Path.of(directory))) {
            return obj("connectionId", connectionId, "connected", false, "errorMessage", directory == null
                    ? "The stand-in connects to local folders only: the attribute 'directory' is missing"
                    : "No folder " + directory);
        }
        put("connection", connectionId, obj("connectionId", connectionId, "connectionAttributes", attrs,
                "draftLuid", draftLuid));
        return obj("connectionId", connectionId, "connected", true, "connectionAttributes", attrs);
    }

    private ObjectNode connection(Call c) {
        return found("connection", c.var("connectionId"));
    }

    private ObjectNode attributes(Call c) {
        return (ObjectNode) connection(c).get("connectionAttributes");
    }

    private Path folder(Call c) {
        return Path.of(text(attributes(c), "directory"));
    }

    /** The child of the folder; 404 if it is missing or outside. */
    private static Path inside(Path folder, String child) {
        Path path = folder.resolve(child).normalize();
        check(path.startsWith(folder) && Files.exists(path), 404, "No " + child + " in " + folder);
        return path;
    }

    /** Sorted names of the folder's sub-folders (or files) that contain the text, in any case. */
    private static Stream<String> names(Path folder, String text, boolean folders) throws IOException {
        try (Stream<Path> children = Files.list(folder)) {
            return children.filter(p -> Files.isDirectory(p) == folders).map(p -> p.getFileName().toString())
                    .filter(n -> n.toLowerCase(Locale.ROOT).contains(or(text, "").toLowerCase(Locale.ROOT)))
                    .sorted().toList().stream();
        }
    }

    private void preview() {
        on("POST", "/api/cacheOperations", c -> {
            ObjectNode request = c.obj();
            String hash = required(request, "flowHash");
            boolean hit = kind("cacheEntry").containsKey(hash);
            ObjectNode entry = hit ? found("cacheEntry", hash) : put("cacheEntry", hash, obj("entryKey", hash,
                    "requests", 0, "createdAt", Instant.now().toString()));
            entry.put("requests", entry.get("requests").asInt() + 1);
            return obj("uuid", uuid(), "flowHash", hash, "cacheHit", hit, "status", "Finished", "filter",
                    request.get("filter"), "sortList", request.get("sortList"), "draftLuid", c.q("draftLuid"));
        });
        on("GET", "/api/cacheOperations/getSemanticRoles", c -> obj("semanticRoles", array(SEMANTIC_ROLES.keySet()
                .stream().filter(r -> !SEMANTIC_ROLES.get(r))), "draftLuid", c.q("draftLuid")));
        on("GET", "/api/cacheOperations/getSemanticRolesPreview", c -> obj("semanticRoles",
                SEMANTIC_ROLES.keySet(), "draftLuid", c.q("draftLuid")));
        on("POST", "/api/cacheOperations/runAnalyzerOnCacheRequest", c -> analyzed(c).setAll(pick(c.obj(),
                "analyzerDescriptor")));
        on("POST", "/api/cacheOperations/runCompositeAnalyzer", c -> {
            ObjectNode results = obj();
            c.obj().path("analyzerDescriptors").properties().forEach(e -> results.set(e.getKey(),
                    obj("analyzerDescriptor", e.getValue(), "status", "Finished")));
            return analyzed(c).set("results", results);
        });
        on("GET", "/api/caches", c -> obj("cacheEntryStatuses", kind("cacheEntry"),
                "cacheSize", kind("cacheEntry").size()));
        on("DELETE", "/api/caches/{entryKey}", c -> removed("cacheEntry", c.var("entryKey")));
        on("POST", "/api/nodes/load", c -> {
            ObjectNode request = c.obj();
            ObjectNode node = document(request.get("node"));
            String id = or(text(node, "id"), uuid());
            ObjectNode doc = obj("initialNodes", List.of(id));
            if (request.has("connectionAttrs")) {
                node.put("connectionId", or(text(node, "connectionId"), uuid()));
                doc.set("connections", obj(text(node, "connectionId"), obj("connectionAttributes",
                        request.get("connectionAttrs"))));
            }
            return doc.set("nodes", obj(id, node.put("id", id)));
        });
        on("POST", "/api/nodeValidation", c -> {
            JsonNode node = c.obj().path("node");
            List<String> errors = nodeErrors(or(text(node, "id"), "node"), node);
            return obj("valid", errors.isEmpty(), "errors", errors);
        });
        on("POST", "/api/loomDocValidation", c -> {
            ObjectNode request = c.obj();
            JsonNode nodes = request.path("loomDoc").path("nodes");
            List<String> errors = new ArrayList<>();
            nodes.properties().forEach(e -> {
                errors.addAll(nodeErrors(e.getKey(), e.getValue()));
                e.getValue().path("nextNodes").valueStream().map(n -> n.path("nextNodeId").asText())
                        .filter(n -> !nodes.has(n)).forEach(n -> errors.add("Node " + e.getKey()
                                + " leads to a missing node " + n));
            });
            request.path("outputNodesToValidate").valueStream().map(JsonNode::asText).filter(n -> !nodes.has(n))
                    .forEach(n -> errors.add("No output node " + n));
            return obj("valid", errors.isEmpty(), "errors", errors, "filePath", text(request, "filePath"));
        });
        on("GET", "/api/functions", c -> obj("functions", array(FUNCTIONS.keySet().stream()
                .map(name -> obj("name", name, "syntax", FUNCTIONS.get(name))))));
        on("POST", "/api/tableauGPTResource/copilot", c -> {
            ObjectNode request = c.obj();
            List<String> steps = request.path("loomDoc").path("nodes").properties().stream().map(e -> or(text(
                    e.getValue(), "name"), e.getKey()) + " (" + e.getValue().path("nodeType").asText() + ")").toList();
            List<String> selected = request.path("selectedNodePaths").valueStream().map(JsonNode::asText).toList();
            String reply = "The flow has " + steps.size() + (steps.size() == 1 ? " step" : " steps")
                    + (steps.isEmpty() ? "." : ": " + String.join(", ", steps) + ".")
                    + (selected.isEmpty() ? "" : " Selected: " + String.join(", ", selected) + ".");
            String id = uuid();
            return put("generation", id, obj("generationId", id, "draftLuid", c.q("draftLuid"),
                    "question", text(request.path("lastMessage"), "text"), "turn", request.path("history").size() + 1,
                    "message", obj("role", "assistant", "text", reply)));
        });
        on("POST", "/api/tableauGPTResource/copilot/sendFeedback", c -> {
            ObjectNode feedback = c.obj();
            found("generation", text(feedback, "generationId")).set("feedback", feedback);
            put("feedback", or(text(feedback, "feedbackId"), uuid()), feedback);
            return null;
        });
    }

    /** The answer of an analyzer run on the cache entry of the request's flow hash. */
    private ObjectNode analyzed(Call c) {
        ObjectNode request = c.obj();
        return obj("uuid", or(text(request, "uuid"), uuid()), "flowHash", text(found("cacheEntry",
                text(request, "flowHash")), "entryKey"), "status", "Finished");
    }

    private static List<String> nodeErrors(String id, JsonNode node) {
        List<String> errors = new ArrayList<>();
        String type = text(node, "nodeType");
        if (type == null || !FEATURES.containsKey(type)) {
            errors.add("Node " + id + (type == null ? " has no nodeType" : " has an unknown nodeType " + type));
        }
        if (text(node, "name") == null) {
            errors.add("Node " + id + " has no name");
        }
        return errors;
    }

    private void site() {
        on("GET", "/api/vizportalApi/checkCompatibility", c -> obj("checkCompatibilityStatusCode",
                isHttpUrl(c.q("serverHost")) ? "compatible" : "bad-host", "minimumCompatibleVersion", OLDEST,
                "serverDocumentVersion", VERSION, "serverHost", c.q("serverHost")));
        on("POST", "/api/vizportalApi/setCredentials", c -> {
            ObjectNode request = c.obj();
            String url = required(request, "serverHostUrl");
            check(isHttpUrl(url), 400, "serverHostUrl is not an http(s) URL: " + url);
            String sessionId = required(request, "workgroupSessionId");
            String xsrfToken = required(request, "xsrfToken");
            SessionInfoResult info;
            try {
                info = new VizportalWebClientApiClient().getSessionInfoResult(url, sessionId, xsrfToken);
            } catch (VizportalAuthenticationException e) {
                throw new Refusal(401, "The server does not know the session: " + e.getMessage());
            }
            String user = info.getUser().getUserName();
            site = put("siteSession", sessionId, obj("serverHostUrl", url, "workgroupSessionId", sessionId,
                    "xsrfToken", xsrfToken, "userName", user, "userDisplayName", user, "siteUrlName",
                    info.getSite().getUrlName(), "siteName", info.getSite().getName(), "domainName",
                    URI.create(url).getHost()));
            return pick(site, "userName", "userDisplayName", "siteName", "siteUrlName", "domainName");
        });
        onSite("POST", "/api/vizportalApi/signOut", (c, session) -> {
            site = session == site ? null : site;
            return pick(removed("siteSession", text(session, "workgroupSessionId")), "serverHostUrl", "userName")
                    .put("signedOut", true);
        });
        onSite("GET", "/api/vizportalApi/tableauServerInfo", (c, session) -> pick(session, "serverHostUrl",
                "siteName", "siteUrlName", "userName", "workgroupSessionId"));
        onSite("GET", "/api/vizportalApi/getServerProductVersion", (c, session) -> pick(session, "serverHostUrl")
                .put("productVersion", VERSION));
        onSite("GET", "/api/vizportalApi/prepConductorSoftwareVersion", (c, session) -> pick(session,
                "serverHostUrl").put("softwareVersion", VERSION));
        onSite("GET", "/api/vizportalApi/getRemoteServerSettings", (c, session) -> siteSettings);
        onSite("GET", "/api/vizportalApi/topLevelProjects", (c, session) -> obj("projects",
                array(stream("project").filter(p -> !p.has("parentProjectId")))));
        onSite("GET", "/api/vizportalApi/projects/{projectId}/childProjects", (c, session) -> {
            JsonNode id = project(c.var("projectId")).get("projectId");
            return obj("projects", array(stream("project").filter(p -> id.equals(p.get("parentProjectId")))));
        });
        onSite("GET", "/api/vizportalApi/project/{projectLuid}/ancestors", (c, session) -> {
            List<ObjectNode> ancestors = new ArrayList<>();
            for (ObjectNode p = project(c.var("projectLuid")); p.has("parentProjectId"); ancestors.add(0, p)) {
                p = project(text(p, "parentProjectId"));
            }
            return obj("ancestors", ancestors);
        });
        onSite("GET", "/api/projects/default", (c, session) -> defaultProject);
        onSite("GET", "/api/projects/id/{projectId}", (c, session) -> project(c.var("projectId")));
        onSite("GET", "/api/vizportalApi/flows", (c, session) -> obj("flows", array(stream("flow").map(f -> pick(f,
                FLOW_METADATA)))));
        onSite("GET", "/api/vizportalApi/projectsAndFlows", (c, session) -> obj("projects", array(stream("project")
                .map(p -> p.deepCopy().set("flows", array(stream("flow").filter(f -> f.get("projectLuid")
                        .equals(p.get("projectLuid"))).map(f -> pick(f, FLOW_METADATA))))))));
        onSite("GET", "/api/vizportalApi/flow/{flowLuid}/permissions/write", (c, session) -> BooleanNode.valueOf(
                kind("flow").containsKey(c.var("flowLuid")) && found("flow", c.var("flowLuid")).get("owner")
                        .equals(session.get("userName"))));
        onSite("GET", "/api/vizportalApi/downloadFlow/{flowId}", (c, session) -> first("flow",
                f -> c.var("flowId").equals(text(f, "flowId")) || c.var("flowId").equals(text(f, "flowLuid")),
                "flow " + c.var("flowId")));
        on("POST", "/api/vizportalApi/publishFlow", c -> {
            ObjectNode request = c.obj();
            ObjectNode flow = publish(c, required(request, "flowName"),
                    projectNamed(text(request, "projectName")), or(request.get("maestroDocument"),
                            request.get("maestroDoc")), true);
            return pick(flow.put("description", text(request, "flowDescription")), FLOW_METADATA);
        });
        onSite("POST", "/api/vizportalApi/publishFlowPreCheck", (c, session) -> {
            ObjectNode request = c.obj();
            ObjectNode project = stream("project").filter(p -> text(p, "projectName").equals(text(request,
                    "projectName"))).findFirst().orElse(null);
            return obj("projectExists", project != null, "flowExists", project != null
                    && findFlow(text(request, "flowName"), project) != null);
        });
        onSite("POST", "/api/convertAndPublishDatasource", (c, session) -> {
            ObjectNode request = c.obj();
            String name = required(request, "datasourceName");
            ObjectNode project = projectNamed(text(request, "projectName"));
            String nodeId = text(request, "nodeId");
            check(nodeId == null || !request.has("loomDoc") || request.get("loomDoc").path("nodes").has(nodeId), 400,
                    "The document has no node " + nodeId);
            ObjectNode old = findDatasource(name, text(project, "projectId"));
            String id = old != null ? text(old, "datasourceId") : String.valueOf(nextId++);
            put("datasource", id, obj("datasourceId", id, "datasourceName", name, "projectId",
                    project.get("projectId"), "projectName", text(project, "projectName"), "description",
                    text(request, "datasourceDescription"), "nodeId", nodeId, "filePath", text(request, "filePath"),
                    "embedConnectionCredential", request.path("embedConnectionCredential").asBoolean()));
            return obj("publishedDatasourceId", id, "publishedDatasourceName", name, "publishedDatasourceUrl",
                    c.baseUrl() + "/api/vizportalApi/projects/" + text(project, "projectId")
                            + "/datasources?datasourceName=" + URLEncoder.encode(name, StandardCharsets.UTF_8)
                            .replace("+", "%20"));
        });
        onSite("GET", "/api/vizportalApi/projects/{projectId}/datasources", (c, session) -> obj("datasource",
                check(findDatasource(c.q("datasourceName"), text(project(c.var("projectId")), "projectId")), 404,
                        "No data source '" + c.q("datasourceName") + "' in project " + c.var("projectId"))));
        onSite("GET", "/api/vizportalApi/detailedDatasources", (c, session) -> obj("datasources",
                kind("datasource").values(), "draftLuid", c.q("draftLuid")));
        onSite("GET", "/api/vizportalApi/projectDatasources", (c, session) -> {
            ObjectNode projects = obj();
            stream("datasource").forEach(d -> projects.set(text(d, "projectId"), project(text(d, "projectId"))));
            return obj("datasources", kind("datasource"), "projects", projects);
        });
        Handler catalog = c -> {
            check(site, 502, "No server site to forward to: set credentials first");
            String path = c.var("**");
            ObjectNode entry = kind("catalogEntry").get(path);
            if (c.method().equals("OPTIONS")) {
                return obj("allow", CATALOG_METHODS);
            } else if (List.of("POST", "PUT", "PATCH").contains(c.method())) {
                JsonNode value = c.json();
                if (entry != null && c.method().equals("PATCH") && entry.get("value").isObject() && value.isObject()) {
                    value = ((ObjectNode) entry.get("value")).setAll((ObjectNode) value);
                }
                return put("catalogEntry", path, obj("value", value)).get("value");
            }
            check(entry, 404, "Nothing at " + path);
            return c.method().equals("DELETE") ? removed("catalogEntry", path).get("value") : entry.get("value");
        };
        for (String method : CATALOG_METHODS) {
            on(method, "/api/dataCatalogApi/**", catalog);
        }
    }

    /** The signed-in site session: the one the call names (Authorization header or query), or the current one. */
    private ObjectNode site(Call c) {
        String token = or(c.header("Authorization"), c.q("workgroupSessionId"));
        ObjectNode session = token == null ? check(site, 401, "Not signed in to a server site: set credentials first")
                : kind("siteSession").get(token.replaceFirst("^Bearer ", ""));
        check(session != null && (c.q("xsrfToken") == null || c.q("xsrfToken").equals(text(session, "xsrfToken"))),
                401, "Unknown server site session");
        return session;
    }

    private static boolean isHttpUrl(String url) {
        try {
            URI uri = new URI(url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Publishes the document as the named flow of the project: a new flow, or a new revision if overwriting. */
    private ObjectNode publish(Call c, String name, ObjectNode project, JsonNode doc, boolean overwrite) {
        ObjectNode session = site(c);
        ObjectNode flow = findFlow(name, project);
        check(flow == null || overwrite, 409, "Project " + text(project, "projectName") + " has a flow " + name);
        if (flow == null) {
            String luid = uuid();
            flow = put("flow", luid, obj("flowLuid", luid, "flowId", String.valueOf(nextId++), "flowName", name,
                    "projectLuid", project.get("projectLuid"), "projectName", project.get("projectName"),
                    "revision", 0));
        }
        flow.put("revision", flow.get("revision").asInt() + 1).put("owner", text(session, "userName"))
                .set("maestroDocument", doc);
        return flow;
    }

    private ObjectNode findFlow(String name, ObjectNode project) {
        return stream("flow").filter(f -> text(f, "flowName").equals(name) && f.get("projectLuid")
                .equals(project.get("projectLuid"))).findFirst().orElse(null);
    }

    private ObjectNode findDatasource(String name, String projectId) {
        return stream("datasource").filter(d -> text(d, "datasourceName").equals(name)
                && text(d, "projectId").equals(projectId)).findFirst().orElse(null);
    }

    private ObjectNode embedding(Call c) {
        return found("flow", c.var("flowLuid")).withObjectProperty("connectionsEmbedding")
                .put("flowLuid", c.var("flowLuid"));
    }

    /** The project with the id or LUID. */
    private ObjectNode project(String idOrLuid) {
        return first("project", p -> text(p, "projectId").equals(idOrLuid) || text(p, "projectLuid")
                .equals(idOrLuid), "project " + idOrLuid);
    }

    /** The project with the name; the default one for no name. */
    private ObjectNode projectNamed(String name) {
        return name == null ? defaultProject : first("project", p -> text(p, "projectName").equals(name),
                "project named " + name);
    }

    // The store and JSON helpers.

    private Map<String, ObjectNode> kind(String kind) {
        return store.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    private Stream<ObjectNode> stream(String kind) {
        return kind(kind).values().stream();
    }

    private ObjectNode put(String kind, String id, ObjectNode value) {
        kind(kind).put(id, value);
        return value;
    }

    private ObjectNode found(String kind, String id) {
        return check(id == null ? null : kind(kind).get(id), 404, "No " + kind + " '" + id + "'");
    }

    private ObjectNode first(String kind, Predicate<ObjectNode> test, String what) {
        return stream(kind).filter(test).findFirst().orElseThrow(() -> new Refusal(404, "No " + what));
    }

    private ObjectNode removed(String kind, String id) {
        ObjectNode value = found(kind, id);
        kind(kind).remove(id);
        return value;
    }

    /** The value, refused with the status and message when it is null (or an empty text). */
    private static <T> T check(T value, int status, String message) {
        if (value == null || "".equals(value)) {
            throw new Refusal(status, message);
        }
        return value;
    }

    private static void check(boolean condition, int status, String message) {
        if (!condition) {
            throw new Refusal(status, message);
        }
    }

    private static String required(Call c, String key) {
        return check(c.q(key), 400, key + " is required");
    }

    private static String required(JsonNode node, String key) {
        return check(text(node, key), 400, key + " is required");
    }

    /** An object of the keys and values given in turn; null values are left out. */
    private static ObjectNode obj(Object... keysAndValues) {
        ObjectNode node = JSON.createObjectNode();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                node.set((String) keysAndValues[i], JSON.valueToTree(keysAndValues[i + 1]));
            }
        }
        return node;
    }

    private static ArrayNode array(Stream<?> items) {
        return JSON.valueToTree(items.toList());
    }

    private static ObjectNode pick(ObjectNode from, String... keys) {
        ObjectNode picked = obj();
        Stream.of(keys).filter(from::hasNonNull).forEach(key -> picked.set(key, from.get(key)));
        return picked;
    }

    private static String text(JsonNode node, String key) {
        JsonNode value = node == null ? null : node.get(key);
        return value == null || value.isNull() ? null : value.asText();
    }

    private static <T> T or(T value, T otherwise) {
        return value != null ? value : otherwise;
    }

    private static String uuid() {
        return UUID.randomUUID().toString();
    }
}

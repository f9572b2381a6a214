/*
 * Drives the generated REST API client end to end. One ApiClient from HttpUtils.createClient
 * builds a Feign proxy for each API interface, and every test calls a RestApiStandInServer started
 * once for the class. A ServerStandInServer loaded from a sample JSON file provides the sign-in
 * sessions that credentials() hands to the REST server, so the draft and remote-site calls run for
 * a signed-in user. The servers and client are static and shared, so state one test leaves on the
 * server, such as stored feedback, stays visible to later tests; tests that need a clean server
 * start their own and stop it.
 */
package com.vallalor.loom.restapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.vallalor.loom.doc.fileformat.LoomDoc;
import com.vallalor.loom.doc.maestrodocument.MaestroDocument;
import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseATRParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.AuthenticateParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.RegisterLicenseParamsPresModel;
import com.vallalor.loom.restapi.client.api.*;
import com.vallalor.loom.restapi.client.model.*;
import com.vallalor.loom.restapi.client.util.HttpUtils;
import com.vallalor.loom.restapi.standin.RestApiStandInServer;
import com.vallalor.loom.vizportal.restApi.v23.VizportalRestApiClientV23;
import com.vallalor.loom.vizportal.standin.ServerStandInServer;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;

import feign.FeignException;
import feign.RetryableException;
import feign.codec.ErrorDecoder;

import jakarta.xml.ws.http.HTTPException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the REST API client, through its Feign proxies and HttpUtils against the local REST API stand-in,
 * whose server site sessions are those of the server stand-in.
 */
class RestApiClientTest {
    /**
     * Passed wherever an API method takes a route argument; these tests send none.
     */
    private static final String NO_ROUTE = null;
    /**
     * The anonymous subclass keeps the generic type at runtime, which a Jackson TypeReference
     * needs to deserialize the body.
     */
    private static final TypeReference<TableauServerInfoResponse> SERVER_INFO = new TypeReference<>() {
    };
    private static RestApiStandInServer server;
    private static ServerStandInServer site;
    private static ApiClient client;

    @TempDir
    Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets each server bind a free port; getBaseUrl then gives the real address.
        server = RestApiStandInServer.start(0);
        site = ServerStandInServer.start(0, Path.of("stubs/data/server-sample.json"));
        // The shared client points at the REST server; the site server is reached only through
        // sign-in.
        client = HttpUtils.createClient().setBasePath(server.getBaseUrl());
    }

    @AfterAll
    static void stop() {
        server.stop();
        site.stop();
    }

    @Test
    void healthShutdownDiagnosticsTestHooksAndSettings() throws Exception {
        assertEquals("OK", api(HealthApi.class).checkStatus());
        TestHookApi hooks = api(TestHookApi.class);
        // The native pid hook reports the pid of this JVM, so the REST server runs in the test's
        // own process.
        assertEquals(ProcessHandle.current().pid(), hooks.nativePid().longValue());
        // The value set is read back as the same string.
        hooks.testSetRedisConfig("maxConnections", "12");
        assertEquals("12", hooks.testGetRedisConfig("maxConnections"));
        // testInitSession takes service config, session id, user agent and language in that order,
        // as its query-map twin further down shows.
        assertEquals("de", prop(hooks.testInitSession("config", "s1", "agent", "de"), "userLanguage"));
        assertEquals(false, prop(hooks.testRemoveSession("s1"), "active"));
        // diagnostics counts stored items by kind: one redisConfig entry after the set above.
        assertEquals(1, ((Map<?, ?>) prop(api(DiagnosticsApi.class).diagnostics(), "stored")).get("redisConfig"));
        assertEquals("42", prop(api(ApplicationApi.class).getAppVersionInfo("42"), "buildNumber"));
        assertEquals(Locale.getDefault().toLanguageTag(), prop(api(LocaleApi.class).osUserLocale(), "locale"));
        ConfigurationApi configuration = api(ConfigurationApi.class);
        configuration.updateFormattersLocale("fr-CA");
        // The locale update shows up in appSettings; the empty map sends no query parameters.
        assertEquals(Map.of("formattersLocale", "fr-CA"), prop(configuration.getConfiguration(new HashMap<>()),
                "appSettings"));
        TelemetryApi telemetry = api(TelemetryApi.class);
        assertTrue(telemetry.startEndeavour());
        assertTrue(telemetry.emitTelemetry(with(new EmitTelemetryRequest(), "event", "opened")));
        // status holds the telemetry counters: the started endeavour, one emitted event, and that
        // event's body as the last event.
        assertEquals(Map.of("endeavourStarted", true, "eventsEmitted", 1, "lastEvent", Map.of("event", "opened")),
                telemetry.status().additionalProperties());
        assertEquals(false, prop(api(DesktopIntegrationApi.class).getTableauInfo(), "installed"));

        // A separate server, so shutting it down leaves the shared one running for the other
        // tests.
        RestApiStandInServer other = RestApiStandInServer.start(0);
        ApiClient otherClient = HttpUtils.createClient().setBasePath(other.getBaseUrl());
        otherClient.buildClient(ManagementApi.class).shutdown();
        // Fails if awaitStop has not returned within five seconds.
        assertTimeoutPreemptively(Duration.ofSeconds(5), other::awaitStop);
        // With that server gone the connection fails, which Feign reports as RetryableException.
        assertThrows(RetryableException.class, () -> otherClient.buildClient(HealthApi.class).checkStatus());
    }

    @Test
    void licensingIsRefused() {
        LicenseApi license = api(LicenseApi.class);
        for (Executable call : List.<Executable>of(
                () -> license.activateLicense(new ActivateLicenseParamsPresModel()),
                () -> license.activateLicenseATR(new ActivateLicenseATRParamsPresModel()), license::activateTrial,
                () -> license.deactivateLicense("key"), license::getLastRegistrationInfo, license::getLicenseState,
                license::getLicenses, () -> license.registerLicense(new RegisterLicenseParamsPresModel()),
                license::resyncLicenses)) {
            // Every licensing call, with or without a body, must answer 403.
            assertEquals(403, assertThrows(FeignException.class, call).status());
        }
    }

    @Test
    void localFlowsVersioningAndRecentFlows() {
        FlowsApi flows = api(FlowsApi.class);
        // An Input and a Script node; the versioning checks below depend on the Script node.
        MaestroDocument doc = document(Map.of("in", node("Input"), "py", node("Script")));
        // The path holds a space, so it has to survive URL encoding on the way to the server and
        // back.
        flows.saveDoc("/flows/a b.tfl", new SaveDocParams().maestroDocument(doc));
        assertEquals(doc, flows.getDoc("/flows/a b.tfl"));
        // getFlows1 finds the saved flow by searching for a b.
        assertEquals(List.of("/flows/a b.tfl"), flows.getFlows1("a b").stream().map(f -> prop(f, "localFile")).toList());
        VersioningApi versioning = api(VersioningApi.class);
        // For 2019.1 the doc is incompatible because of the Script node, which needs 2019.3;
        // forceDowngrade drops it and keeps only the Input node.
        assertFalse(versioning.validateDocCompatibleWithSoftwareVersion("2019.1", doc));
        assertEquals(Map.of("py", "Script"), versioning.getIncompatibleNodeIdsAndFeatureNames("2019.1", doc));
        assertEquals("2019.3", versioning.getMinimumSoftwareVersion(doc).additionalProperties().get("softwareVersion"));
        assertEquals(Map.of("nodes", Map.of("in", node("Input"))),
                prop(versioning.forceDowngrade("2019.1", doc), "maestroDocument"));
        assertFalse(versioning.getCompatibleFeatureSet("2019.1").contains("Script"));
        // uploadDoc stores raw JSON text under b.tfl, which getDoc returns parsed.
        versioning.uploadDoc("b.tfl", "{\"nodes\":{}}", "2019.1");
        assertEquals(Map.of("nodes", Map.of()), flows.getDoc("b.tfl").additionalProperties());
        MruFlowsApi mru = api(MruFlowsApi.class);
        assertTrue(mru.saveMruDocsMetadata(new MruFlowsMetadata().viewType("grid")));
        assertEquals("grid", mru.getMruDocsMetadata().getViewType());
    }

    @Test
    void draftsAndDraftFiles() throws Exception {
        // Draft calls need a signed-in site session, so credentials from the site server are set
        // first.
        api(VizportalApiApi.class).setCredentials(credentials());
        DraftsApi drafts = api(DraftsApi.class);
        // The draft id comes from the create answer and keys every later call.
        String id = (String) prop(drafts.createDraft(with(new CreateDraftRequest(), "flowName", "Sales")), "draftLuid");
        assertEquals("Sales", prop(drafts.getDraft(id, NO_ROUTE), "flowName"));
        // The first save brings the draft to version 2.
        assertEquals("2", drafts.saveDraft(id, with(new SaveDraftRequest(), "doc", Map.of()), NO_ROUTE)
                .getDraftVersion());
        assertEquals("Sales 2", drafts.renameDraft(id, with(new RenameDraftRequest(), "flowName", "Sales 2"),
                NO_ROUTE).getFlowName());
        // The draft id is passed both as the path id and as the next argument; the published flow
        // must link back to the draft.
        String flowLuid = (String) prop(drafts.publishDraft(id, new PublishDraftRequest(), id, NO_ROUTE), "flowLuid");
        assertEquals(id, api(FlowsApi.class).getAssociatedDraft(flowLuid).getDraftLuid());

        // id,amount plus a newline is 10 bytes, the size checked below.
        Path data = Files.writeString(dir.resolve("orders.csv"), "id,amount\n");
        // The multipart upload goes through HttpUtils rather than a proxy; reading the response as
        // text makes the request complete before uploadFiles reports what arrived.
        HttpUtils.makeLoomApiMultiPartFileUploadRequest(server.getBaseUrl() + "/api/drafts/" + id + "/files",
                "request", "{\"purpose\":\"input\"}", Map.of("orders", data.toFile()), Optional.empty(),
                Optional.empty()).getInputStreamAsString();
        FileUploadResponse files = api(DraftFilesApiApi.class).uploadFiles(id);
        assertEquals(Map.of("purpose", "input"), prop(files, "uploadRequest"));
        assertEquals(10, ((Map<?, ?>) ((Map<?, ?>) prop(files, "files")).get("orders")).get("size"));
        assertTrue(drafts.deleteDraft(id, NO_ROUTE));
        // A deleted draft answers 404.
        assertEquals(404, assertThrows(FeignException.class, () -> drafts.getDraft(id, NO_ROUTE)).status());
    }

    @Test
    void flowRuns() {
        // A draft with no name is enough to schedule a run on.
        String draft = (String) prop(api(DraftsApi.class).createDraft(new CreateDraftRequest()), "draftLuid");
        BatchesApi batches = api(BatchesApi.class);
        String run = (String) prop(batches.scheduleFlow(new ScheduleBatchForFlowRequest(), draft, NO_ROUTE),
                "batchLuid");
        // The scheduled run is the only active one until it is cancelled.
        assertEquals(List.of(run), batches.getActiveBatchRuns(draft, NO_ROUTE).stream()
                .map(r -> prop(r, "batchLuid")).toList());
        batches.cancelBatchRun(with(new CancelBatchRunRequest(), "batchLuid", run), draft, NO_ROUTE);
        // Cancelling marks the run Cancelled and removes it from the active list.
        assertEquals("Cancelled", prop(batches.getBatchRun(run, draft, NO_ROUTE), "runningStatus"));
        assertEquals(List.of(), batches.getActiveBatchRuns(draft, NO_ROUTE));
    }

    @Test
    void connectionsRegistryOauthAndExtensionCredentials() throws Exception {
        // A semicolon-separated CSV in a sales folder: the connection maps the folder to a schema
        // and the file to a table.
        Files.createDirectories(dir.resolve("sales"));
        Files.writeString(dir.resolve("sales/orders.csv"), "id;region\n1;N\n");
        ConnectionsApi connections = api(ConnectionsApi.class);
        // The attributes give the directory and the ; separator, so the header splits into id and
        // region.
        assertEquals(true, prop(connections.connect(new ConnectRequest().connectionId("c1").connectionAttributes(
                Map.of("directory", dir.toString(), "separator", ";")), NO_ROUTE, NO_ROUTE), "connected"));
        // The schema search must match SAL against sales despite the different case.
        assertEquals(List.of("sales"), connections.slowSearchSchemas("c1", "SAL", null));
        assertEquals("orders.csv", prop(connections.slowSearchTables("c1", "sales", null, null).get(0), "name"));
        ListFieldsRequest relation = new ListFieldsRequest().relation(with(new Relation(), "schema", "sales",
                "name", "orders.csv"));
        assertEquals(List.of(Map.of("name", "id", "ordinal", 0), Map.of("name", "region", "ordinal", 1)),
                prop(connections.listFields("c1", relation), "fields"));
        // The registry lists the directory connection type with its two attributes and one open
        // connection, c1.
        assertEquals(List.of(Map.of("name", "directory", "attributes", List.of("directory", "separator"),
                "connections", 1)), prop(api(ConnectivityUtilsApi.class).getConnectRegistryConnections(
                new GetConnectRegistryConnectionsParamsPresModel()), "connectionTypes"));
        assertEquals(true, prop(connections.removeConnection("c1"), "removed"));

        // authenticate stores ann's keychain under a resourceLocationId, which is read back as an
        // Integer.
        Object id = prop(api(OauthApi.class).authenticate(with(new AuthenticateParamsPresModel(), "username", "ann")),
                "resourceLocationId");
        assertEquals("ann", prop(connections.getOauthKeychainAttrs((Integer) id), "username"));
        ExtensibilityApi extensibility = api(ExtensibilityApi.class);
        // Sensitive values are stored but come back masked, while regular ones come back as sent.
        extensibility.updateCredentials("python", new UpdateCredentialsDataRequest().regular(Map.of("host", "h"))
                .sensitive(Map.of("password", "secret")));
        CredentialsData credentials = extensibility.getCredentials("python");
        assertEquals(Map.of("host", "h"), prop(credentials, "regular"));
        assertEquals(Map.of("password", "********"), prop(credentials, "sensitive"));
    }

    @Test
    void previewCacheAnalyzersValidationAndFunctions() {
        CacheOperationsApi cache = api(CacheOperationsApi.class);
        CacheRequestMsg request = new CacheRequestMsg().flowHash("hash-1");
        Map<String, Object> query = new CacheOperationsApi.CacheRequestQueryParams().draftLuid("d1");
        // The first cache request misses and stores hash-1; the identical second one hits.
        assertEquals(false, prop(cache.cacheRequest(request, query), "cacheHit"));
        assertEquals(true, prop(cache.cacheRequest(request, query), "cacheHit"));
        assertEquals("u1", prop(cache.runAnalyzerOnCacheRequest(new AnalyzerCacheRequest().flowHash("hash-1")
                .uuid("u1"), query), "uuid"));
        CachesApi caches = api(CachesApi.class);
        // One entry, hash-1, until removeCacheEntry clears it.
        assertEquals(1L, caches.getCacheStatus().getCacheSize());
        caches.removeCacheEntry("hash-1");
        assertEquals(0L, caches.getCacheStatus().getCacheSize());

        com.vallalor.loom.doc.fileformat.Node input = new com.vallalor.loom.doc.fileformat.Node();
        input.putAdditionalPropertiesItem("id", "n1");
        // load returns a document whose nodes map is keyed by each node's id.
        LoomDoc loaded = api(NodesApi.class).load("d1", NO_ROUTE, new NodeRequestParams().node(input));
        assertEquals(Map.of("n1", Map.of("id", "n1")), loaded.additionalProperties().get("nodes"));
        // Validation problems come back as messages in the answer, not as an HTTP error.
        assertEquals(List.of("Node n has an unknown nodeType Teleport"), prop(api(NodeValidationApi.class)
                .validateNode("d1", NO_ROUTE, with(new NodeValidationRequest(), "node", Map.of("id", "n",
                        "nodeType", "Teleport", "name", "N"))), "errors"));
        LoomDoc doc = new LoomDoc();
        // Node a points at b, which the doc does not hold.
        doc.putAdditionalPropertiesItem("nodes", Map.of("a", Map.of("nodeType", "Input", "name", "A", "nextNodes",
                List.of(Map.of("nextNodeId", "b")))));
        assertEquals(List.of("Node a leads to a missing node b"), prop(api(LoomDocValidationApi.class)
                .validateLoomDoc(new LoomDocValidationRequest().loomDoc(doc), new HashMap<>()), "errors"));
        assertFalse(((List<?>) prop(api(FunctionsApi.class).getFunctions(), "functions")).isEmpty());
    }

    @Test
    void remoteServerSite() throws Exception {
        // LoomApiClient builds its own proxy over the same base URL.
        VizportalApiApi vizportal = new LoomApiClient(server.getBaseUrl()).getVizportalApiApi();
        assertEquals(CheckCompatibilityResponse.CheckCompatibilityStatusCodeEnum.COMPATIBLE, vizportal.checkCompatibility(
                new VizportalApiApi.CheckCompatibilityQueryParams().serverHost("https://127.0.0.1:8443"))
                .getCheckCompatibilityStatusCode());
        SetCredentialsRequest unknown = credentials();
        // An unknown workgroup session id is refused with 401.
        unknown.setWorkgroupSessionId("unknown");
        assertEquals(401, assertThrows(FeignException.class, () -> vizportal.setCredentials(unknown)).status());
        // A real sign-in; user, site name and site URL name come from the sample server data.
        SetCredentialsResponse signedIn = vizportal.setCredentials(credentials());
        assertEquals(List.of("alice", "Sales", "sales"), List.of(signedIn.getUserName(), signedIn.getSiteName(),
                signedIn.getSiteUrlName()));
        ProjectMetadata project = api(ProjectsApi.class).getDefaultProject();
        // Looking up the default project by its id must return an equal project.
        assertEquals(project, api(ProjectsApi.class).getProjectById((Integer) prop(project, "projectId")));
        String flowLuid = (String) prop(vizportal.publishFlow(new PublishFlowRequest().flowName("Ops")
                .maestroDocument(document(Map.of()))), "flowLuid");
        assertTrue(vizportal.getFlowWritePermissions(flowLuid));
        // The name holds & and spaces, so the name lookup below also checks query encoding.
        api(ConvertAndPublishDatasourceApi.class).convertAndPublishDatasource(
                new ConvertAndPublishDatasourceRequest().datasourceName("Orders & Returns"));
        assertEquals("Orders & Returns", ((Map<?, ?>) prop(vizportal.getDatasourceByName("1",
                new VizportalApiApi.GetDatasourceByNameQueryParams().datasourceName("Orders & Returns")),
                "datasource")).get("datasourceName"));
        DataCatalogApiApi catalog = api(DataCatalogApiApi.class);
        // The two posts through the proxy merge their objects; the proxied GET returns the
        // combined JSON text.
        catalog.proxyEndpoint3("{\"tables\":[\"orders\"]}");
        catalog.proxyEndpoint4("{\"owner\":\"ann\"}");
        assertEquals("{\"tables\":[\"orders\"],\"owner\":\"ann\"}", catalog.proxyEndpoint("").toString());
        // After sign-out, a call that needs the site session gets 401.
        vizportal.signOut();
        assertEquals(401, assertThrows(FeignException.class, vizportal::getRemoteServerSettings).status());
    }

    @Test
    void assistantRequestsAndFeedback() {
        TableauGptResourceApi assistant = api(TableauGptResourceApi.class);
        LoomDoc doc = new LoomDoc();
        doc.putAdditionalPropertiesItem("nodes", Map.of("a", node("Input")));
        // The answer describes the one-node doc, and its generationId ties the feedback below to
        // it.
        EinsteinCopilotResponse answer = assistant.copilot(new EinsteinCopilotRequest().lastMessage(
                with(new UserChatMessage(), "text", "What does it do?")).loomDoc(doc), "d1");
        assertEquals(Map.of("role", "assistant", "text", "The flow has 1 step: Input (Input)."),
                prop(answer, "message"));
        assistant.sendCopilotFeedback(new UserFeedbackRequest().generationId((String) prop(answer, "generationId"))
                .feedback("good"), "d1");
        // Diagnostics counts the one stored feedback.
        assertEquals(1, ((Map<?, ?>) prop(api(DiagnosticsApi.class).diagnostics(), "stored")).get("feedback"));
    }

    @Test
    void queryMapTwinsSendTheSameQuery() {
        TestHookApi hooks = api(TestHookApi.class);
        // Holds space, &, =, +, / and %, each of which has to be encoded to reach the server
        // unchanged.
        String value = "a b&c=d+e/f%g";
        SessionInfoResponse plain = hooks.testInitSession(value, "twin 1", "agent", "en");
        assertEquals(value, prop(plain, "serviceConfig"));
        // The query-map form of the same call must give an equal response.
        assertEquals(plain, hooks.testInitSession(new TestHookApi.TestInitSessionQueryParams().serviceConfig(value)
                .sessionId("twin 1").userAgent("agent").userLanguage("en")));
        ConfigurationApi configuration = api(ConfigurationApi.class);
        // Only actorSiteId, actorUsername and xsrfToken are set; the positional call below passes
        // the same three in their slots with null elsewhere.
        AppConfigurationResponse twin = configuration.getConfiguration(new ConfigurationApi
                .GetConfigurationQueryParams().actorSiteId(5).actorUsername("ann & bob").xsrfToken("x y"));
        // The site id arrives as the string 5.
        assertEquals(Map.of("siteId", "5", "username", "ann & bob"), prop(twin, "actor"));
        assertEquals(twin, configuration.getConfiguration(null, null, null, null, 5, null, null, null, null, null,
                null, null, null, "ann & bob", null, null, "x y"));
    }

    @Test
    void routeInterceptorAndErrorDecoder() throws Exception {
        // A fresh server, so the per-route counts start at zero.
        RestApiStandInServer fresh = RestApiStandInServer.start(0);
        try {
            List<Integer> seen = new ArrayList<>();
            // The decoder records each error status and then decodes as Feign's default does, so
            // the exceptions thrown are unchanged.
            ApiClient routedClient = HttpUtils.createClient((key, response) -> {
                seen.add(response.status());
                return new ErrorDecoder.Default().decode(key, response);
            }, List.of(new RouteQueryParamInterceptor("backend-7"))).setBasePath(fresh.getBaseUrl());
            routedClient.buildClient(HealthApi.class).checkStatus();
            assertThrows(FeignException.class, () -> routedClient.buildClient(LicenseApi.class).getLicenses());
            assertThrows(FeignException.class, () -> routedClient.buildClient(DataCatalogApiApi.class).proxyEndpoint(""));
            // Health succeeds and never reaches the decoder; licensing answers 403 and the catalog
            // proxy on this fresh server 502.
            assertEquals(List.of(403, 502), seen);
            // Four routed requests: the three above plus this diagnostics call.
            assertEquals(Map.of("backend-7", 4), prop(routedClient.buildClient(DiagnosticsApi.class).diagnostics(),
                    "requestsByRoute"));
        } finally {
            fresh.stop();
        }
    }

    @Test
    void authorizedGet() throws Exception {
        VizportalApiApi vizportal = api(VizportalApiApi.class);
        // Two sessions: the first is set, then replaced by a second sign-in.
        VizportalAuthInfo first = signIn();
        vizportal.setCredentials(credentials(first));
        vizportal.setCredentials(credentials());
        // The GET sends the first session id, and the answer carries that session rather than the
        // one set last.
        TableauServerInfoResponse info = HttpUtils.get(server.getBaseUrl() + "/api/vizportalApi/tableauServerInfo",
                5000, 5000, first.getWorkgroupSessionId(), null, SERVER_INFO, "application/json");
        assertEquals(first.getWorkgroupSessionId(), prop(info, "workgroupSessionId"));
    }

    @Test
    void authorizedGetAndUploadErrors() throws Exception {
        // Through HttpUtils.get an unknown session surfaces as HTTPException with status 401, not
        // as a Feign error.
        assertEquals(401, assertThrows(HTTPException.class, () -> HttpUtils.get(server.getBaseUrl()
                + "/api/vizportalApi/tableauServerInfo", 5000, 5000, "unknown", null, SERVER_INFO, "application/json"))
                .getStatusCode());
        Path sheet = Files.createFile(dir.resolve("data.xlsx"));
        // The upload of an .xlsx file must fail with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> HttpUtils.makeLoomApiMultiPartFileUploadRequest(
                server.getBaseUrl() + "/api/drafts/d/files", "request", "{}", Map.of("sheet", sheet.toFile()),
                Optional.empty(), Optional.empty()));
    }

    private static <T extends ApiClient.Api> T api(Class<T> type) {
        return client.buildClient(type);
    }

    /** The model with the properties given as key, value, key, value... */
    private static <T extends FreeFormModel> T with(T model, Object... keysAndValues) {
        // Expects an even number of arguments, with each key a String.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            model.putAdditionalPropertiesItem((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return model;
    }

    private static Object prop(FreeFormModel model, String key) {
        // Absent keys give null.
        return model.additionalProperties().get(key);
    }

    private static Map<String, Object> node(String type) {
        // The name equals the type, which is why the assistant's answer reads Input (Input).
        return Map.of("nodeType", type, "name", type);
    }

    private static MaestroDocument document(Map<String, Object> nodes) {
        MaestroDocument doc = new MaestroDocument();
        doc.putAdditionalPropertiesItem("nodes", nodes);
        return doc;
    }

    /** A new session of alice on the server stand-in's site sales. */
    private static VizportalAuthInfo signIn() throws Exception {
        // Each call signs in anew, so every credentials() call gives a fresh session.
        return new VizportalRestApiClientV23().signInWithBasicAuth(site.getBaseUrl(), "alice", "alice-pw", "sales");
    }

    private static SetCredentialsRequest credentials() throws Exception {
        return credentials(signIn());
    }

    private static SetCredentialsRequest credentials(VizportalAuthInfo auth) {
        SetCredentialsRequest request = new SetCredentialsRequest();
        // Carries the site server's URL with the session id and XSRF token from the sign-in.
        request.setServerHostUrl(site.getBaseUrl());
        request.setWorkgroupSessionId(auth.getWorkgroupSessionId());
        request.setXsrfToken(auth.getXsrfToken());
        return request;
    }
}

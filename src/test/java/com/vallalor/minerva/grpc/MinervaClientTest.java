package com.vallalor.minerva.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elverel.server.status.reporting.TableauStatusCode;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.minerva.StandInMinerva;
import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.protobuf.ConnectorTypeGroup;
import com.vallalor.minerva.protobuf.MinervaDataSource;
import com.vallalor.minerva.protobuf.SplitCalcsRequest.CustomSplitOnSeperators;
import com.vallalor.minerva.utils.AppVersionInfo;
import com.vallalor.minerva.utils.AuthenticateResult;
import com.vallalor.minerva.utils.AutoLoginToTableauServerResponse;
import com.vallalor.minerva.utils.ColumnMetadata;
import com.vallalor.minerva.utils.ConnectionInfo;
import com.vallalor.minerva.utils.ConnectorList;
import com.vallalor.minerva.utils.HealthResponse;
import com.vallalor.minerva.utils.Keychain;
import com.vallalor.minerva.utils.ModularConnectionDialog;
import com.vallalor.minerva.utils.OAuthCredential;
import com.vallalor.minerva.utils.SessionAttrs;
import com.vallalor.minerva.utils.TableauDesktopInfo;
import com.vallalor.minerva.utils.TextScanColumnMetadata;
import com.vallalor.minerva.utils.TextScanColumnMetadata.DataType;
import com.vallalor.minerva.utils.TextScanMetadata;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of MinervaClient, called through its public methods against the engine stand-in.
 */
class MinervaClientTest {
    /**
     * Parses the JSON strings that health info, dialog settings and prompt info return.
     */
    private static final ObjectMapper JSON = new ObjectMapper();
    private static MinervaClient client;

    @TempDir
    Path dir;

    @BeforeAll
    static void startClient() {
        client = StandInMinerva.client();
    }

    private static TableauStatusCode failure(Executable call) {
        // assertThrows fails the test if the call returns normally or throws another type, so
        // callers only ever get back a status code.
        return assertThrows(MinervaRuntimeException.class, call).getServerStatusInfo().getStatusCode();
    }

    /** A text-file connection to people.csv in the temp dir, which this writes. */
    private Map<String, String> peopleCsv() throws IOException {
        // Three data rows under a header; the third row's score is empty, and the ages 42, 7 and
        // 10 give later checks a numeric minimum and maximum.
        Files.writeString(dir.resolve("people.csv"),
                "name,age,score,born\nAnn,42,1.5,2024-01-31\nBob,7,2.25,2023-12-01\nCy,10,,2022-06-15\n");
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("class", "textscan");
        settings.put("directory", dir.toString());
        settings.put("filename", "people.csv");
        settings.put("separator", ",");
        settings.put("charset", "UTF-8");
        settings.put("caption", "People");
        return settings;
    }

    @Test
    void lifecycle() throws IOException {
        assertEquals(StandInMinerva.port(), client.getPort());
        HealthResponse health = client.getMinervaHealth();
        assertEquals("ok", JSON.readTree(health.getHealthInfo()).get("status").asText());
        assertEquals(ProcessHandle.current().pid(), health.getProcessId()); // the stand-in runs in this JVM
        assertEquals(ManagementFactory.getOperatingSystemMXBean().getSystemLoadAverage(), health.getLoad(), 0.5);

        client.cleanupSessionHeaderStore();
        client.shutdown(); // spawnMinerva=false: nothing to stop, the server still answers
        assertEquals("ok", JSON.readTree(client.getMinervaHealth().getHealthInfo()).get("status").asText());
    }

    @Test
    void sessions() {
        ProtobufActor actor = ProtobufActor.newBuilder().setUsername("ann").setSiteLuid("site-1").build();
        MinervaSession interactive = client.initSession(actor, Map.of("locale", "en_US"));
        MinervaSession nonInteractive = client.initSessionNonInteractiveUser("site-1", Map.of(SessionAttrs.HyperCacheDbName, "cache1"));
        MinervaSession desktop = client.initSessionDesktopUser(Map.of());
        // Duplicates would collapse in the Set, so a size of 3 means no two sessions share an id.
        assertEquals(3, Set.of(interactive.getId(), nonInteractive.getId(), desktop.getId()).size());

        // the server makes the cache database the session's attributes name: none before the update, one after it
        assertEquals(TableauStatusCode.INVALID_ARGUMENT, failure(() -> client.createCacheDatabase(interactive)));
        client.updateSessionAttributes(interactive, Map.of(SessionAttrs.HyperCacheDbName, "cache0"));
        client.createCacheDatabase(interactive);

        // Works without an update, as this session was created with HyperCacheDbName already set
        // to cache1.
        client.createCacheDatabase(nonInteractive);
        client.dropTable(nonInteractive, "public", "orders"); // names the session's cache database

        client.removeSession(desktop);
        // After removal the server no longer knows the id.
        assertEquals(TableauStatusCode.NOT_FOUND, failure(() -> client.updateSessionAttributes(desktop, Map.of("a", "b"))));
    }

    @Test
    void dropTableWithoutCacheDatabaseInSessionIsInvalid() {
        MinervaSession session = client.initSessionDesktopUser(Map.of());
        // The desktop session was created with no attributes, so there is no cache database name
        // to use.
        assertEquals(TableauStatusCode.INVALID_ARGUMENT, failure(() -> client.dropTable(session, "public", "orders")));
    }

    @Test
    void connections() throws IOException {
        MinervaSession session = client.initSessionDesktopUser(Map.of());
        // The assertions expect exactly one connector for this request, the text-file one.
        ConnectorList connectors = client.getConnectors(session, ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_ALL, List.of("genericjdbc"));
        assertEquals("All connectors", connectors.getLabel());
        assertEquals(1, connectors.getConnectors().size());
        ConnectorList.Connector text = connectors.getConnectors().get(0);
        // Name, category and extensions go in one list, so a mismatch shows all three at once.
        assertEquals(List.of("textscan", ConnectorList.ConnectorTypeCategory.other, List.of("csv", "tsv", "tab", "txt")),
                List.of(text.getName(), text.getCategory(), text.getFileExtensions()));

        ModularConnectionDialog dialog = client.getConnectorDialogDefinition(session, Map.of("class", "textscan", "caption", "Mine"));
        assertEquals(List.of("textscan", "Mine", "textscan"), List.of(dialog.getDsClass(), dialog.getConnectionCaption(), dialog.getConfigName()));
        assertTrue(JSON.readTree(dialog.getModularConnectionSettings()).get("fields").toString().contains("\"directory\""));

        Map<String, String> settings = peopleCsv();
        AtomicLong started = new AtomicLong();
        // started stays 0 unless the callback is called, and must hold a positive request id
        // afterwards.
        ConnectionInfo info = client.connectToServer(session, "c1", settings, false, started::set);
        assertTrue(started.get() > 0, "the start callback gets the request id");
        // The connection name comes from the caption in the settings, and the settings are echoed
        // back whole.
        assertEquals(List.of("People", "Text file", settings), List.of(info.getConnectionName(), info.getConnectionTypeLabel(), info.getConnectionSettings()));
        // Fifteen flags in getter order; only random sampling, tables, fast metadata and
        // extract-based are expected true for this connection.
        assertEquals(List.of(false, false, false, false, false, true, false, false, false, true, false, false, false, true, true),
                List.of(info.getAllowCustomDatabase(), info.getAllowCustomSchema(), info.getAllowCustomSQL(), info.getAllowCustomSQLWithoutSchema(),
                        info.getAllowStoredProc(), info.getAllowRandomSampling(), info.getHasWarehouses(), info.getHasDatabases(),
                        info.getHasSchemas(), info.getHasTables(), info.getHasIntegratedAuth(), info.getHasOAuth(),
                        info.getSupportPrepOut(), info.getHasFastMetadata(), info.getIsExtractBased()));
        // c1 has no relation text, so no user reference; c2 below carries a relation using
        // USERNAME().
        assertFalse(client.doesDataSourceHaveUserReference(session, "c1"));

        // the long overload passes the relation text on
        client.connectToServer(session, "c2", settings, Map.of(), "", "<relation>SELECT * WHERE [user] = USERNAME()</relation>",
                List.of(), false, null);
        assertTrue(client.doesDataSourceHaveUserReference(session, "c2"));

        // c3 copies c1: the directory is inherited, while the map overrides the caption and adds a
        // variable.
        ConnectionInfo clone = client.cloneConnection(session, "c3", "c1", Map.of("caption", "Copy", "variable.region", "West"), null);
        assertEquals(List.of("Copy", dir.toString()), List.of(clone.getConnectionName(), clone.getConnectionSettings().get("directory")));

        Map<String, String> attributes = client.getConnectionAttributes(session, "c3", "", "sales", "");
        // The passed database shows up, the variable set on the clone is kept, and no warehouse
        // key appears.
        assertEquals(List.of("sales", "West", false), List.of(attributes.get("database"), attributes.get("variable.region"), attributes.containsKey("warehouse")));

        JsonNode prompt = JSON.readTree(client.getPromptDialogVariablesInfo(session, "c3", Map.of("variable.region", "East"), "people.csv")
                .getPromptDialogVariablesInfo());
        // The East value passed in this call is reported rather than the West stored on c3, and
        // the table name is echoed.
        assertEquals(List.of("people.csv", 1, "region", "East"), List.of(prompt.get("table").asText(), prompt.get("variables").size(),
                prompt.get("variables").get(0).get("name").asText(), prompt.get("variables").get(0).get("value").asText()));

        // removeConnection drops only c2; removeAllConnections then drops c1 and c3 as well, so
        // both later lookups fail with NOT_FOUND.
        client.removeConnection(session, "c2");
        assertEquals(TableauStatusCode.NOT_FOUND, failure(() -> client.doesDataSourceHaveUserReference(session, "c2")));
        client.removeAllConnections(session);
        assertEquals(TableauStatusCode.NOT_FOUND, failure(() -> client.getConnectionAttributes(session, "c1", "", "", "")));
    }

    @Test
    void signInAndOAuth() throws IOException {
        MinervaSession session = client.initSessionDesktopUser(Map.of());
        // Stores tokens and server on the session; the auto login below must return the same three
        // values.
        client.setUpWorkgroupConnectionDesktop(session, "access-1", "refresh-1", "https://server.example", "site", "uid-1", "ann",
                "client-1", "device-1");
        AutoLoginToTableauServerResponse login = client.AttemptAutoLoginToTableauServerDesktop(session);
        assertEquals(List.of("access-1", "refresh-1", "https://server.example"), List.of(login.getAccessToken(), login.getRefreshToken(), login.getServer()));
        client.removeWorkgroupConnectionDesktop(session);
        // With the workgroup connection removed, auto login has nothing to use.
        assertEquals(TableauStatusCode.UNAUTHENTICATED, failure(() -> client.AttemptAutoLoginToTableauServerDesktop(session)));

        AuthenticateResult auth = client.authenticateDesktop(session, "salesforce", Map.of("instanceurl", "https://sf.example", "username", "ann"), true);
        // The token value is not fixed, only non-empty, and must come back again from
        // getLatestAccessToken below.
        assertFalse(auth.getAccessToken().isEmpty());
        assertEquals("https://sf.example", auth.getOauthMatchingAttributes().get("instanceurl"));
        // The list may hold other credentials, so this sign-in's one is picked by provider and
        // instance URL; orElseThrow fails the test if it is absent.
        OAuthCredential credential = client.listOAuthCredentialsDesktop(session).stream()
                .filter(c -> c.getProvider().equals("salesforce") && c.getInstanceUrl().equals("https://sf.example")).findFirst().orElseThrow();
        assertEquals("ann", credential.getUserInfos().get(0).getUsername());
        assertEquals(auth.getAccessToken(), client.getLatestAccessToken(session, "salesforce", "", "ann", "https://sf.example", null));
        client.cancelAuthenticationDesktop(session);

        Map<String, String> settings = peopleCsv();
        // With the flag true, the connection's settings are expected in the keychain under its id.
        client.connectToServer(session, "keychain-c1", settings, true, null);
        Keychain entry = client.getKeychain(session).stream().filter(k -> k.getConnectionId().equals("keychain-c1")).findFirst().orElseThrow();
        assertEquals(settings, entry.getAttributes());
        assertEquals(settings, client.getOAuthKeychainAttributes(session, "keychain-c1"));

        // Signing in sets up a workgroup connection again, so auto login now returns this
        // sign-in's token and server.
        AuthenticateResult signedIn = client.authenticateAndSetupWorkgroupConnection(session, "tableau",
                Map.of("server", "https://tableau.example", "username", "bob", "site", "s1"), false);
        AutoLoginToTableauServerResponse again = client.AttemptAutoLoginToTableauServerDesktop(session);
        assertEquals(List.of(signedIn.getAccessToken(), "https://tableau.example"), List.of(again.getAccessToken(), again.getServer()));
    }

    @Test
    void licensingIsRefused() {
        // Nine licensing calls, each checked on its own; the first that does not fail with
        // PERMISSION_DENIED stops the test.
        List<Executable> calls = List.of(
                () -> client.activateLicenseDesktop("KEY-1"),
                () -> client.deactivateLicenseDesktop("KEY-1"),
                () -> client.activateLicenseATRDesktop("https://server.example", "xsrf", "token"),
                client::activateTrialDesktop,
                () -> client.registerLicenseDesktop(Map.of("first_name", "Ann")),
                client::getLastRegistrationInfoDesktop,
                client::resyncLicensesDesktop,
                client::lookupMultipleEntitlements,
                client::getLicenseState);
        for (Executable call : calls) {
            assertEquals(TableauStatusCode.PERMISSION_DENIED, failure(call));
        }
    }

    @Test
    void dataPrepAndFileHelpers() throws IOException {
        MinervaSession session = client.initSessionDesktopUser(Map.of());
        // Both samples fit one pattern, so one format comes back, not one per sample.
        assertEquals(List.of("yyyy-MM-dd"), client.extractDateFormats(session, List.of("2024-01-31", "2023-12-01"), "en_US"));
        // Splitting on the last separator with a count of 2 yields the indices -1 and -2, counted
        // from the end.
        assertEquals(List.of("SPLIT([Full Name], ' ', -1)", "SPLIT([Full Name], ' ', -2)"),
                client.generateSplitCalcs(session, List.of("Ann Lee"), "Full Name", " ", CustomSplitOnSeperators.CUSTOM_SPLIT_ON_SEPERATORS_LAST, 2));

        Map<String, String> settings = peopleCsv();
        Path csv = dir.resolve("people.csv");
        // The metadata is expected to echo the path, delimiter, charset and header row count of 1
        // given here.
        TextScanMetadata metadata = client.getTextFileMetadata(session, csv.toString(), ",", "\"", "en_US", "UTF-8", 1, "");
        assertEquals(List.of(csv.toString(), ",", "UTF-8", 1), List.of(metadata.getFilename(), metadata.getColumnDelimiter(), metadata.getCharSet(),
                metadata.getNumHeaderRows()));
        assertEquals(List.of("name", "age", "score", "born"), metadata.getColumns().stream().map(TextScanColumnMetadata::getName).toList());
        // Types are inferred from the rows: names give String, 42/7/10 Integer, 1.5 and 2.25 Real
        // despite the empty third value, and ISO dates Date.
        assertEquals(List.of(DataType.String, DataType.Integer, DataType.Real, DataType.Date),
                metadata.getColumns().stream().map(TextScanColumnMetadata::getDataType).toList());

        client.connectToServer(session, "people", settings, false, null);
        ColumnMetadata age = client.getColumnMetadata(session, "people", Map.of(), "people.csv", "age");
        // Numeric order gives 7 and 42; comparing strings instead would give "10" as minimum and
        // "7" as maximum.
        assertEquals(List.of("7", "42"), List.of(age.getMin(), age.getMax()));

        MinervaDataSource tds = MinervaDataSource.newBuilder().setDataSource("<connection class='textscan' directory='/old' filename='a.csv'/>").build();
        // Only the directory attribute changes; class and filename stay as in the input XML.
        assertEquals("<connection class='textscan' directory='/new' filename='a.csv'/>",
                client.refreshDatasource(session, tds, Map.of("directory", "/new")));
    }

    @Test
    void diagnostics() throws IOException {
        String previous = System.getProperty("minerva.standin.crashdumps");
        System.setProperty("minerva.standin.crashdumps", dir.toString());
        try {
            assertFalse(client.newCrashDumpExistsDesktop());
            // Creating a file with the dump name is enough for the next check to report a dump.
            Path dump = Files.createFile(dir.resolve("minerva-1.dmp"));
            assertTrue(client.newCrashDumpExistsDesktop());
            client.handleAvailableCrashDumpsDesktop(false, false); // neither upload nor disable: the dump stays
            assertTrue(Files.exists(dump));
            client.handleAvailableCrashDumpsDesktop(false, true); // upload: the dump is handled and gone
            assertFalse(client.newCrashDumpExistsDesktop());
            Files.createFile(dir.resolve("minerva-2.dmp")); // not disabled: a new dump is reported
            assertTrue(client.newCrashDumpExistsDesktop());
        } finally {
            if (previous == null) {
                System.clearProperty("minerva.standin.crashdumps");
            } else {
                System.setProperty("minerva.standin.crashdumps", previous);
            }
        }

        AppVersionInfo version = client.getAppVersionInfo(true);
        assertEquals(List.of("1.0.0.1", "2025-01-01", "1", "1.0", "1.0.0"),
                List.of(version.getAbout(), version.getBuildDate(), version.getBuild(), version.getDocument(), version.getExternal()));
        TableauDesktopInfo desktop = client.getTableauInfoDesktop(); // no desktop install beside the stand-in
        // The concatenation is empty only if all five fields are empty; a null field would add the
        // text "null" and fail the check.
        assertEquals("", desktop.getPath() + desktop.getRelease() + desktop.getYear() + desktop.getDatestamp() + desktop.getTimestamp());

        MinervaSession session = client.initSessionDesktopUser(Map.of());
        // Only calls between start and stop are logged, one method name per line, and the start
        // and stop calls themselves are not.
        client.startPerfRecording(session);
        client.extractDateFormats(session, List.of("2024-01-31"), "");
        client.getConnectors(session, ConnectorTypeGroup.CONNECTOR_TYPE_GROUP_FILE, List.of());
        // stopPerfRecording returns the log path; the file is deleted after it is read.
        Path log = Path.of(client.stopPerfRecording(session));
        assertEquals(List.of("ExtractDateFormats", "GetConnectors"), Files.readAllLines(log));
        Files.delete(log);

        // the server counts the calls made with this session's header, this one included
        assertEquals(Map.of("StartPerfRecording", 1L, "ExtractDateFormats", 1L, "GetConnectors", 1L, "StopPerfRecording", 1L,
                "GetTableauCounters", 1L), client.getTableuCounters(session).getCountersMap());
    }

    @Test
    void serverDownIsUnavailableAfterRetries() {
        StandInMinerva.stop();
        String notReached;
        try {
            long start = System.nanoTime();
            // The expected delay is the sum of three backoffs: 200 + 400 + 800 = 1400 ms.
            assertEquals(TableauStatusCode.UNAVAILABLE, failure(() -> client.initSessionDesktopUser(Map.of())));
            assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= 1400, "retried after 200, 400 and 800 ms");
        } finally {
            notReached = StandInMinerva.restart();
        }
        assertNull(notReached, "the client reaches the server again once it is back");
    }
}

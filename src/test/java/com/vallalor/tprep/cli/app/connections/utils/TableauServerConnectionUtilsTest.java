/*
 * Tests that TableauServerConnectionUtils signs the command line into the server started from the
 * sample JSON and passes the resulting session to the local REST API server, by reading back what
 * that local server reports afterwards. The first test picks credentials out of a list by matching
 * the output URL, checks the session through a separate vizportal client, then signs in again with
 * a differently cased site and refreshes, expecting a new session id. The second test covers three
 * failures: no credentials for the site, a URL scheme that cannot be reached, and a wrong
 * password. Both tests use the same two servers and client, started once in start and stopped once
 * in stop.
 */
package com.vallalor.tprep.cli.app.connections.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vallalor.loom.restapi.client.LoomApiClient;
import com.vallalor.loom.restapi.standin.RestApiStandInServer;
import com.vallalor.loom.vizportal.exceptions.VizportalQueryException;
import com.vallalor.loom.vizportal.standin.ServerStandInServer;
import com.vallalor.maestro.vizportal.webClientApi.util.VizportalWebClientApiClient;
import com.vallalor.tprep.cli.app.config.StringConfig;
import com.vallalor.tprep.cli.app.connections.TableauServerConnectionInfo;
import com.vallalor.tprep.cli.app.exceptions.MissingOutputConnectionCredentialsException;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.List;

import javax.naming.AuthenticationException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Command-line sign-in: the local REST API stand-in gets a session of the server stand-in.
 */
class TableauServerConnectionUtilsTest {
    private static RestApiStandInServer local;
    private static ServerStandInServer server;
    private static LoomApiClient loomApiClient;

    @BeforeAll
    static void start() throws Exception {
        // Passing 0 rather than a fixed port means no address is hard-coded; every URL below is
        // read back with getBaseUrl.
        local = RestApiStandInServer.start(0);
        // The user alice with password alice-pw and the site sales that the tests sign in with
        // must exist in this sample data, or the success assertions fail.
        server = ServerStandInServer.start(0, Path.of("stubs/data/server-sample.json"));
        // This client talks to the local REST API server, not to the target server;
        // establishServerConnection receives it so it can hand the new session over.
        loomApiClient = new LoomApiClient(local.getBaseUrl());
    }

    @AfterAll
    static void stop() {
        local.stop();
        server.stop();
    }

    @Test
    void signsInByUrlPrefixOrHostAndSiteAndRefreshes() throws Exception {
        String serverUrl = server.getBaseUrl();
        // The first entry's URL does not match serverUrl, so a choice of the first entry instead
        // of the matching one would show up in the session checks below.
        List<TableauServerConnectionInfo> infos = List.of(
                new TableauServerConnectionInfo("http://localhost:1", "alice", "alice-pw", "sales"),
                new TableauServerConnectionInfo(serverUrl, "alice", "alice-pw", "sales"));

        // The output URL is serverUrl followed by the site path, so the credentials have to be
        // found by matching that URL against each entry's server URL and site.
        assertTrue(TableauServerConnectionUtils.establishServerConnection(List.of(serverUrl + "/site/sales"), infos,
                loomApiClient, true));
        // Asks the local REST API what server session it now holds: its session id, user and site.
        JsonNode signedIn = localServerInfo();
        // Kept to compare against the id after the refresh.
        String first = signedIn.path("workgroupSessionId").asText();
        // the local REST API holds a session the server knows, with the server's user and site
        assertEquals("alice", new VizportalWebClientApiClient().getSessionInfoResult(serverUrl, first, "x")
                .getUser().getUserName());
        // The site's display name "Sales" differs from the credential's "sales", so it must have
        // come from the server's answer, not from the credential.
        assertEquals(List.of("alice", "Sales", "sales"), List.of(signedIn.path("userName").asText(),
                signedIn.path("siteName").asText(), signedIn.path("siteUrlName").asText()));

        // The URL names the site "SALES" while the credentials say "sales", so this returns true
        // only if the site match ignores case.
        assertTrue(TableauServerConnectionUtils.establishServerConnection(List.of(serverUrl + "/site/SALES"), infos,
                loomApiClient, false));
        // refreshServerConnection takes no arguments, so it acts on state kept from the previous
        // establishServerConnection call.
        assertTrue(TableauServerConnectionUtils.refreshServerConnection());
        // An equal id here would mean the refresh left the old session in place on the local
        // server.
        assertNotEquals(first, localServerInfo().path("workgroupSessionId").asText());
    }

    @Test
    void refusesMissingCredentialsIncompatibleServerAndWrongPassword() {
        String serverUrl = server.getBaseUrl();
        // Only credentials for site sales are given, so the output URL's site "other" has none to
        // match.
        assertThrows(MissingOutputConnectionCredentialsException.class, () ->
                TableauServerConnectionUtils.establishServerConnection(List.of(serverUrl + "/site/other"),
                        List.of(new TableauServerConnectionInfo(serverUrl, "alice", "alice-pw", "sales")),
                        loomApiClient, false));
        // A URL with the ftp scheme cannot be used for sign-in; the failure comes back as
        // javax.naming.AuthenticationException carrying the general connection-failed message.
        AuthenticationException incompatible = assertThrows(AuthenticationException.class, () ->
                TableauServerConnectionUtils.establishServerConnection(List.of("ftp://127.0.0.1/site/sales"),
                        List.of(new TableauServerConnectionInfo("ftp://127.0.0.1", "alice", "alice-pw", "sales")),
                        loomApiClient, true));
        assertEquals(StringConfig.getInstance().userMessageCommandFailedConnectionGeneral,
                incompatible.getMessage());
        // A wrong password is rejected by the server query itself, which surfaces as
        // VizportalQueryException rather than as AuthenticationException.
        assertThrows(VizportalQueryException.class, () ->
                TableauServerConnectionUtils.establishServerConnection(List.of(serverUrl + "/site/sales"),
                        List.of(new TableauServerConnectionInfo(serverUrl, "alice", "wrong", "sales")),
                        loomApiClient, true));
    }

    /**
     * Plain GET with no headers; the status code is not checked, so an error reply shows up only
     * as a failed parse or a failed assertion.
     */
    private static JsonNode localServerInfo() throws Exception {
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create(local.getBaseUrl() + "/api/vizportalApi/tableauServerInfo")).build(),
                HttpResponse.BodyHandlers.ofString());
        return new ObjectMapper().readTree(response.body());
    }
}

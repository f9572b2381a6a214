package com.vallalor.loom.vizportal.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elverel.server.status.reporting.TableauStatusCode;
import com.vallalor.loom.vizportal.TableauServerAuthUtil;
import com.vallalor.loom.vizportal.exceptions.VizportalAuthenticationException;
import com.vallalor.loom.vizportal.standin.ServerStandInServer;
import com.vallalor.maestro.vizportal.VizportalAuthInfo;
import com.vallalor.maestro.vizportal.webClientApi.util.VizportalWebClientApiClient;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Spring-created TableauServerAuthUtil: an owner token from the flow service stand-in, minted by the server
 * stand-in, then the session info from the server stand-in.
 */
class ConductorTableauServerAuthUtilTest {
    @TempDir
    Path dir;
    private GrpcClientsFixture fixture;
    private ServerStandInServer server;
    private TableauServerAuthUtil auth;

    @BeforeEach
    void setUp() throws Exception {
        fixture = new GrpcClientsFixture(dir, "");
        server = ServerStandInServer.start(0, Path.of("stubs/data/server-sample.json"));
        // Must be set before any authenticate call; mapsFlowServiceFailures overwrites it for each
        // case.
        fixture.standIn.getState().sessionServerUrl = server.getBaseUrl();
        auth = fixture.clients.getBean(TableauServerAuthUtil.class);
    }

    @AfterEach
    void tearDown() {
        server.stop();
        fixture.close();
    }

    @Test
    void authenticatesTheOwnerWithTheSessionInfo() throws Exception {
        VizportalAuthInfo info = auth.authenticate(7, server.getBaseUrl());
        assertEquals("alice", info.getUserName());
        assertEquals("9a7e0c11-0000-4000-8000-000000000001", info.getUserId());
        assertEquals("Default", info.getSiteName());
        assertEquals("5b1d3c4e-0000-4000-8000-000000000001", info.getSiteLuid());
        assertEquals("SiteAdministratorCreator", info.getRole());
    }

    @Test
    void authenticatesWithTheEditSession() throws Exception {
        VizportalAuthInfo info = auth.authenticate(7, server.getBaseUrl(), GrpcClientsFixture.SESSION);
        assertEquals("ana", info.getUserName());
        assertEquals(GrpcClientsFixture.SESSION.getSiteLuid(), info.getSiteLuid());
        // The workgroup session id still resolves to alice on the server, so the edit session
        // shapes the returned info but not the server-side session.
        assertEquals("alice", new VizportalWebClientApiClient().getSessionInfoResult(server.getBaseUrl(),
                info.getWorkgroupSessionId(), "x").getUser().getUserName());
    }

    @Test
    void mapsFlowServiceFailures() {
        Object[][] cases = {
            {42L, server.getBaseUrl(), TableauStatusCode.NOT_FOUND},      // owns no flow
            {9L, server.getBaseUrl(), TableauStatusCode.UNAUTHENTICATED}, // disabled on the server
            {7L, "http://127.0.0.1:1", TableauStatusCode.INTERNAL},         // no server to mint a session
        };
        for (Object[] c : cases) {
            // Left at the last case's value; the next test's setUp creates a new fixture, so the
            // change does not carry over.
            fixture.standIn.getState().sessionServerUrl = (String) c[1];
            VizportalAuthenticationException e = assertThrows(VizportalAuthenticationException.class,
                    () -> auth.authenticate((Long) c[0], server.getBaseUrl()));
            assertEquals(c[2], e.getServerStatusInfo().getStatusCode());
        }
    }
}

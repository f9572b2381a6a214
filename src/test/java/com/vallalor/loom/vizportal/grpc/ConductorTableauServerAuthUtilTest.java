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
    Path m_dir;
    private GrpcClientsFixture m_fixture;
    private ServerStandInServer m_server;
    private TableauServerAuthUtil m_auth;

    @BeforeEach
    void setUp() throws Exception {
        m_fixture = new GrpcClientsFixture(m_dir, "");
        m_server = ServerStandInServer.start(0, Path.of("stubs/data/server-sample.json"));
        m_fixture.standIn.getState().sessionServerUrl = m_server.getBaseUrl();
        m_auth = m_fixture.clients.getBean(TableauServerAuthUtil.class);
    }

    @AfterEach
    void tearDown() {
        m_server.stop();
        m_fixture.close();
    }

    @Test
    void authenticatesTheOwnerWithTheSessionInfo() throws Exception {
        VizportalAuthInfo info = m_auth.authenticate(7, m_server.getBaseUrl());
        assertEquals("alice", info.getUserName());
        assertEquals("9a7e0c11-0000-4000-8000-000000000001", info.getUserId());
        assertEquals("Default", info.getSiteName());
        assertEquals("5b1d3c4e-0000-4000-8000-000000000001", info.getSiteLuid());
        assertEquals("SiteAdministratorCreator", info.getRole());
    }

    @Test
    void authenticatesWithTheEditSession() throws Exception {
        VizportalAuthInfo info = m_auth.authenticate(7, m_server.getBaseUrl(), GrpcClientsFixture.SESSION);
        assertEquals("ana", info.getUserName());
        assertEquals(GrpcClientsFixture.SESSION.getSiteLuid(), info.getSiteLuid());
        assertEquals("alice", new VizportalWebClientApiClient().getSessionInfoResult(m_server.getBaseUrl(),
                info.getWorkgroupSessionId(), "x").getUser().getUserName());
    }

    @Test
    void mapsFlowServiceFailures() {
        Object[][] cases = {
            {42L, m_server.getBaseUrl(), TableauStatusCode.NOT_FOUND},      // owns no flow
            {9L, m_server.getBaseUrl(), TableauStatusCode.UNAUTHENTICATED}, // disabled on the server
            {7L, "http://127.0.0.1:1", TableauStatusCode.INTERNAL},         // no server to mint a session
        };
        for (Object[] c : cases) {
            m_fixture.standIn.getState().sessionServerUrl = (String) c[1];
            VizportalAuthenticationException e = assertThrows(VizportalAuthenticationException.class,
                    () -> m_auth.authenticate((Long) c[0], m_server.getBaseUrl()));
            assertEquals(c[2], e.getServerStatusInfo().getStatusCode());
        }
    }
}

package com.vallalor.loom.vizportal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.vallalor.loom.vizportal.restApi.v23.VizportalRestApiClientV23;
import com.vallalor.loom.vizportal.standin.ServerStandInServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Live data-source publishing through the closure and the @Instrumented aspect, to the server stand-in.
 */
class VizportalAdaptorTest {
    @Test
    void publishesLiveDataSourceThroughTheAspect() throws Exception {
        ServerStandInServer server = ServerStandInServer.start(0, Path.of("stubs/data/server-sample.json"));
        // Kept so the real stream can be put back both after the call and in finally.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        try {
            VizportalAdaptor adaptor = new VizportalAdaptor(new VizportalRestApiClientV23()
                    .signInWithBasicAuth(server.getBaseUrl(), "alice", "alice-pw", "sales"));
            // Autoflush makes each printed line land in the buffer without an explicit flush.
            System.setErr(new PrintStream(log, true));
            Map<String, String> answer = adaptor.publishLiveDataSource("Orders", "c3f0a9d2-0000-4000-8000-000000000003",
                    "postgres", "db.example", "shop", false, List.of("orders"),
                    new EmbedSavedCredentialInfo("reader", "pw"));
            // Restored right away so only the publish call is captured; finally restores it again
            // if publish throws.
            System.setErr(err);

            List<ObjectNode> stored = server.getDatasources();
            assertEquals(1, stored.size());
            assertEquals(answer.get("id"), stored.get(0).path("id").asText());
            assertEquals(answer.get("url"), stored.get(0).path("url").asText());
            assertEquals("reader", stored.get(0).path("connection").path("username").asText());
            assertEquals("orders", stored.get(0).path("connection").path("tables").path(0).asText());
            // The supplier adds the captured log to the failure message and is only evaluated when
            // the check fails.
            assertTrue(log.toString().contains("microservices.maestro.vizportal.publishLiveDataSource ok"), log::toString);
        } finally {
            System.setErr(err);
            server.stop();
        }
    }
}

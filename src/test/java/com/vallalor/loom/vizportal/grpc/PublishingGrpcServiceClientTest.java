package com.vallalor.loom.vizportal.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elverel.server.status.reporting.TableauStatusCode;
import com.vallalor.content.standin.ContentStandInState.DatasourceData;
import com.vallalor.loom.vizportal.DatasourcePublishParameters;
import com.vallalor.loom.vizportal.exceptions.GrpcPublishDatasourceException;
import com.vallalor.publishing.grpc.v1.PublishReducedDatasourceResponse;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Spring-created publishing client against the stand-in found through discovery.
 */
class PublishingGrpcServiceClientTest {
    private static final String PROJECT = "b0000000-0000-4000-8000-000000000011";
    /**
     * Passed as the publish options; extractSize goes in as the string "4096" and is expected back
     * in the stored datasource as the number 4096.
     */
    private static final Map<String, String> OPTIONS = Map.of("attrExportDbTarget", "sos://extracts",
            "sosExtractItemId", "item-9", "extractSize", "4096");

    @TempDir
    Path dir;
    private GrpcClientsFixture fixture;
    private PublishingGrpcServiceClient client;

    @BeforeEach
    void setUp() throws Exception {
        // No extra registry entries: only the four services the fixture always lists.
        fixture = new GrpcClientsFixture(dir, "");
        client = fixture.clients.getBean(PublishingGrpcServiceClient.class);
    }

    @AfterEach
    void tearDown() {
        fixture.close();
    }

    @Test
    void publishesTheParametersAndTheWholeTds() throws Exception {
        // over 1 MiB, so it goes in two chunks
        String tds = "<datasource formatted-name='Größen'>" + "<column name='€'/>".repeat(60000) + "</datasource>";
        // Worked size: each column tag is 18 characters, 17 ASCII bytes plus 3 for the euro sign,
        // so 20 bytes; 60000 of them make 1,200,000 bytes, above 1,048,576.
        PublishReducedDatasourceResponse response = client.publishDatasource(
                new DatasourcePublishParameters("Größen", PROJECT, "sizes", false, OPTIONS), tds, GrpcClientsFixture.SESSION);

        // Index 4 is the first entry past the starting four.
        DatasourceData published = fixture.standIn.getState().datasources.get(4);
        assertEquals(published.luid, response.getDatasourceLuid());
        // The URL joins the site LUID from the session with the stored datasource's id.
        assertEquals("http://localhost/#/site/a0000000-0000-4000-8000-000000000001/datasources/" + published.id,
                response.getRequestUrl());
        // Comparing the whole document checks that the chunks were joined in order and that the
        // non-ASCII characters came through intact.
        assertEquals(tds, published.document);
        assertEquals("Größen", published.name);
        assertEquals(4096, published.extractSize);
        assertEquals(1, published.siteId);
    }

    @Test
    void missingNameFails() {
        GrpcPublishDatasourceException error = assertThrows(GrpcPublishDatasourceException.class, () -> client.publishDatasource(
                new DatasourcePublishParameters(null, PROJECT, "sizes", false, OPTIONS), "<datasource/>", GrpcClientsFixture.SESSION));
        // A null name is expected to come back as INTERNAL status wrapped in the client's publish
        // exception, with nothing stored.
        assertEquals(TableauStatusCode.INTERNAL, error.getServerStatusInfo().getStatusCode());
        assertEquals(4, fixture.standIn.getState().datasources.size());
    }
}

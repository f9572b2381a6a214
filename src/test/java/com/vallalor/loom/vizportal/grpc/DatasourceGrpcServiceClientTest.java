package com.vallalor.loom.vizportal.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.vallalor.domain.content.v1.DatasourceOuterClass.Datasource;
import com.vallalor.domain.content.v1.DatasourceServiceOuterClass.ListDatasourcesResponse;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Spring-created datasource client against the stand-in found through discovery.
 */
class DatasourceGrpcServiceClientTest {
    @TempDir
    Path m_dir;
    private GrpcClientsFixture m_fixture;

    @AfterEach
    void tearDown() {
        m_fixture.close();
    }

    private static List<String> names(ListDatasourcesResponse page) {
        return page.getDatasourcesList().stream().map(Datasource::getName).collect(Collectors.toList());
    }

    @Test
    void readsDatasourcesTheirDocumentsAndPagesOfTheSessionsSite() throws Exception {
        m_fixture = new GrpcClientsFixture(m_dir, "");
        DatasourceGrpcServiceClient client = m_fixture.clients.getBean(DatasourceGrpcServiceClient.class);

        Datasource datasource = client.getDatasource("Umsaetze", GrpcClientsFixture.SESSION);
        assertEquals("Umsätze", datasource.getName());

        // multi-byte characters over many 100-byte chunks, some split between two
        String expected = m_fixture.standIn.getState().datasources.get(0).document;
        assertEquals(expected, client.getDatasourceDocument(datasource.getDocumentUri(), GrpcClientsFixture.SESSION));

        ListDatasourcesResponse first = client.getDatasources(2, "", GrpcClientsFixture.SESSION);
        assertEquals(List.of("Umsätze", "Stores"), names(first));
        ListDatasourcesResponse last = client.getDatasources(2, first.getNextPageToken(), GrpcClientsFixture.SESSION);
        assertEquals(List.of("Regions"), names(last));
        assertEquals("", last.getNextPageToken());
    }
}

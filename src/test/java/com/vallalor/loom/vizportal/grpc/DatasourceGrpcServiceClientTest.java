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
    Path dir;
    private GrpcClientsFixture fixture;

    @AfterEach
    void tearDown() {
        fixture.close();
    }

    private static List<String> names(ListDatasourcesResponse page) {
        return page.getDatasourcesList().stream().map(Datasource::getName).collect(Collectors.toList());
    }

    @Test
    void readsDatasourcesTheirDocumentsAndPagesOfTheSessionsSite() throws Exception {
        fixture = new GrpcClientsFixture(dir, "");
        DatasourceGrpcServiceClient client = fixture.clients.getBean(DatasourceGrpcServiceClient.class);

        // The lookup key differs from the stored name, which contains a non-ASCII character that
        // must come back intact.
        Datasource datasource = client.getDatasource("Umsaetze", GrpcClientsFixture.SESSION);
        assertEquals("Umsätze", datasource.getName());

        // multi-byte characters over many 100-byte chunks, some split between two
        String expected = fixture.standIn.getState().datasources.get(0).document;
        assertEquals(expected, client.getDatasourceDocument(datasource.getDocumentUri(), GrpcClientsFixture.SESSION));

        // An empty token asks for the first page; with three datasources and a size of 2, the
        // second page holds one entry and an empty token marks the end.
        ListDatasourcesResponse first = client.getDatasources(2, "", GrpcClientsFixture.SESSION);
        assertEquals(List.of("Umsätze", "Stores"), names(first));
        ListDatasourcesResponse last = client.getDatasources(2, first.getNextPageToken(), GrpcClientsFixture.SESSION);
        assertEquals(List.of("Regions"), names(last));
        assertEquals("", last.getNextPageToken());
    }
}

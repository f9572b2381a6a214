/*
 * Starts ContentStandInServer on a free port, writes a registry file listing it as monolith_grpc,
 * boots the discovery application in a Spring context pointed at that file, and asks discovery for
 * the service's address. It then streams one workbook to the store RPC twice: through the async
 * stub as an artifact message and two chunks, and through the blocking-v2 stub as an artifact and
 * one chunk, checking size, SHA-256 and what the server keeps in its state. tearDown releases the
 * channel, the context and the server that the test creates.
 */
package com.vallalor.workbookpersistence.v4;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.protobuf.ByteString;
import com.vallalor.content.standin.ContentStandInServer;
import com.vallalor.grpc.discovery.ColumboServiceDiscovery;
import com.vallalor.grpc.discovery.IServiceLocation;
import com.vallalor.discovery.app.DiscoveryServiceApplication;
import com.vallalor.discovery.grpc.ColumboGrpcServer;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * A workbook streamed through the async and the blocking-v2 stubs to the stand-in found through discovery.
 */
class WorkbookPersistenceServiceGrpcTest {
    @TempDir
    Path dir;
    private ContentStandInServer standIn;
    private AnnotationConfigApplicationContext discovery;
    private ManagedChannel channel;

    @AfterEach
    void tearDown() {
        channel.shutdownNow();
        discovery.close();
        standIn.close();
    }

    /**
     * The first message of a store stream carries only the artifact's workbook luid and file name;
     * the content follows in chunk messages.
     */
    private static StoreRequest artifact(String luid) {
        return StoreRequest.newBuilder().setArtifact(StoreRequest.Artifact.newBuilder()
                .setWorkbookLuid(luid).setFileName("book.twbx")).build();
    }

    private static StoreRequest chunk(byte[] content, int from, int to) {
        // copyFrom takes an offset and a length, so the half-open range from..to becomes length to
        // - from; chunk(workbook, 5000, workbook.length) sends everything after the first 5000
        // bytes.
        return StoreRequest.newBuilder().setChunk(ByteString.copyFrom(content, from, to - from)).build();
    }

    @Test
    void storesAWorkbookStreamedByEitherStub() throws Exception {
        standIn = new ContentStandInServer(0, Paths.get("stubs/data/content-standin.json"));
        // One registry entry for monolith_grpc whose port named primary is the content server's
        // real port, so discovery answers with that server's address.
        Path registry = Files.writeString(dir.resolve("registry.json"), "[{\"service\": \"monolith_grpc\", \"id\": \"m0\","
                + " \"host\": \"127.0.0.1\", \"ports\": {\"primary\": " + standIn.getPort() + "}}]");
        // Port 0 lets the discovery gRPC server take a free port, which is read back below from
        // the ColumboGrpcServer bean.
        Path config = Files.writeString(dir.resolve("columbo.properties"),
                "tabadminagent.columbo.port=0\ncolumbo.registry.file=" + registry + "\nhost=localhost\n");
        discovery = new AnnotationConfigApplicationContext();
        // addFirst gives this source precedence over the context's other property sources, and it
        // has to be in place before refresh so the application sees columbo.config when it starts.
        discovery.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", Map.of("columbo.config", config.toString())));
        discovery.register(DiscoveryServiceApplication.class);
        discovery.refresh();
        IServiceLocation location;
        // The try closes the discovery client as soon as the location is read; only the host and
        // port are used afterwards.
        try (ColumboServiceDiscovery serviceDiscovery = new ColumboServiceDiscovery("127.0.0.1",
                discovery.getBean(ColumboGrpcServer.class).getServerInstance().getPort(), "primary")) {
            location = serviceDiscovery.getSingleInstance("monolith_grpc");
        }
        // The content server is built with no TLS, so the channel has to use plaintext.
        channel = ManagedChannelBuilder.forAddress(location.getHost(), location.getPort()).usePlaintext().build();
        // The text has two characters that take two bytes in UTF-8, so each copy is 25 characters
        // but 27 bytes, 13500 bytes in all; the chunks below split it into 5000 and 8500 bytes.
        byte[] workbook = "<workbook name='Größen'/>".repeat(500).getBytes(StandardCharsets.UTF_8);

        CompletableFuture<StoreResponse> asyncResponse = new CompletableFuture<>();
        // Responses arrive on a gRPC thread; the future hands the single StoreResponse, or the
        // error, to the test thread, which waits up to 10 seconds.
        StreamObserver<StoreRequest> requests = WorkbookPersistenceServiceGrpc.newStub(channel).store(new StreamObserver<StoreResponse>() {
            @Override
            public void onNext(StoreResponse response) {
                asyncResponse.complete(response);
            }

            @Override
            public void onError(Throwable t) {
                asyncResponse.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {
            }
        });
        requests.onNext(artifact("wb-1"));
        requests.onNext(chunk(workbook, 0, 5000));
        requests.onNext(chunk(workbook, 5000, workbook.length));
        // The response is awaited only after the request stream is half-closed, so every chunk has
        // been sent by then.
        requests.onCompleted();
        StoreResponse stored = asyncResponse.get(10, TimeUnit.SECONDS);

        assertEquals(workbook.length, stored.getSizeBytes());
        // HexFormat.of() gives lowercase hex, so the server has to report the digest in lowercase
        // for this string comparison to pass.
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(workbook)), stored.getSha256());
        // Checks that the chunks were joined in order into the artifact kept in the server's
        // in-memory state under the returned id.
        assertArrayEquals(workbook, standIn.getState().artifacts.get(stored.getArtifactId()).content);

        // With the blocking-v2 stub, write, halfClose and read run on the test thread; read comes
        // after halfClose, so the one response is awaited only once all requests are sent.
        BlockingClientCall<StoreRequest, StoreResponse> call = WorkbookPersistenceServiceGrpc.newBlockingV2Stub(channel).store();
        call.write(artifact("wb-2"));
        call.write(chunk(workbook, 0, 100));
        call.halfClose();
        StoreResponse second = call.read();

        // Only bytes 0 to 100 were sent this time, so the stored size is 100, not the workbook's
        // full length.
        assertEquals(100, second.getSizeBytes());
        assertEquals("wb-2", standIn.getState().artifacts.get(second.getArtifactId()).workbookLuid);
    }
}

/*
 * The workbook-persistence service of the content stand-in (part of the stand-in for the content server's gRPC
 * endpoint, see ContentStandInServer): stores each streamed artifact in ContentStandInState and
 * answers its id, size and SHA-256.
 */
package com.vallalor.content.standin;

import com.google.protobuf.ByteString;
import com.vallalor.content.standin.ContentStandInState.ArtifactData;
import com.vallalor.workbookpersistence.v4.StoreRequest;
import com.vallalor.workbookpersistence.v4.StoreResponse;
import com.vallalor.workbookpersistence.v4.WorkbookPersistenceServiceGrpc;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.UUID;

/**
 * The workbook-persistence service of the content stand-in.
 */
class WorkbookPersistenceStandIn extends WorkbookPersistenceServiceGrpc.WorkbookPersistenceServiceImplBase {
    private final ContentStandInState state;

    WorkbookPersistenceStandIn(ContentStandInState state) {
        this.state = state;
    }

    @Override
    public StreamObserver<StoreRequest> store(StreamObserver<StoreResponse> observer) {
        return new StreamObserver<StoreRequest>() {
            private StoreRequest.Artifact artifact;
            private ByteString content = ByteString.EMPTY;
            private boolean failed;

            @Override
            public void onNext(StoreRequest request) {
                if (failed) {
                    return;
                }
                if (request.hasArtifact() && artifact == null) {
                    artifact = request.getArtifact();
                } else if (request.getPayloadCase() == StoreRequest.PayloadCase.CHUNK && artifact != null) {
                    content = content.concat(request.getChunk());
                } else {
                    failed = true;
                    observer.onError(Status.INVALID_ARGUMENT.withDescription("The artifact comes first and once").asRuntimeException());
                }
            }

            @Override
            public void onError(Throwable t) {
                failed = true;
            }

            @Override
            public void onCompleted() {
                if (failed) {
                    return;
                }
                if (artifact == null || artifact.getWorkbookLuid().isEmpty()) {
                    observer.onError(Status.INVALID_ARGUMENT.withDescription("No artifact named").asRuntimeException());
                    return;
                }
                ArtifactData stored = new ArtifactData();
                stored.workbookLuid = artifact.getWorkbookLuid();
                stored.fileName = artifact.getFileName();
                stored.content = content.toByteArray();
                String id = UUID.randomUUID().toString();
                state.artifacts.put(id, stored);
                observer.onNext(StoreResponse.newBuilder()
                        .setArtifactId(id)
                        .setSizeBytes(stored.content.length)
                        .setSha256(sha256(stored.content))
                        .build());
                observer.onCompleted();
            }
        };
    }

    private static String sha256(byte[] content) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.vallalor.loom.vizportal.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vallalor.content.standin.ContentStandInServer.ReceivedCall;
import com.vallalor.flow.IFlowService;
import com.vallalor.grpc.context.v1.ProtobufActor;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Calls through GrpcServiceHelper carry the session's actor, and transient failures are retried.
 */
class ActorContextTest {
    /**
     * JUnit makes a new temporary directory for each test, and the fixture is built in it.
     */
    @TempDir
    Path dir;
    private GrpcClientsFixture fixture;

    @AfterEach
    void tearDown() {
        fixture.close();
    }

    @Test
    void callsCarryTheActorAndTransientFailuresAreRetried() throws Exception {
        fixture = new GrpcClientsFixture(dir, "");
        GrpcServiceHelper helper = fixture.clients.getBean(GrpcServiceHelper.class);
        IFlowService flows = helper.constructClient(IFlowService.class, "flowservice");
        ProtobufActor actor = helper.createProtobufActor(GrpcClientsFixture.SESSION);
        AtomicInteger attempts = new AtomicInteger();

        long count = helper.executeGrpcCallWithRetry(actor, () -> {
            if (attempts.incrementAndGet() == 1) {
                throw Status.UNAVAILABLE.withDescription("connection reset").asRuntimeException();
            }
            return flows.getTotalFlowCountForServer();
        }, "count failed");

        assertEquals(3, count);
        // Two attempts but one received call means the helper ran the lambda again after the
        // UNAVAILABLE failure.
        assertEquals(2, attempts.get());
        List<ReceivedCall> calls = fixture.standIn.getReceivedCalls();
        assertEquals(1, calls.size());
        assertEquals("ana", calls.get(0).getActor().getUsername());
        assertEquals(7, calls.get(0).getActor().getUserId());
        assertEquals("a0000000-0000-4000-8000-000000000001", calls.get(0).getActor().getSiteLuid());

        // not found is not transient: one attempt, and the status reaches the caller as it is
        StatusRuntimeException error = assertThrows(StatusRuntimeException.class,
                () -> helper.executeGrpcCallWithRetry(actor, () -> flows.getFlowByLuid("no-such-flow"), "lookup failed"));
        assertEquals(Status.Code.NOT_FOUND, error.getStatus().getCode());
        assertEquals(2, fixture.standIn.getReceivedCalls().size());
    }
}

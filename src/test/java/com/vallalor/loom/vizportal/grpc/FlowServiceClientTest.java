package com.vallalor.loom.vizportal.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elverel.domain.content.protobuf.EmbedModeSelection;
import com.elverel.domain.content.protobuf.EventOrder;
import com.elverel.domain.content.protobuf.FlowEvent;
import com.elverel.domain.content.protobuf.FlowRunMode;
import com.elverel.domain.content.protobuf.RunFlowRequest;
import com.google.protobuf.util.Timestamps;
import com.vallalor.flow.FlowEventPage;
import com.vallalor.flow.FlowIdPage;
import com.vallalor.flow.FlowOutputStep;
import com.vallalor.flow.FlowParameter;
import com.vallalor.flow.FlowRunSpecContext;
import com.vallalor.flow.IFlowService;
import com.vallalor.loom.vizportal.grpc.helper.GrpcServiceHelper;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The flow service proxy made by the Spring-created GrpcServiceHelper, against the stand-in found through discovery.
 */
class FlowServiceClientTest {
    /**
     * The luid of flow 101, as getFlowByLuid confirms further down.
     */
    private static final String FLOW_101 = "6f1c2a10-0000-4000-8000-000000000101";

    @TempDir
    Path dir;
    private GrpcClientsFixture fixture;
    private GrpcServiceHelper helper;
    private IFlowService flows;

    @BeforeEach
    void setUp() throws Exception {
        fixture = new GrpcClientsFixture(dir, "");
        helper = fixture.clients.getBean(GrpcServiceHelper.class);
        flows = helper.constructClient(IFlowService.class, "flowservice");
    }

    @AfterEach
    void tearDown() {
        fixture.close();
    }

    /**
     * Builds a fresh actor for each call, so every request carries the session's user and site and
     * gets the helper's retry handling.
     */
    private <T> T call(GrpcServiceHelper.GrpcCall<T> call) throws Exception {
        return helper.executeGrpcCallWithRetry(helper.createProtobufActor(GrpcClientsFixture.SESSION), call, "flow call failed");
    }

    /**
     * Keeps page order, so the assertions below check the sequence of event ids and not just which
     * ids are present.
     */
    private static List<Long> ids(FlowEventPage page) {
        return page.getEvents().stream().map(FlowEvent::getEventId).collect(Collectors.toList());
    }

    @Test
    void callsEveryFlowServiceMethod() throws Exception {
        // The two ids resolve to flow 101's luid and to owner 7, the user the auth tests
        // authenticate.
        FlowRunSpecContext specContext = call(() -> flows.getFlowRunSpecContext(501, 601));
        assertEquals(FLOW_101, specContext.getFlowLuid());
        assertEquals(7, specContext.getOwnerId());
        assertEquals("Inventory join", call(() -> flows.getFlowRunContext(102)).getFlowName());

        assertEquals(List.of("flowdata-101-1", "flowdata-102-1", "flowdata-103-1"), call(flows::getAllFlowDataIds));
        assertEquals(List.of("flowdatadata-101-1", "flowdatadata-103-1"), call(flows::getAllFlowDataDataIds));
        assertEquals(List.of("thumb-101", "thumb-102"), call(flows::getAllFlowThumbnailDataIds));
        assertEquals(List.of("graph-101", "graph-103"), call(flows::getAllFlowGraphImageDataIds));
        assertEquals(List.of("model-101-a", "model-101-b", "model-103-a"), call(flows::getAllFlowModelDataIds));
        assertEquals(List.of("sos-run-101-1", "sos-run-101-2"), call(flows::getAllFlowRunAttachments));

        // A null site means no site filter; page size 2 gives 101 and 102, and the returned token
        // leads to 103.
        FlowIdPage first = call(() -> flows.getAllFlowIds("", 2, null));
        assertEquals(List.of(101L, 102L), first.getFlowIds());
        assertEquals(List.of(103L), call(() -> flows.getAllFlowIds(first.getNextPageToken(), 2, null)).getFlowIds());
        // Site 2 holds only flow 103; it fits in one page of 10, so the next token is empty.
        FlowIdPage site2 = call(() -> flows.getAllFlowIds("", 10, 2L));
        assertEquals(List.of(103L), site2.getFlowIds());
        assertEquals("", site2.getNextPageToken());

        // Only events 4 and 5 pass the time filter. They come oldest first by default and are
        // reversed when descending order is asked for.
        assertEquals(List.of(4L, 5L), ids(call(() -> flows.getFlowEvents("", 10, Timestamps.parse("2024-05-05T00:00:00Z")))));
        assertEquals(List.of(5L, 4L), ids(call(() -> flows.getFlowEvents("", 10,
                Timestamps.parse("2024-05-05T00:00:00Z"), EventOrder.EVENT_ORDER_DESCENDING))));
        // The id bound is inclusive: starting at 2 with page size 2 gives 2 and 3, then the token
        // gives 4 and 5. Descending with the same bound starts from the newest, 5 and 4.
        FlowEventPage fromId = call(() -> flows.getFlowEvents("", 2, 2L));
        assertEquals(List.of(2L, 3L), ids(fromId));
        assertEquals(List.of(4L, 5L), ids(call(() -> flows.getFlowEvents(fromId.getNextPageToken(), 2, 2L))));
        assertEquals(List.of(5L, 4L), ids(call(() -> flows.getFlowEvents("", 2, 2L, EventOrder.EVENT_ORDER_DESCENDING))));

        assertEquals("model-101-b", call(() -> flows.getFlowModel(101, 1)));
        // A timestamp with no matching model yields null rather than an error.
        assertEquals("model-101-b", call(() -> flows.requestFlowModel(101, Timestamps.parse("2024-05-15T00:00:00Z"), 1)));
        assertNull(call(() -> flows.requestFlowModel(101, Timestamps.parse("2024-07-01T00:00:00Z"), 1)));

        assertEquals(101, call(() -> flows.getFlowByLuid(FLOW_101)).getId());
        assertEquals(List.of("step-out-1", "step-out-2"), call(() -> flows.getFlowOutputSteps(FLOW_101)).stream()
                .map(FlowOutputStep::getId).collect(Collectors.toList()));
        assertEquals(List.of("d0000000-0000-4000-8000-000000000001"), call(() -> flows.getFlowParameters(FLOW_101)).stream()
                .map(FlowParameter::getLuid).collect(Collectors.toList()));

        assertEquals(EmbedModeSelection.EMBED_MODE_SELECTION_EMBED_NONE,
                call(() -> flows.getFlowConnectionsEmbedModeMetadata(FLOW_101)).getEmbedMode());
        assertEquals(EmbedModeSelection.EMBED_MODE_SELECTION_EMBED_ALL, call(() -> flows.setFlowConnectionsEmbedMode(FLOW_101,
                EmbedModeSelection.EMBED_MODE_SELECTION_EMBED_ALL)).getEmbedMode());
        assertEquals(EmbedModeSelection.EMBED_MODE_SELECTION_EMBED_ALL,
                call(() -> flows.getFlowConnectionsEmbedModeMetadata(FLOW_101)).getEmbedMode());

        // setFlowName returns the new name, and the lookup by luid shows the renamed flow.
        assertEquals("Sales cleanup v2", call(() -> flows.setFlowName("Sales cleanup v2", FLOW_101)));
        assertEquals("Sales cleanup v2", call(() -> flows.getFlowByLuid(FLOW_101)).getName());

        assertEquals(3, call(flows::getTotalFlowCountForServer));
        // Site 1 holds two of the three flows, matching the site 2 page that lists only 103.
        assertEquals(2, call(() -> flows.getTotalFlowCountForSite(1)));

        String runLuid = call(() -> flows.runFlow(RunFlowRequest.newBuilder()
                .setFlowLuid(FLOW_101).setRunMode(FlowRunMode.FLOW_RUN_MODE_FULL).build()));
        assertEquals(runLuid, fixture.standIn.getState().runs.get(0)[1]);
        // The run adds event 6, so listing from id 6 now returns just that event.
        assertEquals(List.of(6L), ids(call(() -> flows.getFlowEvents("", 10, 6L))));
    }
}

/*
 * The flow service of the content stand-in (part of the stand-in for the content server's gRPC endpoint, see
 * ContentStandInServer): answers from the flows and events of ContentStandInState; a flow owner's
 * session token it gets from the server stand-in at the state's sessionServerUrl.
 * Page tokens are the offset of the page's first entry.
 */
package com.vallalor.content.standin;

import com.elverel.domain.content.protobuf.EmbedModeSelection;
import com.elverel.domain.content.protobuf.EventOrder;
import com.elverel.domain.content.protobuf.FlowEmbedModeMetadata;
import com.elverel.domain.content.protobuf.FlowEvent;
import com.elverel.domain.content.protobuf.FlowOutputStepEntry;
import com.elverel.domain.content.protobuf.FlowParameterEntry;
import com.elverel.domain.content.protobuf.FlowRunMode;
import com.elverel.domain.content.protobuf.FlowServiceGrpc;
import com.elverel.domain.content.protobuf.GenerateWorkgroupSessionTokenForFlowOwnerRequest;
import com.elverel.domain.content.protobuf.GenerateWorkgroupSessionTokenForFlowOwnerResponse;
import com.elverel.domain.content.protobuf.GetAllFlowDataDataIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowDataDataIdsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowDataIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowDataIdsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowGraphImageDataIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowGraphImageDataIdsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowIdsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowModelDataIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowModelDataIdsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowRunAttachmentsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowRunAttachmentsResponse;
import com.elverel.domain.content.protobuf.GetAllFlowThumbnailDataIdsRequest;
import com.elverel.domain.content.protobuf.GetAllFlowThumbnailDataIdsResponse;
import com.elverel.domain.content.protobuf.GetFlowByLuidRequest;
import com.elverel.domain.content.protobuf.GetFlowByLuidResponse;
import com.elverel.domain.content.protobuf.GetFlowConnectionsEmbedModeMetadataRequest;
import com.elverel.domain.content.protobuf.GetFlowConnectionsEmbedModeMetadataResponse;
import com.elverel.domain.content.protobuf.GetFlowEventsRequest;
import com.elverel.domain.content.protobuf.GetFlowEventsResponse;
import com.elverel.domain.content.protobuf.GetFlowModelRequest;
import com.elverel.domain.content.protobuf.GetFlowModelResponse;
import com.elverel.domain.content.protobuf.GetFlowOutputStepsRequest;
import com.elverel.domain.content.protobuf.GetFlowOutputStepsResponse;
import com.elverel.domain.content.protobuf.GetFlowParametersRequest;
import com.elverel.domain.content.protobuf.GetFlowParametersResponse;
import com.elverel.domain.content.protobuf.GetFlowRunContextRequest;
import com.elverel.domain.content.protobuf.GetFlowRunSpecContextRequest;
import com.elverel.domain.content.protobuf.GetFlowRunSpecContextResponse;
import com.elverel.domain.content.protobuf.GetTotalFlowCountRequest;
import com.elverel.domain.content.protobuf.GetTotalFlowCountResponse;
import com.elverel.domain.content.protobuf.RequestFlowModelRequest;
import com.elverel.domain.content.protobuf.RequestFlowModelResponse;
import com.elverel.domain.content.protobuf.RunFlowRequest;
import com.elverel.domain.content.protobuf.RunFlowResponse;
import com.elverel.domain.content.protobuf.SetFlowConnectionsEmbedModeRequest;
import com.elverel.domain.content.protobuf.SetFlowConnectionsEmbedModeResponse;
import com.elverel.domain.content.protobuf.SetFlowNameRequest;
import com.elverel.domain.content.protobuf.SetFlowNameResponse;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.Timestamp;
import com.google.protobuf.util.Timestamps;
import com.vallalor.content.standin.ContentStandInState.EventData;
import com.vallalor.content.standin.ContentStandInState.FlowData;
import com.vallalor.content.standin.ContentStandInState.ModelData;
import com.vallalor.content.standin.ContentStandInState.RunSpecData;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The flow service of the content stand-in.
 */
class FlowServiceStandIn extends FlowServiceGrpc.FlowServiceImplBase {
    private final ContentStandInState state;

    FlowServiceStandIn(ContentStandInState state) {
        this.state = state;
    }

    @Override
    public void getFlowRunSpecContext(GetFlowRunSpecContextRequest request, StreamObserver<GetFlowRunSpecContextResponse> observer) {
        answer(observer, () -> {
            for (FlowData flow : state.flows) {
                for (RunSpecData spec : flow.runSpecs) {
                    if (spec.id == request.getFlowRunSpecId() && spec.taskId == request.getTaskId()) {
                        return context(flow).setFlowRunSpecId(spec.id).setTaskId(spec.taskId).build();
                    }
                }
            }
            throw Status.NOT_FOUND.withDescription("No run spec " + request.getFlowRunSpecId() + " with task "
                    + request.getTaskId()).asRuntimeException();
        });
    }

    @Override
    public void getFlowRunContext(GetFlowRunContextRequest request, StreamObserver<GetFlowRunSpecContextResponse> observer) {
        answer(observer, () -> context(flow(f -> f.id == request.getFlowId(), "id " + request.getFlowId())).build());
    }

    @Override
    public void generateWorkgroupSessionTokenForFlowOwner(GenerateWorkgroupSessionTokenForFlowOwnerRequest request,
            StreamObserver<GenerateWorkgroupSessionTokenForFlowOwnerResponse> observer) {
        answer(observer, () -> {
            flow(f -> f.ownerId == request.getOwnerId(), "owner " + request.getOwnerId());
            return GenerateWorkgroupSessionTokenForFlowOwnerResponse.newBuilder()
                    .setWorkgroupSessionToken(mintSession(request.getOwnerId()))
                    .build();
        });
    }

    /**
     * Asks the server stand-in at sessionServerUrl for a session of the user: an unknown user is NOT_FOUND, a
     * disabled one UNAUTHENTICATED, a server that can't be reached or answers otherwise INTERNAL.
     */
    private String mintSession(long userId) {
        HttpResponse<String> response;
        try {
            response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(state.sessionServerUrl + "/standin/sessions"))
                    .POST(HttpRequest.BodyPublishers.ofString("{\"userId\": " + userId + "}")).build(),
                    HttpResponse.BodyHandlers.ofString());
        } catch (IOException | InterruptedException | IllegalArgumentException e) {
            throw Status.INTERNAL.withDescription("Server " + state.sessionServerUrl + " unreachable: " + e).asRuntimeException();
        }
        switch (response.statusCode()) {
            case 200:
                try {
                    return new ObjectMapper().readTree(response.body()).path("token").asText();
                } catch (IOException e) {
                    throw Status.INTERNAL.withDescription("Bad answer " + response.body()).asRuntimeException();
                }
            case 404:
                throw Status.NOT_FOUND.withDescription(response.body()).asRuntimeException();
            case 401:
                throw Status.UNAUTHENTICATED.withDescription(response.body()).asRuntimeException();
            default:
                throw Status.INTERNAL.withDescription(response.body()).asRuntimeException();
        }
    }

    @Override
    public void getAllFlowDataIds(GetAllFlowDataIdsRequest request, StreamObserver<GetAllFlowDataIdsResponse> observer) {
        answer(observer, () -> GetAllFlowDataIdsResponse.newBuilder().addAllFlowDataIds(all(f -> f.dataIds)).build());
    }

    @Override
    public void getAllFlowDataDataIds(GetAllFlowDataDataIdsRequest request, StreamObserver<GetAllFlowDataDataIdsResponse> observer) {
        answer(observer, () -> GetAllFlowDataDataIdsResponse.newBuilder().addAllFlowDataDataIds(all(f -> f.dataDataIds)).build());
    }

    @Override
    public void getAllFlowThumbnailDataIds(GetAllFlowThumbnailDataIdsRequest request,
            StreamObserver<GetAllFlowThumbnailDataIdsResponse> observer) {
        answer(observer, () -> GetAllFlowThumbnailDataIdsResponse.newBuilder()
                .addAllFlowThumbnailDataIds(all(f -> f.thumbnailDataIds)).build());
    }

    @Override
    public void getAllFlowGraphImageDataIds(GetAllFlowGraphImageDataIdsRequest request,
            StreamObserver<GetAllFlowGraphImageDataIdsResponse> observer) {
        answer(observer, () -> GetAllFlowGraphImageDataIdsResponse.newBuilder()
                .addAllFlowGraphImageDataIds(all(f -> f.graphImageDataIds)).build());
    }

    @Override
    public void getAllFlowModelDataIds(GetAllFlowModelDataIdsRequest request, StreamObserver<GetAllFlowModelDataIdsResponse> observer) {
        answer(observer, () -> GetAllFlowModelDataIdsResponse.newBuilder()
                .addAllFlowModelDataIds(all(f -> f.models.stream().map(m -> m.dataId).collect(Collectors.toList()))).build());
    }

    @Override
    public void getAllFlowRunAttachments(GetAllFlowRunAttachmentsRequest request, StreamObserver<GetAllFlowRunAttachmentsResponse> observer) {
        answer(observer, () -> GetAllFlowRunAttachmentsResponse.newBuilder()
                .addAllFlowRunAttachmentSosIds(all(f -> f.runAttachmentSosIds)).build());
    }

    @Override
    public void getAllFlowIds(GetAllFlowIdsRequest request, StreamObserver<GetAllFlowIdsResponse> observer) {
        answer(observer, () -> {
            List<Long> ids = state.flows.stream()
                    .filter(f -> !request.hasSiteId() || f.siteId == request.getSiteId())
                    .map(f -> f.id)
                    .sorted()
                    .collect(Collectors.toList());
            int start = offset(request.getPageToken());
            int end = end(start, request.getPageSize(), ids.size());
            return GetAllFlowIdsResponse.newBuilder()
                    .addAllFlowIds(ids.subList(start, end))
                    .setNextPageToken(end < ids.size() ? String.valueOf(end) : "")
                    .build();
        });
    }

    @Override
    public void getFlowEvents(GetFlowEventsRequest request, StreamObserver<GetFlowEventsResponse> observer) {
        answer(observer, () -> {
            Predicate<EventData> from;
            if (request.hasCreatedAfter()) {
                Instant after = instant(request.getCreatedAfter());
                from = e -> ContentStandInState.instant(e.createdAt).isAfter(after);
            } else {
                from = e -> e.id >= request.getMinimumEventId();
            }
            Comparator<EventData> order = Comparator.comparingLong(e -> e.id);
            if (request.getOrder() == EventOrder.EVENT_ORDER_DESCENDING) {
                order = order.reversed();
            }
            List<EventData> events = state.events.stream().filter(from).sorted(order).collect(Collectors.toList());
            int start = offset(request.getPageToken());
            int end = end(start, request.getPageSize(), events.size());
            GetFlowEventsResponse.Builder response = GetFlowEventsResponse.newBuilder()
                    .setNextPageToken(end < events.size() ? String.valueOf(end) : "");
            for (EventData event : events.subList(start, end)) {
                response.addEvents(FlowEvent.newBuilder()
                        .setEventId(event.id)
                        .setFlowId(event.flowId)
                        .setEventType(event.type)
                        .setCreatedAt(timestamp(ContentStandInState.instant(event.createdAt))));
            }
            return response.build();
        });
    }

    @Override
    public void getFlowModel(GetFlowModelRequest request, StreamObserver<GetFlowModelResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowOnSite(request.getFlowId(), request.getSiteId());
            ModelData latest = latestModel(flow)
                    .orElseThrow(() -> Status.NOT_FOUND.withDescription("Flow " + flow.id + " has no model").asRuntimeException());
            return GetFlowModelResponse.newBuilder().setDataId(latest.dataId).build();
        });
    }

    @Override
    public void requestFlowModel(RequestFlowModelRequest request, StreamObserver<RequestFlowModelResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowOnSite(request.getFlowId(), request.getSiteId());
            Instant after = instant(request.getCreatedAfter());
            Optional<ModelData> latest = latestModel(flow).filter(m -> ContentStandInState.instant(m.createdAt).isAfter(after));
            if (latest.isPresent()) {
                return RequestFlowModelResponse.newBuilder().setDataId(latest.get().dataId).build();
            }
            state.queuedModelJobs.add(new Object[] {flow.id, after});
            return RequestFlowModelResponse.newBuilder().setJobQueued(true).build();
        });
    }

    @Override
    public void getFlowByLuid(GetFlowByLuidRequest request, StreamObserver<GetFlowByLuidResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowByLuid(request.getFlowLuid());
            return GetFlowByLuidResponse.newBuilder()
                    .setFlowId(flow.id)
                    .setFlowLuid(flow.luid)
                    .setFlowName(flow.name)
                    .setSiteId(flow.siteId)
                    .setOwnerId(flow.ownerId)
                    .setProjectLuid(flow.projectLuid)
                    .build();
        });
    }

    @Override
    public void getFlowConnectionsEmbedModeMetadata(GetFlowConnectionsEmbedModeMetadataRequest request,
            StreamObserver<GetFlowConnectionsEmbedModeMetadataResponse> observer) {
        answer(observer, () -> GetFlowConnectionsEmbedModeMetadataResponse.newBuilder()
                .setFlowEmbedModeMetadata(embedModeMetadata(flowByLuid(request.getFlowLuid())))
                .build());
    }

    @Override
    public void setFlowConnectionsEmbedMode(SetFlowConnectionsEmbedModeRequest request,
            StreamObserver<SetFlowConnectionsEmbedModeResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowByLuid(request.getFlowLuid());
            if (request.getEmbedMode() == EmbedModeSelection.EMBED_MODE_SELECTION_UNSPECIFIED) {
                throw Status.INVALID_ARGUMENT.withDescription("No embed mode given").asRuntimeException();
            }
            flow.embedMode = request.getEmbedMode().name();
            return SetFlowConnectionsEmbedModeResponse.newBuilder().setFlowEmbedModeMetadata(embedModeMetadata(flow)).build();
        });
    }

    @Override
    public void setFlowName(SetFlowNameRequest request, StreamObserver<SetFlowNameResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowByLuid(request.getFlowLuid());
            if (request.getFlowName().isBlank()) {
                throw Status.INVALID_ARGUMENT.withDescription("A flow name cannot be blank").asRuntimeException();
            }
            flow.name = request.getFlowName().strip();
            return SetFlowNameResponse.newBuilder().setFlowName(flow.name).build();
        });
    }

    @Override
    public void getFlowOutputSteps(GetFlowOutputStepsRequest request, StreamObserver<GetFlowOutputStepsResponse> observer) {
        answer(observer, () -> {
            GetFlowOutputStepsResponse.Builder response = GetFlowOutputStepsResponse.newBuilder();
            flowByLuid(request.getFlowLuid()).outputSteps.forEach(step -> response.addOutputSteps(
                    FlowOutputStepEntry.newBuilder().setStepId(step.get("stepId")).setLuid(step.get("luid"))));
            return response.build();
        });
    }

    @Override
    public void getFlowParameters(GetFlowParametersRequest request, StreamObserver<GetFlowParametersResponse> observer) {
        answer(observer, () -> {
            GetFlowParametersResponse.Builder response = GetFlowParametersResponse.newBuilder();
            flowByLuid(request.getFlowLuid()).parameters.forEach(parameter -> response.addParameters(
                    FlowParameterEntry.newBuilder().setGuid(parameter.get("guid")).setLuid(parameter.get("luid"))));
            return response.build();
        });
    }

    @Override
    public void getTotalFlowCount(GetTotalFlowCountRequest request, StreamObserver<GetTotalFlowCountResponse> observer) {
        answer(observer, () -> GetTotalFlowCountResponse.newBuilder()
                .setTotalCount(state.flows.stream().filter(f -> !request.hasSiteId() || f.siteId == request.getSiteId()).count())
                .build());
    }

    @Override
    public void runFlow(RunFlowRequest request, StreamObserver<RunFlowResponse> observer) {
        answer(observer, () -> {
            FlowData flow = flowByLuid(request.getFlowLuid());
            String runLuid = UUID.randomUUID().toString();
            state.runs.add(new String[] {flow.luid, runLuid});
            EventData event = new EventData();
            event.id = state.events.stream().mapToLong(e -> e.id).max().orElse(0) + 1;
            event.flowId = flow.id;
            event.type = "run_" + (request.getRunModeValue() == FlowRunMode.FLOW_RUN_MODE_INCREMENTAL_VALUE ? "incremental" : "full");
            event.createdAt = Instant.now().toString();
            state.events.add(event);
            return RunFlowResponse.newBuilder().setFlowRunLuid(runLuid).build();
        });
    }

    interface Answer<T> {
        T get();
    }

    /**
     * Computes the answer while holding the state, and sends it or the failure.
     */
    private <T> void answer(StreamObserver<T> observer, Answer<T> answer) {
        T response;
        try {
            synchronized (state) {
                response = answer.get();
            }
        } catch (RuntimeException e) {
            observer.onError(e instanceof io.grpc.StatusRuntimeException ? e
                    : Status.INTERNAL.withDescription(e.toString()).asRuntimeException());
            return;
        }
        observer.onNext(response);
        observer.onCompleted();
    }

    private List<String> all(Function<FlowData, List<String>> ids) {
        List<String> all = new ArrayList<>();
        state.flows.forEach(flow -> all.addAll(ids.apply(flow)));
        return all;
    }

    private FlowData flow(Predicate<FlowData> match, String what) {
        return state.flows.stream().filter(match).findFirst()
                .orElseThrow(() -> Status.NOT_FOUND.withDescription("No flow with " + what).asRuntimeException());
    }

    private FlowData flowByLuid(String luid) {
        return flow(f -> f.luid.equals(luid), "LUID " + luid);
    }

    private FlowData flowOnSite(long flowId, long siteId) {
        return flow(f -> f.id == flowId && f.siteId == siteId, "id " + flowId + " on site " + siteId);
    }

    private static Optional<ModelData> latestModel(FlowData flow) {
        return flow.models.stream().max(Comparator.comparing(m -> ContentStandInState.instant(m.createdAt)));
    }

    private static GetFlowRunSpecContextResponse.Builder context(FlowData flow) {
        return GetFlowRunSpecContextResponse.newBuilder()
                .setFlowId(flow.id)
                .setFlowLuid(flow.luid)
                .setFlowName(flow.name)
                .setSiteId(flow.siteId)
                .setSiteLuid(flow.siteLuid)
                .setOwnerId(flow.ownerId);
    }

    private static FlowEmbedModeMetadata embedModeMetadata(FlowData flow) {
        return FlowEmbedModeMetadata.newBuilder()
                .setFlowLuid(flow.luid)
                .setEmbedMode(EmbedModeSelection.valueOf(flow.embedMode))
                .setConnectionCount(flow.connectionCount)
                .build();
    }

    static int offset(String pageToken) {
        try {
            return pageToken.isEmpty() ? 0 : Integer.parseInt(pageToken);
        } catch (NumberFormatException e) {
            throw Status.INVALID_ARGUMENT.withDescription("Bad page token " + pageToken).asRuntimeException();
        }
    }

    static int end(int start, long pageSize, int size) {
        if (pageSize <= 0 || start > size) {
            throw Status.INVALID_ARGUMENT.withDescription("Bad page size or token").asRuntimeException();
        }
        return (int) Math.min(size, start + pageSize);
    }

    private static Instant instant(Timestamp timestamp) {
        return Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos());
    }

    private static Timestamp timestamp(Instant instant) {
        return Timestamps.fromMillis(instant.toEpochMilli());
    }
}

/*
 * Declares the client contract for remote flow operations over gRPC, on the service named
 * monolith_grpc backed by FlowServiceGrpc. Each abstract method carries @GrpcRemotableMethod, and
 * @GrpcRemotableParam labels map its arguments to request field names. Next to most remote methods
 * sits a static converter, usually named from plus the method name plus Response, that turns the
 * protobuf response into the method's return value. Where a name breaks that pattern, the
 * annotation names the converter directly. The converters hold no state and read only the response
 * they are given, and several remote methods share one request message or one converter.
 */
package com.vallalor.flow;

import com.google.protobuf.Timestamp;
import com.vallalor.grpc.clientbuilder.GrpcRemotableMethod;
import com.vallalor.grpc.clientbuilder.GrpcRemotableParam;
import com.vallalor.grpc.clientbuilder.GrpcRemotableService;
import com.elverel.domain.content.protobuf.EmbedModeSelection;
import com.elverel.domain.content.protobuf.EventOrder;
import com.elverel.domain.content.protobuf.FlowEmbedModeMetadata;
import com.elverel.domain.content.protobuf.FlowServiceGrpc;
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

import java.util.List;
import java.util.stream.Collectors;

@GrpcRemotableService(serviceName = "monolith_grpc", grpcServiceClass = FlowServiceGrpc.class)
public interface IFlowService {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant of 60
     * seconds.
     */
    int DEADLINE_DURATION_IN_SECONDS = 60;

    /**
     * The constants are lowercase, so name() and valueOf() use the strings incremental and full.
     */
    enum RunMode {
        incremental,
        full
    }
    
    /**
     * Needs both a flow run spec id and a task id; getFlowRunContext below reaches the same result
     * type from a flow id alone.
     */
    @GrpcRemotableMethod
    FlowRunSpecContext getFlowRunSpecContext(@GrpcRemotableParam("flow_run_spec_id") long flowRunSpecId, @GrpcRemotableParam("task_id") long taskId);
    
    /**
     * Wraps the whole response in a FlowRunSpecContext rather than pulling out single fields.
     */
    static FlowRunSpecContext fromGetFlowRunSpecContextResponse(GetFlowRunSpecContextResponse response) {
        return new FlowRunSpecContext(response);
    }
    
    @GrpcRemotableMethod
    FlowRunSpecContext getFlowRunContext(@GrpcRemotableParam("flow_id") long flowId);
    
    /**
     * Delegates to the spec-context converter because both remote methods return the same
     * GetFlowRunSpecContextResponse message, so they yield identical FlowRunSpecContext shapes.
     */
    static FlowRunSpecContext fromGetFlowRunContextResponse(GetFlowRunSpecContextResponse response) {
        return fromGetFlowRunSpecContextResponse(response);
    }
    
    @GrpcRemotableMethod
    String generateWorkgroupSessionTokenForFlowOwner(@GrpcRemotableParam("owner_id") long ownerId);
    
    /**
     * Returns only the token string; any other fields of the response are dropped.
     */
    static String fromGenerateWorkgroupSessionTokenForFlowOwnerResponse(GenerateWorkgroupSessionTokenForFlowOwnerResponse response) {
        return response.getWorkgroupSessionToken();
    }
    
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowDataIdsRequest.class)
    List<String> getAllFlowDataIds();
    
    /**
     * Lists returned by generated protobuf getters are unmodifiable, so callers must copy this
     * list before changing it; the same holds for the other list converters that return a getter
     * directly.
     */
    static List<String> fromGetAllFlowDataIdsResponse(GetAllFlowDataIdsResponse response) {
        return response.getFlowDataIdsList();
    }
    
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowDataDataIdsRequest.class)
    List<String> getAllFlowDataDataIds();
    
    static List<String> fromGetAllFlowDataDataIdsResponse(GetAllFlowDataDataIdsResponse response) {
        return response.getFlowDataDataIdsList();
    }
    
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowThumbnailDataIdsRequest.class)
    List<String> getAllFlowThumbnailDataIds();

    static List<String> fromGetAllFlowThumbnailDataIdsResponse(GetAllFlowThumbnailDataIdsResponse response) {
        return response.getFlowThumbnailDataIdsList();
    }
    
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowGraphImageDataIdsRequest.class)
    List<String> getAllFlowGraphImageDataIds();
    
    static List<String> fromGetAllFlowGraphImageDataIdsResponse(GetAllFlowGraphImageDataIdsResponse response) {
        return response.getFlowGraphImageDataIdsList();
    }
    
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowModelDataIdsRequest.class)
    List<String> getAllFlowModelDataIds();
    
    static List<String> fromGetAllFlowModelDataIdsResponse(GetAllFlowModelDataIdsResponse response) {
        return response.getFlowModelDataIdsList();
    }
    
    /**
     * pageSize is a primitive long while siteId is a boxed Long, so only siteId can be passed as
     * null.
     */
    @GrpcRemotableMethod(requestMessageClass = GetAllFlowIdsRequest.class)
    FlowIdPage getAllFlowIds(@GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("page_size") long pageSize, @GrpcRemotableParam("site_id") Long siteId);
    
    /**
     * Wraps the response in a FlowIdPage, which carries the page of ids for one call.
     */
    static FlowIdPage fromGetAllFlowIdsResponse(GetAllFlowIdsResponse response) {
        return new FlowIdPage(response);
    }

    /**
     * The four getFlowEvents overloads share GetFlowEventsRequest and one converter; they differ
     * in whether they filter by a created_after timestamp or by a minimum_event_id, and whether
     * they pass an EventOrder.
     */
    @GrpcRemotableMethod(requestMessageClass = GetFlowEventsRequest.class)
    FlowEventPage getFlowEvents(@GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("page_size") long pageSize,
            @GrpcRemotableParam("created_after") Timestamp createdAfter);

    @GrpcRemotableMethod(requestMessageClass = GetFlowEventsRequest.class)
    FlowEventPage getFlowEvents(@GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("page_size") long pageSize,
            @GrpcRemotableParam("created_after") Timestamp createdAfter, @GrpcRemotableParam("order") EventOrder order);

    /**
     * minimumEventId is a boxed Long, so it can be null, unlike the primitive pageSize.
     */
    @GrpcRemotableMethod(requestMessageClass = GetFlowEventsRequest.class)
    FlowEventPage getFlowEvents(@GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("page_size") long pageSize,
            @GrpcRemotableParam("minimum_event_id") Long minimumEventId);

    @GrpcRemotableMethod(requestMessageClass = GetFlowEventsRequest.class)
    FlowEventPage getFlowEvents(@GrpcRemotableParam("page_token") String pageToken, @GrpcRemotableParam("page_size") long pageSize,
            @GrpcRemotableParam("minimum_event_id") Long minimumEventId, @GrpcRemotableParam("order") EventOrder order);

    /**
     * Every getFlowEvents overload lands here, so a change to FlowEventPage construction affects
     * all four.
     */
    static FlowEventPage fromGetFlowEventsResponse(GetFlowEventsResponse response) {
        return new FlowEventPage(response);
    }
    
    /**
     * Returns only the data id of an existing model, with no created_after and no queued-job case,
     * unlike requestFlowModel.
     */
    @GrpcRemotableMethod(requestMessageClass = GetFlowModelRequest.class)
    String getFlowModel(@GrpcRemotableParam("flow_id") long flowId, @GrpcRemotableParam("site_id") long siteId);
    
    static String fromGetFlowModelResponse(GetFlowModelResponse response) {
        return response.getDataId();
    }
    
    @GrpcRemotableMethod(requestMessageClass = RequestFlowModelRequest.class)
    String requestFlowModel(@GrpcRemotableParam("flow_id") long flowId, @GrpcRemotableParam("created_after") Timestamp createdAfter, @GrpcRemotableParam("site_id") long siteId);
    
    // Returns null while a job to produce the model is still queued.
    static String fromRequestFlowModelResponse(RequestFlowModelResponse response) {
        // A queued job wins over any data id in the same response, so a caller sees null rather
        // than a stale id until the job is no longer queued.
        return response.getJobQueued() ? null : response.getDataId();
    }

    /**
     * Looks a flow up by its luid string rather than by the numeric ids used by the run-context
     * methods.
     */
    @GrpcRemotableMethod(requestMessageClass = GetFlowByLuidRequest.class)
    Flow getFlowByLuid(@GrpcRemotableParam("flow_luid") String flowLuid);

    /**
     * Wraps the whole response in a Flow.
     */
    static Flow fromGetFlowByLuidResponse(GetFlowByLuidResponse response) {
        return new Flow(response);
    }

    @GrpcRemotableMethod(requestMessageClass = GetFlowConnectionsEmbedModeMetadataRequest.class)
    FlowEmbedModeMetadata getFlowConnectionsEmbedModeMetadata(@GrpcRemotableParam("flow_luid") String flowLuid);

    static FlowEmbedModeMetadata fromGetFlowConnectionsEmbedModeMetadataResponse(GetFlowConnectionsEmbedModeMetadataResponse response) {
        return response.getFlowEmbedModeMetadata();
    }

    /**
     * Names both converters explicitly, and the request converter below builds the message itself
     * from the two arguments.
     */
    @GrpcRemotableMethod(requestMessageClass = SetFlowConnectionsEmbedModeRequest.class,
            requestConverterFunctionName = "buildSetFlowConnectionsEmbedModeRequest",
            responseConverterFunctionName = "fromSetFlowConnectionsEmbedModeResponse")
    FlowEmbedModeMetadata setFlowConnectionsEmbedMode(@GrpcRemotableParam("flow_luid") String flowLuid, @GrpcRemotableParam("embed_mode") EmbedModeSelection embedMode);

    /**
     * The update returns the same FlowEmbedModeMetadata type as the getter above, so callers get
     * the post-update state in one call.
     */
    static FlowEmbedModeMetadata fromSetFlowConnectionsEmbedModeResponse(SetFlowConnectionsEmbedModeResponse response) {
        return response.getFlowEmbedModeMetadata();
    }

    /**
     * Arguments arrive in declaration order, luid first then embed mode, and are copied into the
     * matching fields of a new request.
     */
    static SetFlowConnectionsEmbedModeRequest buildSetFlowConnectionsEmbedModeRequest(String flowLuid, EmbedModeSelection embedMode) {
        return SetFlowConnectionsEmbedModeRequest.newBuilder().setFlowLuid(flowLuid).setEmbedMode(embedMode).build();
    }

    /**
     * flowName comes before flowLuid here, the opposite of the order most flow_luid methods use,
     * so positional callers must keep this order.
     */
    @GrpcRemotableMethod(requestMessageClass = SetFlowNameRequest.class)
    String setFlowName(@GrpcRemotableParam("flow_name") String flowName, @GrpcRemotableParam("flow_luid") String flowLuid);

    /**
     * Returns the name echoed in the response, not the argument that was sent.
     */
    static String fromSetFlowNameResponse(SetFlowNameResponse response) {
        return response.getFlowName();
    }

    @GrpcRemotableMethod(requestMessageClass = GetFlowOutputStepsRequest.class)
    List<FlowOutputStep> getFlowOutputSteps(@GrpcRemotableParam("flow_luid") String flowLuid);

    /**
     * Maps each protobuf output step to a FlowOutputStep, copying step id into id and luid into
     * luid, keeping response order. An empty response yields an empty list, and the list comes
     * from Collectors.toList rather than the protobuf getter.
     */
    static List<FlowOutputStep> fromGetFlowOutputStepsResponse(GetFlowOutputStepsResponse response) {
        return response.getOutputStepsList().stream()
                .map(outputStep -> new FlowOutputStep.Builder()
                        .setId(outputStep.getStepId())
                        .setLuid(outputStep.getLuid())
                        .build())
                .collect(Collectors.toList());
    }

    @GrpcRemotableMethod(requestMessageClass = GetFlowParametersRequest.class)
    List<FlowParameter> getFlowParameters(@GrpcRemotableParam("flow_luid") String flowLuid);

    /**
     * Same mapping pattern as the output steps: each parameter's guid and luid go into a
     * FlowParameter, order is kept, and an empty response gives an empty list.
     */
    static List<FlowParameter> fromGetFlowParametersResponse(GetFlowParametersResponse response) {
        return response.getParametersList().stream()
                .map(parameter -> new FlowParameter.Builder()
                        .setGuid(parameter.getGuid())
                        .setLuid(parameter.getLuid())
                        .build())
                .collect(Collectors.toList());
    }

    /**
     * Both total-count methods use requestName getTotalFlowCount and share
     * parseGetTotalFlowCountResponse. This server-wide variant has no arguments, so it names
     * buildEmptyGetTotalFlowCountRequest to supply the request.
     */
    @GrpcRemotableMethod(requestName = "getTotalFlowCount",
            requestConverterFunctionName = "buildEmptyGetTotalFlowCountRequest",
            responseConverterFunctionName = "parseGetTotalFlowCountResponse")
    long getTotalFlowCountForServer();

    /**
     * Unlike the server variant, this names no request converter and passes a site_id instead;
     * siteId is an int here, while other methods take site ids as long.
     */
    @GrpcRemotableMethod(requestName = "getTotalFlowCount",
            responseConverterFunctionName = "parseGetTotalFlowCountResponse")
    long getTotalFlowCountForSite(@GrpcRemotableParam("site_id") int siteId);

    /**
     * Builds a request with no fields set, so every field keeps its protobuf default value.
     */
    static GetTotalFlowCountRequest buildEmptyGetTotalFlowCountRequest() {
        return GetTotalFlowCountRequest.newBuilder().build();
    }

    /**
     * Used by both count methods, so a change to how the count is read applies to server and site
     * totals alike.
     */
    static long parseGetTotalFlowCountResponse(GetTotalFlowCountResponse response) {
        return response.getTotalCount();
    }

    @GrpcRemotableMethod(requestMessageClass = GetAllFlowRunAttachmentsRequest.class)
    List<String> getAllFlowRunAttachments();

    static List<String> fromGetAllFlowRunAttachmentsResponse(GetAllFlowRunAttachmentsResponse response) {
        // Returns the attachment ids from the flowRunAttachmentSosIds field as strings.
        return response.getFlowRunAttachmentSosIdsList();
    }

    /**
     * Takes a fully built RunFlowRequest instead of labelled parameters, so callers fill in the
     * request themselves.
     */
    @GrpcRemotableMethod(requestName = "runFlow")
    String runFlow(RunFlowRequest runFlowRequest);

    /**
     * Returns only the luid of the flow run that was started.
     */
    static String fromRunFlowResponse(RunFlowResponse response) {
        return response.getFlowRunLuid();
    }
}

/*
 * Immutable view of a flow run spec's context: the flow, its site, its owner, and the run spec and
 * task ids. All of them are copied once from a GetFlowRunSpecContextResponse.
 */
package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetFlowRunSpecContextResponse;

/**
 * The flow a run (spec) is for, and who owns it.
 */
public class FlowRunSpecContext {
    private final long flowId;
    private final String flowLuid;
    private final String flowName;
    private final long siteId;
    private final String siteLuid;
    private final long ownerId;
    private final long flowRunSpecId;
    private final long taskId;

    /**
     * Reads every field from the response at construction, and keeps no reference to it. Unset
     * protobuf fields arrive as zero or the empty string.
     */
    public FlowRunSpecContext(GetFlowRunSpecContextResponse response) {
        flowId = response.getFlowId();
        flowLuid = response.getFlowLuid();
        flowName = response.getFlowName();
        siteId = response.getSiteId();
        siteLuid = response.getSiteLuid();
        ownerId = response.getOwnerId();
        // The run spec id and the task id are separate values, and both are kept so that callers
        // can refer to either.
        flowRunSpecId = response.getFlowRunSpecId();
        taskId = response.getTaskId();
    }

    public long getFlowId() {
        return flowId;
    }

    public String getFlowLuid() {
        return flowLuid;
    }

    public String getFlowName() {
        return flowName;
    }

    public long getSiteId() {
        return siteId;
    }

    public String getSiteLuid() {
        return siteLuid;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public long getFlowRunSpecId() {
        return flowRunSpecId;
    }

    public long getTaskId() {
        return taskId;
    }
}

package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetFlowRunSpecContextResponse;

/**
 * The flow a run (spec) is for, and who owns it.
 */
public class FlowRunSpecContext {
    private final long m_flowId;
    private final String m_flowLuid;
    private final String m_flowName;
    private final long m_siteId;
    private final String m_siteLuid;
    private final long m_ownerId;
    private final long m_flowRunSpecId;
    private final long m_taskId;

    public FlowRunSpecContext(GetFlowRunSpecContextResponse response) {
        m_flowId = response.getFlowId();
        m_flowLuid = response.getFlowLuid();
        m_flowName = response.getFlowName();
        m_siteId = response.getSiteId();
        m_siteLuid = response.getSiteLuid();
        m_ownerId = response.getOwnerId();
        m_flowRunSpecId = response.getFlowRunSpecId();
        m_taskId = response.getTaskId();
    }

    public long getFlowId() {
        return m_flowId;
    }

    public String getFlowLuid() {
        return m_flowLuid;
    }

    public String getFlowName() {
        return m_flowName;
    }

    public long getSiteId() {
        return m_siteId;
    }

    public String getSiteLuid() {
        return m_siteLuid;
    }

    public long getOwnerId() {
        return m_ownerId;
    }

    public long getFlowRunSpecId() {
        return m_flowRunSpecId;
    }

    public long getTaskId() {
        return m_taskId;
    }
}

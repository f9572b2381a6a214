package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetFlowByLuidResponse;

/**
 * A flow of the content repository.
 */
public class Flow {
    private final long m_id;
    private final String m_luid;
    private final String m_name;
    private final long m_siteId;
    private final long m_ownerId;
    private final String m_projectLuid;

    public Flow(GetFlowByLuidResponse response) {
        m_id = response.getFlowId();
        m_luid = response.getFlowLuid();
        m_name = response.getFlowName();
        m_siteId = response.getSiteId();
        m_ownerId = response.getOwnerId();
        m_projectLuid = response.getProjectLuid();
    }

    public long getId() {
        return m_id;
    }

    public String getLuid() {
        return m_luid;
    }

    public String getName() {
        return m_name;
    }

    public long getSiteId() {
        return m_siteId;
    }

    public long getOwnerId() {
        return m_ownerId;
    }

    public String getProjectLuid() {
        return m_projectLuid;
    }
}

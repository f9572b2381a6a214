package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetAllFlowIdsResponse;

import java.util.List;

/**
 * A page of flow ids, and the token of the next page (empty on the last).
 */
public class FlowIdPage {
    private final List<Long> m_flowIds;
    private final String m_nextPageToken;

    public FlowIdPage(GetAllFlowIdsResponse response) {
        m_flowIds = List.copyOf(response.getFlowIdsList());
        m_nextPageToken = response.getNextPageToken();
    }

    public List<Long> getFlowIds() {
        return m_flowIds;
    }

    public String getNextPageToken() {
        return m_nextPageToken;
    }
}

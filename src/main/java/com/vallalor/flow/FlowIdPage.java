package com.vallalor.flow;

import com.elverel.domain.content.protobuf.GetAllFlowIdsResponse;

import java.util.List;

/**
 * A page of flow ids, and the token of the next page (empty on the last).
 */
public class FlowIdPage {
    private final List<Long> flowIds;
    private final String nextPageToken;

    public FlowIdPage(GetAllFlowIdsResponse response) {
        flowIds = List.copyOf(response.getFlowIdsList());
        nextPageToken = response.getNextPageToken();
    }

    public List<Long> getFlowIds() {
        return flowIds;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}

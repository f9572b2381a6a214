package com.vallalor.flow;

import com.elverel.domain.content.protobuf.FlowEvent;
import com.elverel.domain.content.protobuf.GetFlowEventsResponse;

import java.util.List;

/**
 * A page of the flow event feed, and the token of the next page (empty on the last).
 */
public class FlowEventPage {
    private final List<FlowEvent> events;
    private final String nextPageToken;

    public FlowEventPage(GetFlowEventsResponse response) {
        events = List.copyOf(response.getEventsList());
        nextPageToken = response.getNextPageToken();
    }

    public List<FlowEvent> getEvents() {
        return events;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}

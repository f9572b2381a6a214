package com.vallalor.flow;

import com.elverel.domain.content.protobuf.FlowEvent;
import com.elverel.domain.content.protobuf.GetFlowEventsResponse;

import java.util.List;

/**
 * A page of the flow event feed, and the token of the next page (empty on the last).
 */
public class FlowEventPage {
    private final List<FlowEvent> m_events;
    private final String m_nextPageToken;

    public FlowEventPage(GetFlowEventsResponse response) {
        m_events = List.copyOf(response.getEventsList());
        m_nextPageToken = response.getNextPageToken();
    }

    public List<FlowEvent> getEvents() {
        return m_events;
    }

    public String getNextPageToken() {
        return m_nextPageToken;
    }
}

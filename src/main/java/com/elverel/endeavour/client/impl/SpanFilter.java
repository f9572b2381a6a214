package com.elverel.endeavour.client.impl;

import io.opentelemetryimpl.common.ReadableAttributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which spans are sent: none when built to block all; otherwise all but those of a name that carry an
 * attribute condition added for that name.
 */
class SpanFilter {
    private final boolean allowSpans;
    private final Map<String, List<Attribute>> blockingConditions = new HashMap<>();

    SpanFilter(boolean allowSpans) {
        this.allowSpans = allowSpans;
    }

    void addSpanCondition(String spanName, Attribute attribute) {
        blockingConditions.computeIfAbsent(spanName, name -> new ArrayList<>()).add(attribute);
    }

    boolean eval(String name, ReadableAttributes attributes) {
        if (!allowSpans) {
            return false;
        }
        for (Attribute condition : blockingConditions.getOrDefault(name, List.of())) {
            if (condition.isMetBy(attributes)) {
                return false;
            }
        }
        return true;
    }
}

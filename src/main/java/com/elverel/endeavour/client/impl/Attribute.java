/*
 * Checks whether a span's attributes hold one name with one expected value, comparing by string
 * form, so a condition written as text can match a string, boolean, long or double attribute.
 */
package com.elverel.endeavour.client.impl;

import io.opentelemetryimpl.common.AttributeValue;
import io.opentelemetryimpl.common.ReadableAttributes;

/** A span attribute condition: the attribute of this name has this value. */
class Attribute {
    private final String name;
    private final String value;

    Attribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    boolean isMetBy(ReadableAttributes attributes) {
        // No attribute set, or no attribute of this name, never meets the condition.
        AttributeValue attributeValue = attributes == null ? null : attributes.get(name);
        return attributeValue != null && value.equals(asString(attributeValue));
    }

    private static String asString(AttributeValue value) {
        // Array types give null, which never equals the value, so array attributes never match; a
        // LONG 200 matches "200", and a DOUBLE 1.0 matches "1.0" but not "1".
        switch (value.getType()) {
            case STRING:
                return value.getStringValue();
            case BOOLEAN:
                return String.valueOf(value.getBooleanValue());
            case LONG:
                return String.valueOf(value.getLongValue());
            case DOUBLE:
                return String.valueOf(value.getDoubleValue());
            default:
                return null;
        }
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}

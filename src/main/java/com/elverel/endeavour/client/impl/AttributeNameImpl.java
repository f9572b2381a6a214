/*
 * Maps each standard span attribute to its wire label, and back from a label to its constant.
 */
package com.elverel.endeavour.client.impl;

/** The standard span attributes, by the label they carry on the wire. */
public enum AttributeNameImpl {
    HTTP_METHOD("http.method"),
    HTTP_TARGET("http.target");

    private final String label;

    AttributeNameImpl(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * A linear, case-sensitive search over all constants; an unknown label throws
     * IllegalArgumentException instead of returning null.
     */
    public static AttributeNameImpl getStandardAttributeByLabel(String label) {
        for (AttributeNameImpl name : values()) {
            if (name.label.equals(label)) {
                return name;
            }
        }
        throw new IllegalArgumentException("Unknown standard attribute " + label);
    }
}

package com.vallalor.loom.lang.api.logicalmodel;

/**
 * A field of an {@link Entity}.
 */
public class LogicalField {
    private final String fieldId;

    public LogicalField(String fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return the id that field orders refer to this field by
     */
    public String getFieldId() {
        return fieldId;
    }
}

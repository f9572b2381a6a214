package com.vallalor.loom.common;

import java.util.List;

/**
 * The display order of an entity's fields: field ids, first to last.
 */
public class FieldOrder
{
    private final List<String> fieldOrdering;

    public FieldOrder(List<String> fieldOrdering)
    {
        this.fieldOrdering = fieldOrdering;
    }

    public Iterable<String> getFieldOrdering()
    {
        return fieldOrdering;
    }
}

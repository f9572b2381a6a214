package com.vallalor.minerva.utils;

/**
 * The smallest and largest value of a column, as text.
 */
public class ColumnMetadata {
    private final String min;
    private final String max;

    public ColumnMetadata(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }
}

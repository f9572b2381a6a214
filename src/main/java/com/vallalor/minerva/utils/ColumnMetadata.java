package com.vallalor.minerva.utils;

/**
 * The smallest and largest value of a column, as text.
 */
public class ColumnMetadata {
    private final String m_min;
    private final String m_max;

    public ColumnMetadata(String min, String max) {
        m_min = min;
        m_max = max;
    }

    public String getMin() {
        return m_min;
    }

    public String getMax() {
        return m_max;
    }
}

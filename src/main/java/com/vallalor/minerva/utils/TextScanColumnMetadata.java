package com.vallalor.minerva.utils;

/**
 * One column found in a delimited text file.
 */
public class TextScanColumnMetadata {

    /** The type the server guessed for a column. */
    public enum DataType {
        Integer, Real, String, DateTime, Boolean, Date, Spatial
    }

    private final String m_name;
    private final DataType m_dataType;
    private final String m_collation;
    private final int m_ordinalPosition;
    private final boolean m_isHidden;

    public TextScanColumnMetadata(String name, DataType dataType, String collation,
                                  int ordinalPosition, boolean isHidden) {
        m_name = name;
        m_dataType = dataType;
        m_collation = collation;
        m_ordinalPosition = ordinalPosition;
        m_isHidden = isHidden;
    }

    public String getName() {
        return m_name;
    }

    public DataType getDataType() {
        return m_dataType;
    }

    public String getCollation() {
        return m_collation;
    }

    public int getOrdinalPosition() {
        return m_ordinalPosition;
    }

    public boolean getIsHidden() {
        return m_isHidden;
    }
}

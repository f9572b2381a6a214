/*
 * Holds one column found by a text scan: its name, guessed type, collation, position and hidden
 * flag, all fixed at construction.
 */
package com.vallalor.minerva.utils;

/**
 * One column found in a delimited text file.
 */
public class TextScanColumnMetadata {

    /** The type the server guessed for a column. */
    public enum DataType {
        /**
         * valueOf is case-sensitive, so the type names used must match these spellings exactly.
         * Reordering the constants changes their ordinal() values.
         */
        Integer, Real, String, DateTime, Boolean, Date, Spatial
    }

    private final String name;
    private final DataType dataType;
    private final String collation;
    /**
     * A primitive int, so it can never be null.
     */
    private final int ordinalPosition;
    private final boolean isHidden;

    public TextScanColumnMetadata(String name, DataType dataType, String collation,
                                  int ordinalPosition, boolean isHidden) {
        this.name = name;
        this.dataType = dataType;
        this.collation = collation;
        this.ordinalPosition = ordinalPosition;
        this.isHidden = isHidden;
    }

    public String getName() {
        return name;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getCollation() {
        return collation;
    }

    public int getOrdinalPosition() {
        return ordinalPosition;
    }

    public boolean getIsHidden() {
        return isHidden;
    }
}

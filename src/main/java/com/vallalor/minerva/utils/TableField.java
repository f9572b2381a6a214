/*
 * Holds the twelve properties of one column as the server sent them, fixed at construction and
 * read back through getters. The numeric properties are boxed Longs and containsNull is a boxed
 * Boolean, so any of them may be null and needs a check before unboxing.
 */
package com.vallalor.minerva.utils;

/**
 * One column of a table or of a custom SQL query. {@code prettifiedName} and {@code parentName}
 * are empty when the server does not send them.
 */
public class TableField {
    /**
     * index and ordinal are separate values; nothing here relates them to each other or to a
     * position in a list.
     */
    private final Long index;
    private final String name;
    private final Long dataType;
    private final String collation;
    private final Long width;
    private final Boolean containsNull;
    private final String caption;
    private final Long ordinal;
    private final Long remoteType;
    private final String aggFunc;
    private final String prettifiedName;
    private final String parentName;

    /**
     * ordinal and remoteType are adjacent Longs, and aggFunc, prettifiedName and parentName are
     * adjacent Strings, so swapping any of them compiles without warning.
     */
    public TableField(Long index, String name, Long dataType, String collation, Long width, Boolean containsNull,
                      String caption, Long ordinal, Long remoteType, String aggFunc, String prettifiedName,
                      String parentName) {
        this.index = index;
        this.name = name;
        this.dataType = dataType;
        this.collation = collation;
        this.width = width;
        this.containsNull = containsNull;
        this.caption = caption;
        this.ordinal = ordinal;
        this.remoteType = remoteType;
        this.aggFunc = aggFunc;
        this.prettifiedName = prettifiedName;
        this.parentName = parentName;
    }

    public Long getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public Long getDataType() {
        return dataType;
    }

    public String getCollation() {
        return collation;
    }

    public Long getWidth() {
        return width;
    }

    public Boolean getContainsNull() {
        return containsNull;
    }

    public String getCaption() {
        return caption;
    }

    public Long getOrdinal() {
        return ordinal;
    }

    public Long getRemoteType() {
        return remoteType;
    }

    public String getAggFunc() {
        return aggFunc;
    }

    public String getPrettifiedName() {
        return prettifiedName;
    }

    public String getParentName() {
        return parentName;
    }
}

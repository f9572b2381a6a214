package com.vallalor.minerva.utils;

/**
 * One column of a table or of a custom SQL query. {@code prettifiedName} and {@code parentName}
 * are empty when the server does not send them.
 */
public class TableField {
    private final Long m_index;
    private final String m_name;
    private final Long m_dataType;
    private final String m_collation;
    private final Long m_width;
    private final Boolean m_containsNull;
    private final String m_caption;
    private final Long m_ordinal;
    private final Long m_remoteType;
    private final String m_aggFunc;
    private final String m_prettifiedName;
    private final String m_parentName;

    public TableField(Long index, String name, Long dataType, String collation, Long width, Boolean containsNull,
                      String caption, Long ordinal, Long remoteType, String aggFunc, String prettifiedName,
                      String parentName) {
        m_index = index;
        m_name = name;
        m_dataType = dataType;
        m_collation = collation;
        m_width = width;
        m_containsNull = containsNull;
        m_caption = caption;
        m_ordinal = ordinal;
        m_remoteType = remoteType;
        m_aggFunc = aggFunc;
        m_prettifiedName = prettifiedName;
        m_parentName = parentName;
    }

    public Long getIndex() {
        return m_index;
    }

    public String getName() {
        return m_name;
    }

    public Long getDataType() {
        return m_dataType;
    }

    public String getCollation() {
        return m_collation;
    }

    public Long getWidth() {
        return m_width;
    }

    public Boolean getContainsNull() {
        return m_containsNull;
    }

    public String getCaption() {
        return m_caption;
    }

    public Long getOrdinal() {
        return m_ordinal;
    }

    public Long getRemoteType() {
        return m_remoteType;
    }

    public String getAggFunc() {
        return m_aggFunc;
    }

    public String getPrettifiedName() {
        return m_prettifiedName;
    }

    public String getParentName() {
        return m_parentName;
    }
}

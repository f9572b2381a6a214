package com.vallalor.minerva.utils;

/**
 * One parameter of a stored procedure.
 */
public class StoredProcedureParameter {
    private final String m_name;
    private final Long m_dataType;
    private final Long m_position;

    public StoredProcedureParameter(String name, Long dataType, Long position) {
        m_name = name;
        m_dataType = dataType;
        m_position = position;
    }

    public String getName() {
        return m_name;
    }

    public Long getDataType() {
        return m_dataType;
    }

    public Long getPosition() {
        return m_position;
    }
}

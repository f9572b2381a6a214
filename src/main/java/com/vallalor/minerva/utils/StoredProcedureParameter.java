/*
 * Holds a stored procedure parameter's name, numeric data type and position, fixed at
 * construction. Both numbers are boxed Longs and may be null, so check them before unboxing.
 */
package com.vallalor.minerva.utils;

/**
 * One parameter of a stored procedure.
 */
public class StoredProcedureParameter {
    private final String name;
    private final Long dataType;
    private final Long position;

    public StoredProcedureParameter(String name, Long dataType, Long position) {
        this.name = name;
        this.dataType = dataType;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public Long getDataType() {
        return dataType;
    }

    public Long getPosition() {
        return position;
    }
}

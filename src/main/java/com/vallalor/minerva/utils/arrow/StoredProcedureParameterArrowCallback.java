/*
 * Builds one StoredProcedureParameter per row, in row order, from the name, type and position
 * columns. The list accumulates across batches, and the getter returns that same list.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getBigInt;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import com.vallalor.minerva.utils.StoredProcedureParameter;

import java.util.ArrayList;
import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads the parameters of a stored procedure: 0 index (not kept), 1 name (Utf8), 2 type, 3 position (BigInt).
 */
public class StoredProcedureParameterArrowCallback extends ArrowRowCallback {
    private final List<StoredProcedureParameter> parameters = new ArrayList<>();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        // Column 0 is never read; type and position arrive as Long values from BigInt columns.
        parameters.add(new StoredProcedureParameter(getString(columns.get(1), row),
                getBigInt(columns.get(2), row),
                getBigInt(columns.get(3), row)));
    }

    public List<StoredProcedureParameter> getStoredProcedureParameters() {
        return parameters;
    }
}

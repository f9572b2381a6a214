package com.vallalor.minerva.utils.arrow;

import com.vallalor.minerva.utils.NextResultCallback;

import java.util.List;

import org.apache.arrow.vector.FieldVector;
import org.apache.arrow.vector.VectorSchemaRoot;

/**
 * Base of the metadata callbacks: hands every row of a record batch to {@link #processRow}, with the
 * columns in schema order. Subclasses copy the values out, because the root is cleared after each batch.
 */
abstract class ArrowRowCallback implements NextResultCallback<VectorSchemaRoot> {

    @Override
    public void process(VectorSchemaRoot root) {
        List<FieldVector> columns = root.getFieldVectors();
        int rowCount = root.getRowCount();
        for (int row = 0; row < rowCount; row++) {
            processRow(columns, row);
        }
    }

    protected abstract void processRow(List<FieldVector> columns, int row);
}

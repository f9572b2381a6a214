package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import java.util.ArrayList;
import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads a list of names (warehouses, databases, schemas, stored procedures): 0 name (Utf8).
 */
public class SingleColumnArrowCallBack extends ArrowRowCallback {
    private final List<String> names = new ArrayList<>();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        names.add(getString(columns.get(0), row));
    }

    public List<String> getNames() {
        return names;
    }
}

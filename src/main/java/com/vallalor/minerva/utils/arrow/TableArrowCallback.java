/*
 * Builds one Table per row from five columns in fixed order and appends it to a list shared across
 * batches. The getter returns that same list, so callers see the tables from every batch.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getBoolean;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import com.vallalor.minerva.utils.Table;

import java.util.ArrayList;
import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads a table list: 0 name, 1 caption, 2 tooltip, 3 tablePillIcon (Utf8), 4 hasUserReference (Bool).
 */
public class TableArrowCallback extends ArrowRowCallback {
    private final List<Table> table = new ArrayList<>();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        // Arguments follow column indices 0 to 4 directly; the first four are all strings, so a
        // reordered schema would swap caption, tooltip and icon without any error.
        table.add(new Table(getString(columns.get(0), row),
                getString(columns.get(1), row),
                getString(columns.get(2), row),
                getString(columns.get(3), row),
                getBoolean(columns.get(4), row)));
    }

    public List<Table> getTable() {
        return table;
    }
}

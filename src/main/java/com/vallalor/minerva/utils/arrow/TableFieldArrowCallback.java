/*
 * Builds one TableField per row from at least ten columns. Two optional trailing string columns
 * are detected from each batch's column count. Fields accumulate in row order across batches in
 * one list, which the getter returns.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getBigInt;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getBoolean;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import com.vallalor.minerva.utils.TableField;

import java.util.ArrayList;
import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads the columns of a table: 0 index, 1 name, 2 dataType, 3 collation, 4 width, 5 containsNull,
 * 6 caption, 7 ordinal, 8 remoteType, 9 aggFunc, and when present 10 prettifiedName and 11 parentName
 * (empty when absent).
 */
public class TableFieldArrowCallback extends ArrowRowCallback {
    private final List<TableField> tableFields = new ArrayList<>();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        // The column count picks the layout. With 10 columns both values are empty strings, with
        // 11 only prettifiedName is read, and with 12 or more both are read.
        String prettifiedName = columns.size() >= 11 ? getString(columns.get(10), row) : "";
        String parentName = columns.size() >= 12 ? getString(columns.get(11), row) : "";

        // Type code, width, ordinal and remote type are Long values from BigInt columns and are
        // passed in column order.
        tableFields.add(new TableField(getBigInt(columns.get(0), row),
                getString(columns.get(1), row),
                getBigInt(columns.get(2), row),
                getString(columns.get(3), row),
                getBigInt(columns.get(4), row),
                getBoolean(columns.get(5), row),
                getString(columns.get(6), row),
                getBigInt(columns.get(7), row),
                getBigInt(columns.get(8), row),
                getString(columns.get(9), row),
                prettifiedName,
                parentName));
    }

    public List<TableField> getTableFields() {
        return tableFields;
    }
}

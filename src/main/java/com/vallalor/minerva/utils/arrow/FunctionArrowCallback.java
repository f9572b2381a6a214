/*
 * Turns each row of a function list into a Function and appends it, in row order, to a list that
 * grows across batches. The constructor flag fixes the expected layout for the whole callback.
 * With the flag set, two extra columns are read and the longer Function constructor is used.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getBigInt;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getBoolean;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import com.vallalor.minerva.utils.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads a function list: 0 name, 1 aggregate, 2 tableCalc, 3 analytical, 4 returnType, 5 parameters,
 * 6 group; the engine's lists ({@code forHyperFunctions}) add 7 groupName and 8 isVarArg.
 */
public class FunctionArrowCallback extends ArrowRowCallback {
    /**
     * Must be non-null, because it is unboxed in processRow for every row.
     */
    private final Boolean forHyperFunctions;
    private final List<Function> functions = new ArrayList<>();

    public FunctionArrowCallback(Boolean forHyperFunctions) {
        this.forHyperFunctions = forHyperFunctions;
    }

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        String name = getString(columns.get(0), row);
        Boolean aggregate = getBoolean(columns.get(1), row);
        Boolean tableCalc = getBoolean(columns.get(2), row);
        Boolean analytical = getBoolean(columns.get(3), row);
        String returnType = getString(columns.get(4), row);
        String parameters = getString(columns.get(5), row);
        // Column 6 is a BigInt read into a Long; the group name in column 7 exists only in the
        // extended layout.
        Long group = getBigInt(columns.get(6), row);

        // If the flag is set but a batch has fewer than nine columns, columns.get(7) throws
        // IndexOutOfBoundsException.
        if (forHyperFunctions) {
            functions.add(new Function(name, returnType, parameters, aggregate, tableCalc, analytical, group,
                    getString(columns.get(7), row), getBoolean(columns.get(8), row)));
        } else {
            functions.add(new Function(name, returnType, parameters, aggregate, tableCalc, analytical, group));
        }
    }

    public List<Function> getFunctions() {
        return functions;
    }
}

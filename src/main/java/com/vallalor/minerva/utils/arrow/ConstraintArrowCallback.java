/*
 * Folds each row of constraint metadata into one shared Constraint, choosing the action from the
 * type column. Primary keys are added by field, while unique and foreign keys are registered under
 * their constraint name. Rows from every batch go into the same object, which getConstraint
 * returns once all batches are processed.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import com.vallalor.minerva.exceptions.MinervaRuntimeException;
import com.vallalor.minerva.utils.Constraint;
import com.elverel.server.status.reporting.ServerStatusInfo;
import com.elverel.server.status.reporting.TableauErrorCode;
import com.elverel.server.status.reporting.TableauErrorSource;
import com.elverel.server.status.reporting.TableauStatusCode;

import java.util.List;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads the constraints of a table: 0 type ({@code PrimaryKey}, {@code UniqueConstraint} or
 * {@code ForeignKey}; anything else fails), 1 constraintName, 2 field, 3 primaryField, 4 primaryTable (Utf8).
 */
public class ConstraintArrowCallback extends ArrowRowCallback {
    private final Constraint constraint = new Constraint();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        String type = getString(columns.get(0), row);
        String constraintName = getString(columns.get(1), row);
        String field = getString(columns.get(2), row);

        // Matching is exact and case-sensitive, so for example "primarykey" falls through to the
        // failure branch.
        if (type.equals("PrimaryKey")) {
            constraint.primaryKeys.add(field);
        } else if (type.equals("UniqueConstraint")) {
            constraint.addConstraint(field, constraintName);
        } else if (type.equals("ForeignKey")) {
            // Only foreign-key rows read columns 3 and 4, the referenced field and table; other
            // types never touch them.
            constraint.addForeignKey(field, constraintName,
                    getString(columns.get(3), row), getString(columns.get(4), row));
        } else {
            // An unrecognised type ends processing with a runtime exception, and rows handled
            // before it stay in the constraint.
            throw new MinervaRuntimeException("Unknown type of constraint",
                    new ServerStatusInfo(new TableauErrorCode(-556266063),
                            TableauErrorSource.System, TableauStatusCode.INTERNAL));
        }
    }

    public Constraint getConstraint() {
        return constraint;
    }
}

package com.vallalor.minerva.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The constraints of one table: the primary-key fields, the unique constraints and the foreign keys,
 * the latter two grouped by constraint name in the order the server listed them.
 */
public class Constraint {

    /**
     * One field of a foreign key and the field of the primary table it refers to.
     */
    public static class ForeignKey {
        private final String field;
        private final String primaryField;
        private final String primaryTable;

        public ForeignKey(String field, String primaryField, String primaryTable) {
            this.field = field;
            this.primaryField = primaryField;
            this.primaryTable = primaryTable;
        }

        public String getField() {
            return field;
        }

        public String getPrimaryField() {
            return primaryField;
        }

        public String getPrimaryTable() {
            return primaryTable;
        }
    }

    public final List<String> primaryKeys = new ArrayList<>();

    private final Map<String, List<String>> uniqueConstraints = new LinkedHashMap<>();
    private final Map<String, List<ForeignKey>> foreignKeys = new LinkedHashMap<>();

    /** Adds a field to the unique constraint of the given name. */
    public void addConstraint(String field, String constraintName) {
        uniqueConstraints.computeIfAbsent(constraintName, k -> new ArrayList<>()).add(field);
    }

    /** Adds a field to the foreign key of the given name. */
    public void addForeignKey(String field, String constraintName, String primaryField, String primaryTable) {
        foreignKeys.computeIfAbsent(constraintName, k -> new ArrayList<>())
                .add(new ForeignKey(field, primaryField, primaryTable));
    }

    public List<String> getPrimaryKeys() {
        return primaryKeys;
    }

    public Map<String, List<String>> getUniqueConstraints() {
        return uniqueConstraints;
    }

    public Map<String, List<ForeignKey>> getForeignKeys() {
        return foreignKeys;
    }
}

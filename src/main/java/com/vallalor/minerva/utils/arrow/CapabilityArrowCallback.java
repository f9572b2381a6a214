/*
 * Collects capability flags from record batches into one map keyed by capability name. The map
 * accumulates across every batch passed to the inherited process method, and a repeated name keeps
 * the value from its last row.
 */
package com.vallalor.minerva.utils.arrow;

import static com.vallalor.minerva.utils.arrow.ArrowReader.getBoolean;
import static com.vallalor.minerva.utils.arrow.ArrowReader.getString;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.arrow.vector.FieldVector;

/**
 * Reads the capabilities of a connection: 0 capability (Utf8), 1 value (Bool).
 */
public class CapabilityArrowCallback extends ArrowRowCallback {
    private final Map<String, Boolean> capabilities = new HashMap<>();

    @Override
    protected void processRow(List<FieldVector> columns, int row) {
        capabilities.put(getString(columns.get(0), row), getBoolean(columns.get(1), row));
    }

    /**
     * Returns the live map, not a copy, so it still changes if more batches are processed.
     */
    public Map<String, Boolean> getCapabilities() {
        return capabilities;
    }
}

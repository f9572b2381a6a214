package com.vallalor.minerva.utils;

/**
 * Result of a SELECT ... INTO query: the rows written and the data-source text of the output.
 */
public class SelectIntoResponse {
    private final Long rowsTransmitted;
    private final String outputTdsText;

    public SelectIntoResponse(Long rowsTransmitted, String outputTdsText) {
        this.rowsTransmitted = rowsTransmitted;
        this.outputTdsText = outputTdsText;
    }

    public Long getRowsTransmitted() {
        return rowsTransmitted;
    }

    public String getOutputTdsText() {
        return outputTdsText;
    }
}

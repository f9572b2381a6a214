package com.vallalor.minerva.utils;

/**
 * Result of a SELECT ... INTO query: the rows written and the data-source text of the output.
 */
public class SelectIntoResponse {
    private final Long m_rowsTransmitted;
    private final String m_outputTdsText;

    public SelectIntoResponse(Long rowsTransmitted, String outputTdsText) {
        m_rowsTransmitted = rowsTransmitted;
        m_outputTdsText = outputTdsText;
    }

    public Long getRowsTransmitted() {
        return m_rowsTransmitted;
    }

    public String getOutputTdsText() {
        return m_outputTdsText;
    }
}

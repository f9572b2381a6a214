package com.vallalor.minerva.utils;

import java.util.List;

/**
 * How a delimited text file is read (as the server settled it) and the columns found in it.
 */
public class TextScanMetadata {
    private final String m_filename;
    private final String m_columnDelimiter;
    private final String m_quoteChar;
    private final String m_locale;
    private final String m_charSet;
    private final int m_numHeaderRows;
    private final List<TextScanColumnMetadata> m_columns;

    public TextScanMetadata(String filename, String columnDelimiter, String quoteChar, String locale,
                            String charSet, int numHeaderRows, List<TextScanColumnMetadata> columns) {
        m_filename = filename;
        m_columnDelimiter = columnDelimiter;
        m_quoteChar = quoteChar;
        m_locale = locale;
        m_charSet = charSet;
        m_numHeaderRows = numHeaderRows;
        m_columns = columns;
    }

    public String getFilename() {
        return m_filename;
    }

    public String getColumnDelimiter() {
        return m_columnDelimiter;
    }

    public String getQuoteChar() {
        return m_quoteChar;
    }

    public String getLocale() {
        return m_locale;
    }

    public String getCharSet() {
        return m_charSet;
    }

    public int getNumHeaderRows() {
        return m_numHeaderRows;
    }

    public List<TextScanColumnMetadata> getColumns() {
        return m_columns;
    }
}

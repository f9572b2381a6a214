/*
 * Holds the settings a text file was read with (delimiter, quote character, locale, character set
 * and header row count) together with its scanned columns, all fixed at construction. The column
 * list is kept by reference, not copied.
 */
package com.vallalor.minerva.utils;

import java.util.List;

/**
 * How a delimited text file is read (as the server settled it) and the columns found in it.
 */
public class TextScanMetadata {
    private final String filename;
    /**
     * The delimiter and the quote character are Strings rather than chars, so they may be empty or
     * longer than one character; the class does not limit their length.
     */
    private final String columnDelimiter;
    private final String quoteChar;
    private final String locale;
    private final String charSet;
    /**
     * A primitive int, so it is never null; 0 means no header rows.
     */
    private final int numHeaderRows;
    private final List<TextScanColumnMetadata> columns;

    public TextScanMetadata(String filename, String columnDelimiter, String quoteChar, String locale,
                            String charSet, int numHeaderRows, List<TextScanColumnMetadata> columns) {
        this.filename = filename;
        this.columnDelimiter = columnDelimiter;
        this.quoteChar = quoteChar;
        this.locale = locale;
        this.charSet = charSet;
        this.numHeaderRows = numHeaderRows;
        this.columns = columns;
    }

    public String getFilename() {
        return filename;
    }

    public String getColumnDelimiter() {
        return columnDelimiter;
    }

    public String getQuoteChar() {
        return quoteChar;
    }

    public String getLocale() {
        return locale;
    }

    public String getCharSet() {
        return charSet;
    }

    public int getNumHeaderRows() {
        return numHeaderRows;
    }

    public List<TextScanColumnMetadata> getColumns() {
        return columns;
    }
}

package com.vallalor.minerva.utils;

/**
 * Where the companion desktop application is installed and which version it is.
 */
public class TableauDesktopInfo {
    private final String m_path;
    private final String m_release;
    private final String m_year;
    private final String m_datestamp;
    private final String m_timestamp;

    public TableauDesktopInfo(String path, String release, String year, String datestamp, String timestamp) {
        m_path = path;
        m_release = release;
        m_year = year;
        m_datestamp = datestamp;
        m_timestamp = timestamp;
    }

    public String getPath() {
        return m_path;
    }

    public String getRelease() {
        return m_release;
    }

    public String getYear() {
        return m_year;
    }

    public String getDatestamp() {
        return m_datestamp;
    }

    public String getTimestamp() {
        return m_timestamp;
    }
}

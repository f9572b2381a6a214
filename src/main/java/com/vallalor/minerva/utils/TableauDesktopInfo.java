/*
 * Holds the install path and four version strings of the desktop application, all fixed at
 * construction and returned exactly as given.
 */
package com.vallalor.minerva.utils;

/**
 * Where the companion desktop application is installed and which version it is.
 */
public class TableauDesktopInfo {
    private final String path;
    private final String release;
    private final String year;
    private final String datestamp;
    private final String timestamp;

    /**
     * All five parameters are Strings, so their order (path, release, year, datestamp, timestamp)
     * is the only guard against mixing them up.
     */
    public TableauDesktopInfo(String path, String release, String year, String datestamp, String timestamp) {
        this.path = path;
        this.release = release;
        this.year = year;
        this.datestamp = datestamp;
        this.timestamp = timestamp;
    }

    public String getPath() {
        return path;
    }

    public String getRelease() {
        return release;
    }

    public String getYear() {
        return year;
    }

    public String getDatestamp() {
        return datestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }
}

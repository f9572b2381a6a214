package com.vallalor.minerva.utils;

/**
 * Progress of a SELECT ... INTO query: called with each intermediate high-water mark the server reports.
 */
public interface HighWatermarkCallback {
    void getHighWaterMark(long watermark);
}

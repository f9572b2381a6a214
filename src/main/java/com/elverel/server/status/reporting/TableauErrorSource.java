package com.elverel.server.status.reporting;

/**
 * Who caused an error.
 */
public enum TableauErrorSource {
    Client,
    System,
    NeedsClassification,
    Configuration
}

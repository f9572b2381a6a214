/*
 * Mutable bean describing a completed connection: a name, a map of settings, two display labels
 * and fifteen boolean capability flags, each with a plain getter and setter. No constructor sets
 * anything, so a fresh instance has null strings, a null map and every flag false until a caller
 * fills it in. The setters store exactly what they are given, including null. The map getter
 * returns the same reference the setter received, so changes made through it show up here.
 */
package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * What a completed connection offers: its name, settings, labels and what may be browsed or asked of it.
 * Boolean getters are named {@code getX}, like their setters.
 */
public class ConnectionInfo {
    private String connectionName;
    /**
     * Holds the map reference passed to the setter, not a copy, and is null until
     * setConnectionSettings is called.
     */
    private Map<String, String> connectionSettings;
    private String connectionTypeLabel;
    private String connectionDescriptionLabel;
    /**
     * This flag and every boolean field after it defaults to false, so a capability that a caller
     * never sets reads as absent.
     */
    private boolean allowCustomDatabase;
    private boolean allowCustomSchema;
    private boolean allowCustomSQL;
    /**
     * Kept separately from allowCustomSQL; nothing in this class ties the two together, so either
     * one may be true on its own.
     */
    private boolean allowCustomSQLWithoutSchema;
    private boolean allowStoredProc;
    private boolean allowRandomSampling;
    private boolean hasWarehouses;
    private boolean hasDatabases;
    private boolean hasSchemas;
    private boolean hasTables;
    private boolean hasIntegratedAuth;
    private boolean hasOAuth;
    private boolean supportPrepOut;
    private boolean hasFastMetadata;
    private boolean isExtractBased;

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public Map<String, String> getConnectionSettings() {
        return connectionSettings;
    }

    /**
     * Stores the reference itself, so a later change to the caller's map is visible through
     * getConnectionSettings.
     */
    public void setConnectionSettings(Map<String, String> connectionSettings) {
        this.connectionSettings = connectionSettings;
    }

    public String getConnectionTypeLabel() {
        return connectionTypeLabel;
    }

    public void setConnectionTypeLabel(String connectionTypeLabel) {
        this.connectionTypeLabel = connectionTypeLabel;
    }

    public String getConnectionDescriptionLabel() {
        return connectionDescriptionLabel;
    }

    public void setConnectionDescriptionLabel(String connectionDescriptionLabel) {
        this.connectionDescriptionLabel = connectionDescriptionLabel;
    }

    public boolean getAllowCustomDatabase() {
        return allowCustomDatabase;
    }

    public void setAllowCustomDatabase(boolean allowCustomDatabase) {
        this.allowCustomDatabase = allowCustomDatabase;
    }

    public boolean getAllowCustomSchema() {
        return allowCustomSchema;
    }

    public void setAllowCustomSchema(boolean allowCustomSchema) {
        this.allowCustomSchema = allowCustomSchema;
    }

    public boolean getAllowCustomSQL() {
        return allowCustomSQL;
    }

    public void setAllowCustomSQL(boolean allowCustomSQL) {
        this.allowCustomSQL = allowCustomSQL;
    }

    public boolean getAllowCustomSQLWithoutSchema() {
        return allowCustomSQLWithoutSchema;
    }

    public void setAllowCustomSQLWithoutSchema(boolean allowCustomSQLWithoutSchema) {
        this.allowCustomSQLWithoutSchema = allowCustomSQLWithoutSchema;
    }

    public boolean getAllowStoredProc() {
        return allowStoredProc;
    }

    public void setAllowStoredProc(boolean allowStoredProc) {
        this.allowStoredProc = allowStoredProc;
    }

    public boolean getAllowRandomSampling() {
        return allowRandomSampling;
    }

    public void setAllowRandomSampling(boolean allowRandomSampling) {
        this.allowRandomSampling = allowRandomSampling;
    }

    public boolean getHasWarehouses() {
        return hasWarehouses;
    }

    public void setHasWarehouses(boolean hasWarehouses) {
        this.hasWarehouses = hasWarehouses;
    }

    public boolean getHasDatabases() {
        return hasDatabases;
    }

    public void setHasDatabases(boolean hasDatabases) {
        this.hasDatabases = hasDatabases;
    }

    public boolean getHasSchemas() {
        return hasSchemas;
    }

    public void setHasSchemas(boolean hasSchemas) {
        this.hasSchemas = hasSchemas;
    }

    public boolean getHasTables() {
        return hasTables;
    }

    public void setHasTables(boolean hasTables) {
        this.hasTables = hasTables;
    }

    public boolean getHasIntegratedAuth() {
        return hasIntegratedAuth;
    }

    public void setHasIntegratedAuth(boolean hasIntegratedAuth) {
        this.hasIntegratedAuth = hasIntegratedAuth;
    }

    public boolean getHasOAuth() {
        return hasOAuth;
    }

    public void setHasOAuth(boolean hasOAuth) {
        this.hasOAuth = hasOAuth;
    }

    public boolean getSupportPrepOut() {
        return supportPrepOut;
    }

    public void setSupportPrepOut(boolean supportPrepOut) {
        this.supportPrepOut = supportPrepOut;
    }

    public boolean getHasFastMetadata() {
        return hasFastMetadata;
    }

    public void setHasFastMetadata(boolean hasFastMetadata) {
        this.hasFastMetadata = hasFastMetadata;
    }

    public boolean getIsExtractBased() {
        return isExtractBased;
    }

    /**
     * The setter and the getter above keep the getX and setX naming, giving getIsExtractBased
     * rather than isExtractBased; tools that expect a different naming for booleans will not pair
     * them.
     */
    public void setIsExtractBased(boolean isExtractBased) {
        this.isExtractBased = isExtractBased;
    }
}

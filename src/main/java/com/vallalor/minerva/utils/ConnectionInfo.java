package com.vallalor.minerva.utils;

import java.util.Map;

/**
 * What a completed connection offers: its name, settings, labels and what may be browsed or asked of it.
 * Boolean getters are named {@code getX}, like their setters.
 */
public class ConnectionInfo {
    private String m_connectionName;
    private Map<String, String> m_connectionSettings;
    private String m_connectionTypeLabel;
    private String m_connectionDescriptionLabel;
    private boolean m_allowCustomDatabase;
    private boolean m_allowCustomSchema;
    private boolean m_allowCustomSQL;
    private boolean m_allowCustomSQLWithoutSchema;
    private boolean m_allowStoredProc;
    private boolean m_allowRandomSampling;
    private boolean m_hasWarehouses;
    private boolean m_hasDatabases;
    private boolean m_hasSchemas;
    private boolean m_hasTables;
    private boolean m_hasIntegratedAuth;
    private boolean m_hasOAuth;
    private boolean m_supportPrepOut;
    private boolean m_hasFastMetadata;
    private boolean m_isExtractBased;

    public String getConnectionName() {
        return m_connectionName;
    }

    public void setConnectionName(String connectionName) {
        m_connectionName = connectionName;
    }

    public Map<String, String> getConnectionSettings() {
        return m_connectionSettings;
    }

    public void setConnectionSettings(Map<String, String> connectionSettings) {
        m_connectionSettings = connectionSettings;
    }

    public String getConnectionTypeLabel() {
        return m_connectionTypeLabel;
    }

    public void setConnectionTypeLabel(String connectionTypeLabel) {
        m_connectionTypeLabel = connectionTypeLabel;
    }

    public String getConnectionDescriptionLabel() {
        return m_connectionDescriptionLabel;
    }

    public void setConnectionDescriptionLabel(String connectionDescriptionLabel) {
        m_connectionDescriptionLabel = connectionDescriptionLabel;
    }

    public boolean getAllowCustomDatabase() {
        return m_allowCustomDatabase;
    }

    public void setAllowCustomDatabase(boolean allowCustomDatabase) {
        m_allowCustomDatabase = allowCustomDatabase;
    }

    public boolean getAllowCustomSchema() {
        return m_allowCustomSchema;
    }

    public void setAllowCustomSchema(boolean allowCustomSchema) {
        m_allowCustomSchema = allowCustomSchema;
    }

    public boolean getAllowCustomSQL() {
        return m_allowCustomSQL;
    }

    public void setAllowCustomSQL(boolean allowCustomSQL) {
        m_allowCustomSQL = allowCustomSQL;
    }

    public boolean getAllowCustomSQLWithoutSchema() {
        return m_allowCustomSQLWithoutSchema;
    }

    public void setAllowCustomSQLWithoutSchema(boolean allowCustomSQLWithoutSchema) {
        m_allowCustomSQLWithoutSchema = allowCustomSQLWithoutSchema;
    }

    public boolean getAllowStoredProc() {
        return m_allowStoredProc;
    }

    public void setAllowStoredProc(boolean allowStoredProc) {
        m_allowStoredProc = allowStoredProc;
    }

    public boolean getAllowRandomSampling() {
        return m_allowRandomSampling;
    }

    public void setAllowRandomSampling(boolean allowRandomSampling) {
        m_allowRandomSampling = allowRandomSampling;
    }

    public boolean getHasWarehouses() {
        return m_hasWarehouses;
    }

    public void setHasWarehouses(boolean hasWarehouses) {
        m_hasWarehouses = hasWarehouses;
    }

    public boolean getHasDatabases() {
        return m_hasDatabases;
    }

    public void setHasDatabases(boolean hasDatabases) {
        m_hasDatabases = hasDatabases;
    }

    public boolean getHasSchemas() {
        return m_hasSchemas;
    }

    public void setHasSchemas(boolean hasSchemas) {
        m_hasSchemas = hasSchemas;
    }

    public boolean getHasTables() {
        return m_hasTables;
    }

    public void setHasTables(boolean hasTables) {
        m_hasTables = hasTables;
    }

    public boolean getHasIntegratedAuth() {
        return m_hasIntegratedAuth;
    }

    public void setHasIntegratedAuth(boolean hasIntegratedAuth) {
        m_hasIntegratedAuth = hasIntegratedAuth;
    }

    public boolean getHasOAuth() {
        return m_hasOAuth;
    }

    public void setHasOAuth(boolean hasOAuth) {
        m_hasOAuth = hasOAuth;
    }

    public boolean getSupportPrepOut() {
        return m_supportPrepOut;
    }

    public void setSupportPrepOut(boolean supportPrepOut) {
        m_supportPrepOut = supportPrepOut;
    }

    public boolean getHasFastMetadata() {
        return m_hasFastMetadata;
    }

    public void setHasFastMetadata(boolean hasFastMetadata) {
        m_hasFastMetadata = hasFastMetadata;
    }

    public boolean getIsExtractBased() {
        return m_isExtractBased;
    }

    public void setIsExtractBased(boolean isExtractBased) {
        m_isExtractBased = isExtractBased;
    }
}

package com.vallalor.loom.vizportal;

import java.util.Map;

/**
 * What a data source is published with: its name, project and description, whether it appends, and the
 * select-into options of its extract ({@code attrExportDbTarget}, {@code sosExtractItemId},
 * {@code attrEncryptionKeyId}, {@code extractSize}).
 */
public class DatasourcePublishParameters {
    private final String m_datasourceName;
    private final String m_projectLuid;
    private final String m_description;
    private final boolean m_append;
    private final Map<String, String> m_selectIntoOptions;

    public DatasourcePublishParameters(String datasourceName, String projectLuid, String description, boolean append,
            Map<String, String> selectIntoOptions) {
        m_datasourceName = datasourceName;
        m_projectLuid = projectLuid;
        m_description = description;
        m_append = append;
        m_selectIntoOptions = selectIntoOptions;
    }

    public String getDatasourceName() {
        return m_datasourceName;
    }

    public String getProjectLuid() {
        return m_projectLuid;
    }

    public String getDescription() {
        return m_description;
    }

    public boolean isAppend() {
        return m_append;
    }

    public Map<String, String> getSelectIntoOptions() {
        return m_selectIntoOptions;
    }
}

package com.vallalor.loom.vizportal;

import java.util.Map;

/**
 * What a data source is published with: its name, project and description, whether it appends, and the
 * select-into options of its extract ({@code attrExportDbTarget}, {@code sosExtractItemId},
 * {@code attrEncryptionKeyId}, {@code extractSize}).
 */
public class DatasourcePublishParameters {
    private final String datasourceName;
    private final String projectLuid;
    private final String description;
    private final boolean append;
    private final Map<String, String> selectIntoOptions;

    public DatasourcePublishParameters(String datasourceName, String projectLuid, String description, boolean append,
            Map<String, String> selectIntoOptions) {
        this.datasourceName = datasourceName;
        this.projectLuid = projectLuid;
        this.description = description;
        this.append = append;
        this.selectIntoOptions = selectIntoOptions;
    }

    public String getDatasourceName() {
        return datasourceName;
    }

    public String getProjectLuid() {
        return projectLuid;
    }

    public String getDescription() {
        return description;
    }

    public boolean isAppend() {
        return append;
    }

    public Map<String, String> getSelectIntoOptions() {
        return selectIntoOptions;
    }
}

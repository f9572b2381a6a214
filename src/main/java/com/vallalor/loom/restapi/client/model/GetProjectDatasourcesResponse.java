/*
 * Holds a JSON response with two string-keyed maps, one to DatasourceInfo under datasources and
 * one to ProjectInfo under projects. Each map has a fluent setter that returns this, a getter and
 * setter, and a put helper that creates a HashMap on first use. equals, hashCode and toString each
 * cover both maps, and no method copies the maps it stores or returns.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class GetProjectDatasourcesResponse {
  @JsonProperty("datasources")
  private Map<String, DatasourceInfo> datasources = null;

  public GetProjectDatasourcesResponse datasources(Map<String, DatasourceInfo> datasources) {
    this.datasources = datasources;
    return this;
  }

  /**
   * Adds one datasource, or replaces the old DatasourceInfo if the key is already present. If a
   * caller passed a map to datasources or setDatasources, the entry is written into that same map.
   */
  public GetProjectDatasourcesResponse putDatasourcesItem(
      String key, DatasourceInfo datasourcesItem) {
    if (this.datasources == null) {
      this.datasources = new HashMap<>();
    }
    this.datasources.put(key, datasourcesItem);
    return this;
  }

  /**
   * Get datasources
   *
   * @return datasources
   */
  @ApiModelProperty(value = "")
  public Map<String, DatasourceInfo> getDatasources() {
    return datasources;
  }

  public void setDatasources(Map<String, DatasourceInfo> datasources) {
    this.datasources = datasources;
  }

  @JsonProperty("projects")
  private Map<String, ProjectInfo> projects = null;

  public GetProjectDatasourcesResponse projects(Map<String, ProjectInfo> projects) {
    this.projects = projects;
    return this;
  }

  /**
   * Same lazy creation and overwrite rule as putDatasourcesItem, applied to the projects map.
   */
  public GetProjectDatasourcesResponse putProjectsItem(String key, ProjectInfo projectsItem) {
    if (this.projects == null) {
      this.projects = new HashMap<>();
    }
    this.projects.put(key, projectsItem);
    return this;
  }

  /**
   * Get projects
   *
   * @return projects
   */
  @ApiModelProperty(value = "")
  public Map<String, ProjectInfo> getProjects() {
    // Returns the live map, so edits through it change this response's equality and hash.
    return projects;
  }

  public void setProjects(Map<String, ProjectInfo> projects) {
    this.projects = projects;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Requires the exact same runtime class; a null map matches only null, so an empty map and a
    // null one are not equal.
    GetProjectDatasourcesResponse getProjectDatasourcesResponse = (GetProjectDatasourcesResponse) o;
    return Objects.equals(this.datasources, getProjectDatasourcesResponse.datasources)
        && Objects.equals(this.projects, getProjectDatasourcesResponse.projects);
  }

  @Override
  public int hashCode() {
    // Hashes the same two maps that equals compares, by content through Map.hashCode, so equal
    // responses share a hash.
    return Objects.hash(datasources, projects);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class GetProjectDatasourcesResponse {\n");

    sb.append("    datasources: ").append(toIndentedString(datasources)).append("\n");
    sb.append("    projects: ").append(toIndentedString(projects)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries two groups of warnings as nested string maps, under the keys connectionWarnings and
 * nodeWarnings. Each outer key maps to an inner map of string pairs. Both maps start null. The
 * put…Item methods create a HashMap on first use and add to it, while the fluent and plain setters
 * replace the whole map by reference. equals, hashCode and toString cover both maps.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * PublishFlowPreCheckWarnings
 */
public class PublishFlowPreCheckWarnings {

  @JsonProperty("connectionWarnings")
  private Map<String, Map<String, String>> connectionWarnings = null;

  @JsonProperty("nodeWarnings")
  private Map<String, Map<String, String>> nodeWarnings = null;

  public PublishFlowPreCheckWarnings connectionWarnings(Map<String, Map<String, String>> connectionWarnings) {
    this.connectionWarnings = connectionWarnings;
    return this;
  }

  /**
   * The map is created on demand, so this works on a fresh object with no prior setter call. A
   * repeated key replaces the earlier inner map rather than merging the two.
   */
  public PublishFlowPreCheckWarnings putConnectionWarningsItem(String key, Map<String, String> connectionWarningsItem) {
    if (this.connectionWarnings == null) {
      this.connectionWarnings = new HashMap<String, Map<String, String>>();
    }
    // If the map came from connectionWarnings(...) or the setter, this writes into the caller's
    // own map object, and it throws if that map does not support put.
    this.connectionWarnings.put(key, connectionWarningsItem);
    return this;
  }

  /**
   *
   *
   * @return connectionWarnings
   **/
  @ApiModelProperty(example = ""    , value = "")
  public Map<String, Map<String, String>> getConnectionWarnings() {
    // This returns the held map itself, so changes made through it show up in this object.
    return connectionWarnings;
  }

  public void setConnectionWarnings(Map<String, Map<String, String>> connectionWarnings) {
    this.connectionWarnings = connectionWarnings;
  }

  public PublishFlowPreCheckWarnings nodeWarnings(Map<String, Map<String, String>> nodeWarnings) {
    this.nodeWarnings = nodeWarnings;
    return this;
  }

  /**
   * This behaves like putConnectionWarningsItem but touches only nodeWarnings. The two maps never
   * share entries.
   */
  public PublishFlowPreCheckWarnings putNodeWarningsItem(String key, Map<String, String> nodeWarningsItem) {
    if (this.nodeWarnings == null) {
      this.nodeWarnings = new HashMap<String, Map<String, String>>();
    }
    this.nodeWarnings.put(key, nodeWarningsItem);
    return this;
  }

  /**
   *
   *
   * @return nodeWarnings
   **/
  @ApiModelProperty(example = ""    , value = "")
  public Map<String, Map<String, String>> getNodeWarnings() {
    return nodeWarnings;
  }

  public void setNodeWarnings(Map<String, Map<String, String>> nodeWarnings) {
    this.nodeWarnings = nodeWarnings;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishFlowPreCheckWarnings publishFlowPreCheckWarnings = (PublishFlowPreCheckWarnings) o;
    // Map equality is by entries, so objects filled through puts in different orders still compare
    // equal.
    return Objects.equals(this.connectionWarnings, publishFlowPreCheckWarnings.connectionWarnings) &&
        Objects.equals(this.nodeWarnings, publishFlowPreCheckWarnings.nodeWarnings);
  }

  @Override
  public int hashCode() {
    return Objects.hash(connectionWarnings, nodeWarnings);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishFlowPreCheckWarnings {\n");

    sb.append("    connectionWarnings: ").append(toIndentedString(connectionWarnings)).append("\n");
    sb.append("    nodeWarnings: ").append(toIndentedString(nodeWarnings)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

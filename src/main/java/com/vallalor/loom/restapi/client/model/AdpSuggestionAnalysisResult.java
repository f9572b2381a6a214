/*
 * Holds three JSON-bound maps from string keys to suggestion lists, on top of the state inherited
 * from AdpAnalysisResult. Each map can be replaced whole through a chained method or a setter, or
 * grown one key at a time through a put method that creates the map on first use. Equality,
 * hashing and text output cover the three maps together with whatever the parent class
 * contributes.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * AdpSuggestionAnalysisResult
 */
public class AdpSuggestionAnalysisResult extends AdpAnalysisResult {
  /**
   * Stays null until it is set or first put into, so an absent map reads back as null rather than
   * as an empty map.
   */
  @JsonProperty("field")
  private Map<String, List<AdpSuggestion>> field = null;

  @JsonProperty("flow")
  private Map<String, List<AdpSuggestion>> flow = null;

  @JsonProperty("node")
  private Map<String, List<AdpSuggestion>> node = null;

  public AdpSuggestionAnalysisResult field(Map<String, List<AdpSuggestion>> field) {
    this.field = field;
    return this;
  }

  /**
   * A HashMap is created only when none is held. Otherwise the entry goes into the map already
   * held, including one a caller passed to field. That caller then sees the new key, and a map
   * that rejects puts throws. A repeated key replaces its old list instead of merging with it.
   */
  public AdpSuggestionAnalysisResult putFieldItem(String key, List<AdpSuggestion> fieldItem) {
    if (this.field == null) {
      this.field = new HashMap<String, List<AdpSuggestion>>();
    }
    this.field.put(key, fieldItem);
    return this;
  }

   /**
   * Get field
   * @return field
  **/
  @ApiModelProperty("")
  public Map<String, List<AdpSuggestion>> getField() {
    // Returns the held map itself, so edits made through it change this object.
    return field;
  }

  public void setField(Map<String, List<AdpSuggestion>> field) {
    this.field = field;
  }

  public AdpSuggestionAnalysisResult flow(Map<String, List<AdpSuggestion>> flow) {
    this.flow = flow;
    return this;
  }

  public AdpSuggestionAnalysisResult putFlowItem(String key, List<AdpSuggestion> flowItem) {
    if (this.flow == null) {
      this.flow = new HashMap<String, List<AdpSuggestion>>();
    }
    this.flow.put(key, flowItem);
    return this;
  }

   /**
   * Get flow
   * @return flow
  **/
  @ApiModelProperty("")
  public Map<String, List<AdpSuggestion>> getFlow() {
    return flow;
  }

  public void setFlow(Map<String, List<AdpSuggestion>> flow) {
    this.flow = flow;
  }

  public AdpSuggestionAnalysisResult node(Map<String, List<AdpSuggestion>> node) {
    this.node = node;
    return this;
  }

  public AdpSuggestionAnalysisResult putNodeItem(String key, List<AdpSuggestion> nodeItem) {
    if (this.node == null) {
      this.node = new HashMap<String, List<AdpSuggestion>>();
    }
    this.node.put(key, nodeItem);
    return this;
  }

   /**
   * Get node
   * @return node
  **/
  @ApiModelProperty("")
  public Map<String, List<AdpSuggestion>> getNode() {
    return node;
  }

  public void setNode(Map<String, List<AdpSuggestion>> node) {
    this.node = node;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass rather than instanceof means a subclass instance is never equal,
    // even with identical maps.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdpSuggestionAnalysisResult adpSuggestionAnalysisResult = (AdpSuggestionAnalysisResult) o;
    // Maps match by entries and each list by element order. The inherited state must also match
    // through super.equals.
    return Objects.equals(this.field, adpSuggestionAnalysisResult.field) &&
        Objects.equals(this.flow, adpSuggestionAnalysisResult.flow) &&
        Objects.equals(this.node, adpSuggestionAnalysisResult.node) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Including super.hashCode keeps the hash consistent with equals, which also consults the
    // parent.
    return Objects.hash(field, flow, node, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdpSuggestionAnalysisResult {\n");
    // The parent's text is indented so its line breaks nest inside this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    field: ").append(toIndentedString(field)).append("\n");
    sb.append("    flow: ").append(toIndentedString(flow)).append("\n");
    sb.append("    node: ").append(toIndentedString(node)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null map prints as the word null instead of failing inside toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

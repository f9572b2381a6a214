/*
 * Holds flow metadata exchanged as JSON: a list of IntermediateField entries and a map from string
 * keys to FlowNodeMetadata. Each property has a fluent setter that returns this, a getter and
 * setter, and an add or put helper that creates the container on first use. equals, hashCode and
 * toString each cover both properties, and collections are stored and returned by reference.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FullFlowMetadata {
  @JsonProperty("intermediateFields")
  private List<IntermediateField> intermediateFields = null;

  public FullFlowMetadata intermediateFields(List<IntermediateField> intermediateFields) {
    this.intermediateFields = intermediateFields;
    return this;
  }

  /**
   * Creates an ArrayList only while the list is null, then appends. If a list was set through
   * intermediateFields or setIntermediateFields, the item goes into that caller's list.
   */
  public FullFlowMetadata addIntermediateFieldsItem(IntermediateField intermediateFieldsItem) {
    if (this.intermediateFields == null) {
      this.intermediateFields = new ArrayList<>();
    }
    this.intermediateFields.add(intermediateFieldsItem);
    return this;
  }

  /**
   * Get intermediateFields
   *
   * @return intermediateFields
   */
  @ApiModelProperty(value = "")
  public List<IntermediateField> getIntermediateFields() {
    return intermediateFields;
  }

  public void setIntermediateFields(List<IntermediateField> intermediateFields) {
    this.intermediateFields = intermediateFields;
  }

  @JsonProperty("nodeToSchema")
  private Map<String, FlowNodeMetadata> nodeToSchema = null;

  public FullFlowMetadata nodeToSchema(Map<String, FlowNodeMetadata> nodeToSchema) {
    this.nodeToSchema = nodeToSchema;
    return this;
  }

  /**
   * Creates a HashMap on first use; a repeated key replaces the earlier FlowNodeMetadata.
   */
  public FullFlowMetadata putNodeToSchemaItem(String key, FlowNodeMetadata nodeToSchemaItem) {
    if (this.nodeToSchema == null) {
      this.nodeToSchema = new HashMap<>();
    }
    this.nodeToSchema.put(key, nodeToSchemaItem);
    return this;
  }

  /**
   * Get nodeToSchema
   *
   * @return nodeToSchema
   */
  @ApiModelProperty(value = "")
  public Map<String, FlowNodeMetadata> getNodeToSchema() {
    // Returns the stored map itself, so edits through it change this object's equality and hash.
    return nodeToSchema;
  }

  public void setNodeToSchema(Map<String, FlowNodeMetadata> nodeToSchema) {
    this.nodeToSchema = nodeToSchema;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FullFlowMetadata fullFlowMetadata = (FullFlowMetadata) o;
    // A null container and an empty one are not equal here, so a list left null does not match an
    // empty list.
    return Objects.equals(this.intermediateFields, fullFlowMetadata.intermediateFields)
        && Objects.equals(this.nodeToSchema, fullFlowMetadata.nodeToSchema);
  }

  @Override
  public int hashCode() {
    // Uses exactly the two fields that equals compares, so equal objects hash alike.
    return Objects.hash(intermediateFields, nodeToSchema);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FullFlowMetadata {\n");

    sb.append("    intermediateFields: ").append(toIndentedString(intermediateFields)).append("\n");
    sb.append("    nodeToSchema: ").append(toIndentedString(nodeToSchema)).append("\n");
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

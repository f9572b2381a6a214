/*
 * Holds per-node metadata for a flow as JSON: a list of field names, a hash string, an implied
 * expression, and five maps keyed by string. Three of those maps share one shape, string to list
 * of integers, one maps strings to strings, and one maps strings to EndpointMetadata objects.
 * Fluent methods return this for chaining, the add and put helpers lazily create an ArrayList or
 * HashMap on first use, and plain setters replace whole collections. equals, hashCode and toString
 * each read all eight fields, so a new field must be added to each of them.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FlowNodeMetadata   {
  @JsonProperty("fieldDependencies")
  private List<String> fieldDependencies = null;

  @JsonProperty("hash")
  private String hash = null;

  @JsonProperty("impliedExpression")
  private String impliedExpression = null;

  @JsonProperty("impliedAttributes")
  private Map<String, String> impliedAttributes = null;

  @JsonProperty("outputIntermediateFields")
  private Map<String, List<Integer>> outputIntermediateFields = null;

  @JsonProperty("previous")
  private Map<String, EndpointMetadata> previous = null;

  @JsonProperty("selectionDependentOutputFields")
  private Map<String, List<Integer>> selectionDependentOutputFields = null;

  @JsonProperty("unchangedFields")
  private Map<String, List<Integer>> unchangedFields = null;

  public FlowNodeMetadata fieldDependencies(List<String> fieldDependencies) {
    this.fieldDependencies = fieldDependencies;
    return this;
  }

  public FlowNodeMetadata addFieldDependenciesItem(String fieldDependenciesItem) {
    // Creating the list here lets callers add names one by one without setting the list first; a
    // list passed in earlier that rejects add makes the next line throw instead.
    if (this.fieldDependencies == null) {
      this.fieldDependencies = new ArrayList<String>();
    }
    // Duplicate and null names are appended as they come, in call order.
    this.fieldDependencies.add(fieldDependenciesItem);
    return this;
  }

   /**
   * Get fieldDependencies
   * @return fieldDependencies
  **/
  @ApiModelProperty(value = "")
  public List<String> getFieldDependencies() {
    return fieldDependencies;
  }

  public void setFieldDependencies(List<String> fieldDependencies) {
    this.fieldDependencies = fieldDependencies;
  }

  public FlowNodeMetadata hash(String hash) {
    this.hash = hash;
    return this;
  }

   /**
   * Get hash
   * @return hash
  **/
  @ApiModelProperty(value = "")
  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public FlowNodeMetadata impliedExpression(String impliedExpression) {
    this.impliedExpression = impliedExpression;
    return this;
  }

   /**
   * Get impliedExpression
   * @return impliedExpression
  **/
  @ApiModelProperty(value = "")
  public String getImpliedExpression() {
    return impliedExpression;
  }

  public void setImpliedExpression(String impliedExpression) {
    this.impliedExpression = impliedExpression;
  }

  public FlowNodeMetadata impliedAttributes(Map<String, String> impliedAttributes) {
    this.impliedAttributes = impliedAttributes;
    return this;
  }

  public FlowNodeMetadata putImpliedAttributesItem(String key, String impliedAttributesItem) {
    // When created here the map is a HashMap, so the order of its entries, and of their text in
    // toString, is not defined.
    if (this.impliedAttributes == null) {
      this.impliedAttributes = new HashMap<String, String>();
    }
    // An existing key has its value replaced, not merged; the old value is dropped.
    this.impliedAttributes.put(key, impliedAttributesItem);
    return this;
  }

   /**
   * Get impliedAttributes
   * @return impliedAttributes
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getImpliedAttributes() {
    return impliedAttributes;
  }

  public void setImpliedAttributes(Map<String, String> impliedAttributes) {
    this.impliedAttributes = impliedAttributes;
  }

  public FlowNodeMetadata outputIntermediateFields(Map<String, List<Integer>> outputIntermediateFields) {
    this.outputIntermediateFields = outputIntermediateFields;
    return this;
  }

  public FlowNodeMetadata putOutputIntermediateFieldsItem(String key, List<Integer> outputIntermediateFieldsItem) {
    // Lazy creation matches the other put helpers, so the first putOutputIntermediateFieldsItem
    // works on a fresh object.
    if (this.outputIntermediateFields == null) {
      this.outputIntermediateFields = new HashMap<String, List<Integer>>();
    }
    // The integer list is stored whole and by reference; adding one integer under an existing key
    // means changing the list returned by getOutputIntermediateFields, which only works if that
    // list is mutable.
    this.outputIntermediateFields.put(key, outputIntermediateFieldsItem);
    return this;
  }

   /**
   * Get outputIntermediateFields
   * @return outputIntermediateFields
  **/
  @ApiModelProperty(value = "")
  public Map<String, List<Integer>> getOutputIntermediateFields() {
    return outputIntermediateFields;
  }

  public void setOutputIntermediateFields(Map<String, List<Integer>> outputIntermediateFields) {
    this.outputIntermediateFields = outputIntermediateFields;
  }

  public FlowNodeMetadata previous(Map<String, EndpointMetadata> previous) {
    // Replaces the whole map by reference, dropping any entries added earlier through
    // putPreviousItem.
    this.previous = previous;
    return this;
  }

  public FlowNodeMetadata putPreviousItem(String key, EndpointMetadata previousItem) {
    // A map created here is a HashMap, which accepts a null key and null values, so
    // putPreviousItem with nulls succeeds.
    if (this.previous == null) {
      this.previous = new HashMap<String, EndpointMetadata>();
    }
    this.previous.put(key, previousItem);
    return this;
  }

   /**
   * Get previous
   * @return previous
  **/
  @ApiModelProperty(value = "")
  public Map<String, EndpointMetadata> getPrevious() {
    return previous;
  }

  public void setPrevious(Map<String, EndpointMetadata> previous) {
    this.previous = previous;
  }

  public FlowNodeMetadata selectionDependentOutputFields(Map<String, List<Integer>> selectionDependentOutputFields) {
    this.selectionDependentOutputFields = selectionDependentOutputFields;
    return this;
  }

  public FlowNodeMetadata putSelectionDependentOutputFieldsItem(String key, List<Integer> selectionDependentOutputFieldsItem) {
    if (this.selectionDependentOutputFields == null) {
      this.selectionDependentOutputFields = new HashMap<String, List<Integer>>();
    }
    this.selectionDependentOutputFields.put(key, selectionDependentOutputFieldsItem);
    return this;
  }

   /**
   * Get selectionDependentOutputFields
   * @return selectionDependentOutputFields
  **/
  @ApiModelProperty(value = "")
  public Map<String, List<Integer>> getSelectionDependentOutputFields() {
    // Returns the live map; edits made through it change this object's equality and hash code.
    return selectionDependentOutputFields;
  }

  public void setSelectionDependentOutputFields(Map<String, List<Integer>> selectionDependentOutputFields) {
    this.selectionDependentOutputFields = selectionDependentOutputFields;
  }

  public FlowNodeMetadata unchangedFields(Map<String, List<Integer>> unchangedFields) {
    this.unchangedFields = unchangedFields;
    return this;
  }

  public FlowNodeMetadata putUnchangedFieldsItem(String key, List<Integer> unchangedFieldsItem) {
    if (this.unchangedFields == null) {
      this.unchangedFields = new HashMap<String, List<Integer>>();
    }
    this.unchangedFields.put(key, unchangedFieldsItem);
    return this;
  }

   /**
   * Get unchangedFields
   * @return unchangedFields
  **/
  @ApiModelProperty(value = "")
  public Map<String, List<Integer>> getUnchangedFields() {
    return unchangedFields;
  }

  public void setUnchangedFields(Map<String, List<Integer>> unchangedFields) {
    this.unchangedFields = unchangedFields;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means a subclass instance never equals a plain
    // FlowNodeMetadata.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowNodeMetadata flowNodeMetadata = (FlowNodeMetadata) o;
    // Map fields compare by their entries regardless of insertion order, while fieldDependencies
    // compares in list order, and inner integer lists compare element by element.
    return Objects.equals(this.fieldDependencies, flowNodeMetadata.fieldDependencies) &&
        Objects.equals(this.hash, flowNodeMetadata.hash) &&
        Objects.equals(this.impliedExpression, flowNodeMetadata.impliedExpression) &&
        Objects.equals(this.impliedAttributes, flowNodeMetadata.impliedAttributes) &&
        Objects.equals(this.outputIntermediateFields, flowNodeMetadata.outputIntermediateFields) &&
        Objects.equals(this.previous, flowNodeMetadata.previous) &&
        Objects.equals(this.selectionDependentOutputFields, flowNodeMetadata.selectionDependentOutputFields) &&
        Objects.equals(this.unchangedFields, flowNodeMetadata.unchangedFields);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields equals compares, so equal objects hash alike; mutating any
    // collection after storing this object in a hash-based set leaves it unreachable there.
    return Objects.hash(fieldDependencies, hash, impliedExpression, impliedAttributes, outputIntermediateFields, previous, selectionDependentOutputFields, unchangedFields);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowNodeMetadata {\n");
    
    // Lists and maps print through their own toString on one line, so the indent step only changes
    // output when a contained value's text holds line breaks.
    sb.append("    fieldDependencies: ").append(toIndentedString(fieldDependencies)).append("\n");
    sb.append("    hash: ").append(toIndentedString(hash)).append("\n");
    sb.append("    impliedExpression: ").append(toIndentedString(impliedExpression)).append("\n");
    sb.append("    impliedAttributes: ").append(toIndentedString(impliedAttributes)).append("\n");
    sb.append("    outputIntermediateFields: ").append(toIndentedString(outputIntermediateFields)).append("\n");
    sb.append("    previous: ").append(toIndentedString(previous)).append("\n");
    sb.append("    selectionDependentOutputFields: ").append(toIndentedString(selectionDependentOutputFields)).append("\n");
    sb.append("    unchangedFields: ").append(toIndentedString(unchangedFields)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after each line break, leaving the first line alone because it already
    // follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}

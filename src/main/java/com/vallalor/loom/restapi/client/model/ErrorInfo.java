/*
 * Groups errors under three properties: executedNodeErrors and nodeErrors each map a String key to
 * a list of NodeError, and generalErrors is a list of Error. All three start as null. The put and
 * add methods create a HashMap or an ArrayList the first time they are called. Fluent methods and
 * setters replace a whole collection with the caller's object. equals, hashCode and toString cover
 * all three collections.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ErrorInfo  {
  
  /**
   * Null until it is set or until the first putExecutedNodeErrorsItem call, so callers must handle
   * a null map.
   */
  @JsonProperty("executedNodeErrors")
  private Map<String, List<NodeError>> executedNodeErrors = null;

  @JsonProperty("generalErrors")
  private List<Error> generalErrors = null;

  @JsonProperty("nodeErrors")
  private Map<String, List<NodeError>> nodeErrors = null;

  public ErrorInfo executedNodeErrors(Map<String, List<NodeError>> executedNodeErrors) {
    this.executedNodeErrors = executedNodeErrors;
    return this;
  }

  /**
   * HashMap.put replaces the list already stored for that key, so putExecutedNodeErrorsItem("n1",
   * [a]) followed by ("n1", [b]) leaves only [b].
   */
  public ErrorInfo putExecutedNodeErrorsItem(String key, List<NodeError> executedNodeErrorsItem) {
    if (this.executedNodeErrors == null) {
      this.executedNodeErrors = new HashMap<String, List<NodeError>>();
    }
    this.executedNodeErrors.put(key, executedNodeErrorsItem);
    return this;
  }

   /**
   * Get executedNodeErrors
   * @return executedNodeErrors
  **/
  @ApiModelProperty(value = "")
  public Map<String, List<NodeError>> getExecutedNodeErrors() {
    return executedNodeErrors;
  }

  public void setExecutedNodeErrors(Map<String, List<NodeError>> executedNodeErrors) {
    this.executedNodeErrors = executedNodeErrors;
  }

  public ErrorInfo generalErrors(List<Error> generalErrors) {
    this.generalErrors = generalErrors;
    return this;
  }

  /**
   * Creates the list on first use and then appends, keeping the order of the calls.
   */
  public ErrorInfo addGeneralErrorsItem(Error generalErrorsItem) {
    if (this.generalErrors == null) {
      this.generalErrors = new ArrayList<Error>();
    }
    this.generalErrors.add(generalErrorsItem);
    return this;
  }

   /**
   * Get generalErrors
   * @return generalErrors
  **/
  @ApiModelProperty(value = "")
  public List<Error> getGeneralErrors() {
    return generalErrors;
  }

  public void setGeneralErrors(List<Error> generalErrors) {
    this.generalErrors = generalErrors;
  }

  public ErrorInfo nodeErrors(Map<String, List<NodeError>> nodeErrors) {
    this.nodeErrors = nodeErrors;
    return this;
  }

  /**
   * Same create-then-put rule as putExecutedNodeErrorsItem: the map is created on the first call,
   * and a repeated key replaces its earlier list.
   */
  public ErrorInfo putNodeErrorsItem(String key, List<NodeError> nodeErrorsItem) {
    if (this.nodeErrors == null) {
      this.nodeErrors = new HashMap<String, List<NodeError>>();
    }
    this.nodeErrors.put(key, nodeErrorsItem);
    return this;
  }

   /**
   * Get nodeErrors
   * @return nodeErrors
  **/
  @ApiModelProperty(value = "")
  public Map<String, List<NodeError>> getNodeErrors() {
    return nodeErrors;
  }

  public void setNodeErrors(Map<String, List<NodeError>> nodeErrors) {
    this.nodeErrors = nodeErrors;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorInfo errorInfo = (ErrorInfo) o;
    // Map equality ignores insertion order but needs the same keys with equal lists. A null map
    // and an empty map are unequal.
    return Objects.equals(this.executedNodeErrors, errorInfo.executedNodeErrors) &&
        Objects.equals(this.generalErrors, errorInfo.generalErrors) &&
        Objects.equals(this.nodeErrors, errorInfo.nodeErrors);
  }

  @Override
  public int hashCode() {
    return Objects.hash(executedNodeErrors, generalErrors, nodeErrors);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorInfo {\n");
    
    // HashMap iteration order is unspecified, so the order of keys in this text can differ between
    // runs or map sizes.
    sb.append("    executedNodeErrors: ").append(toIndentedString(executedNodeErrors)).append("\n");
    sb.append("    generalErrors: ").append(toIndentedString(generalErrors)).append("\n");
    sb.append("    nodeErrors: ").append(toIndentedString(nodeErrors)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

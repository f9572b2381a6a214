/*
 * Carries a request to connect, naming a connection id, a map of string attributes and a parameter
 * scope, with each field mapped to a JSON property by Jackson. Fields are filled by chained fluent
 * methods, plain setters or putConnectionAttributesItem, and equals, hashCode and toString all
 * compare or print the same three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ConnectRequest {
  @JsonProperty("connectionId")
  private String connectionId;

  /**
   * Null until a map is set or the first attribute is put, so readers of getConnectionAttributes
   * must handle null as well as an empty map.
   */
  @JsonProperty("connectionAttributes")
  private Map<String, String> connectionAttributes = null;

  @JsonProperty("parameterScope")
  private ParameterScope parameterScope = null;

  public ConnectRequest connectionId(String connectionId) {
    this.connectionId = connectionId;
    return this;
  }

  @ApiModelProperty("")
  public String getConnectionId() {
    return connectionId;
  }

  public void setConnectionId(String connectionId) {
    this.connectionId = connectionId;
  }

  /**
   * Keeps a reference to the caller's map, not a copy; later puts go into that same map.
   */
  public ConnectRequest connectionAttributes(Map<String, String> connectionAttributes) {
    this.connectionAttributes = connectionAttributes;
    return this;
  }

  /**
   * Lazily creates a HashMap on the first put; putting an existing key replaces its value, so
   * putting host twice keeps only the second value.
   */
  public ConnectRequest putConnectionAttributesItem(String key, String connectionAttributesItem) {
    if (this.connectionAttributes == null) {
      this.connectionAttributes = new HashMap<>();
    }
    this.connectionAttributes.put(key, connectionAttributesItem);
    return this;
  }

  @ApiModelProperty("")
  public Map<String, String> getConnectionAttributes() {
    return connectionAttributes;
  }

  public void setConnectionAttributes(Map<String, String> connectionAttributes) {
    this.connectionAttributes = connectionAttributes;
  }

  public ConnectRequest parameterScope(ParameterScope parameterScope) {
    this.parameterScope = parameterScope;
    return this;
  }

  @ApiModelProperty("")
  public ParameterScope getParameterScope() {
    return parameterScope;
  }

  public void setParameterScope(ParameterScope parameterScope) {
    this.parameterScope = parameterScope;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Only objects of exactly this class can be equal, and the attribute maps compare by their
    // entries, not by map type or insertion order.
    ConnectRequest connectRequest = (ConnectRequest) o;
    return Objects.equals(this.connectionId, connectRequest.connectionId) &&
        Objects.equals(this.connectionAttributes, connectRequest.connectionAttributes) &&
        Objects.equals(this.parameterScope, connectRequest.parameterScope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(connectionId, connectionAttributes, parameterScope);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectRequest {\n");

    sb.append("    connectionId: ").append(toIndentedString(connectionId)).append("\n");
    // The map prints through its own toString, such as {a=b}, with any newlines in it indented by
    // toIndentedString.
    sb.append("    connectionAttributes: ").append(toIndentedString(connectionAttributes)).append("\n");
    sb.append("    parameterScope: ").append(toIndentedString(parameterScope)).append("\n");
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

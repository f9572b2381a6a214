/*
 * Describes a request to list fields, made of a map of connection attributes, a Relation and a
 * ParameterScope, each mapped to a JSON key. The map can be given whole or built entry by entry;
 * the put method creates a HashMap when none exists. equals, hashCode and toString are all based
 * on the three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class ListFieldsRequest {
  @JsonProperty("connectionAttributes")
  private Map<String, String> connectionAttributes = null;

  @JsonProperty("relation")
  private Relation relation = null;

  @JsonProperty("parameterScope")
  private ParameterScope parameterScope = null;

  /**
   * Keeps the caller's map itself rather than a copy, so entries added later by
   * putConnectionAttributesItem go into that same map.
   */
  public ListFieldsRequest connectionAttributes(Map<String, String> connectionAttributes) {
    this.connectionAttributes = connectionAttributes;
    return this;
  }

  public ListFieldsRequest putConnectionAttributesItem(String key, String
      connectionAttributesItem) {
    // The map is made only on the first put. A second put with the same key replaces the earlier
    // value, so putting ("host","a") then ("host","b") leaves host mapped to b. As a HashMap, it
    // keeps no entry order.
    if (this.connectionAttributes == null) {
      this.connectionAttributes = new HashMap<String, String>();
    }
    this.connectionAttributes.put(key, connectionAttributesItem);
    return this;
  }

  /**
   * Get connectionAttributes
   *
   * @return connectionAttributes
   **/
  @ApiModelProperty(value = "")
  public Map<String, String> getConnectionAttributes() {
    return connectionAttributes;
  }

  public void setConnectionAttributes(Map<String, String> connectionAttributes) {
    this.connectionAttributes = connectionAttributes;
  }

  public ListFieldsRequest relation(Relation relation) {
    this.relation = relation;
    return this;
  }

  /**
   * Get relation
   *
   * @return relation
   **/
  @ApiModelProperty(value = "")
  public Relation getRelation() {
    return relation;
  }

  public void setRelation(Relation relation) {
    this.relation = relation;
  }

  public ListFieldsRequest parameterScope(ParameterScope parameterScope) {
    this.parameterScope = parameterScope;
    return this;
  }

  /**
   * Get parameterScope
   *
   * @return parameterScope
   **/
  @ApiModelProperty(value = "")
  public ParameterScope getParameterScope() {
    return parameterScope;
  }

  public void setParameterScope(ParameterScope parameterScope) {
    this.parameterScope = parameterScope;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListFieldsRequest listFieldsRequest = (ListFieldsRequest) o;
    // Map equality compares entries, not insertion order, so maps built in different orders but
    // holding the same pairs make the requests equal.
    return Objects.equals(this.connectionAttributes, listFieldsRequest.connectionAttributes) &&
        Objects.equals(this.relation, listFieldsRequest.relation) &&
        Objects.equals(this.parameterScope, listFieldsRequest.parameterScope);
  }

  @Override
  public int hashCode() {
    return Objects.hash(connectionAttributes, relation, parameterScope);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ListFieldsRequest {\n");
    // The map's own toString supplies the entries, in whatever order the map iterates them.
    sb.append("    connectionAttributes: ").append(toIndentedString(connectionAttributes)).append("\n");
    sb.append("    relation: ").append(toIndentedString(relation)).append("\n");
    sb.append("    parameterScope: ").append(toIndentedString(parameterScope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Maps field names to integer ordinals and carries a minimum and maximum ordinal alongside, read
 * and written as JSON through Jackson. The map can be set whole or filled entry by entry, which
 * creates a HashMap on the first put. minOrdinal and maxOrdinal are stored as given: nothing here
 * derives them from the map or checks that the map's values fall between them. equals, hashCode
 * and toString cover the same three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Ordinal information for fields.
 */
public class FieldOrder {
  /**
   * Held by reference, so the map passed in and the one getFieldOrdinals returns are the same
   * object.
   */
  @JsonProperty("fieldOrdinals")
  private Map<String, Integer> fieldOrdinals = null;

  @JsonProperty("minOrdinal")
  private Integer minOrdinal;

  @JsonProperty("maxOrdinal")
  private Integer maxOrdinal;

  public FieldOrder fieldOrdinals(Map<String, Integer> fieldOrdinals) {
    this.fieldOrdinals = fieldOrdinals;
    return this;
  }

  /**
   * A repeated name overwrites its ordinal: putFieldOrdinalsItem("a", 1) then
   * putFieldOrdinalsItem("a", 4) leaves a mapped to 4, while two different names may share one
   * ordinal.
   */
  public FieldOrder putFieldOrdinalsItem(String key, Integer fieldOrdinalsItem) {
    if (this.fieldOrdinals == null) {
      this.fieldOrdinals = new HashMap<>();
    }
    this.fieldOrdinals.put(key, fieldOrdinalsItem);
    return this;
  }

   /**
   * Get fieldOrdinals
   * @return fieldOrdinals
  **/
  @ApiModelProperty("")
  public Map<String, Integer> getFieldOrdinals() {
    return fieldOrdinals;
  }

  public void setFieldOrdinals(Map<String, Integer> fieldOrdinals) {
    this.fieldOrdinals = fieldOrdinals;
  }

  public FieldOrder minOrdinal(Integer minOrdinal) {
    this.minOrdinal = minOrdinal;
    return this;
  }

   /**
   * Get minOrdinal
   * @return minOrdinal
  **/
  @ApiModelProperty("")
  public Integer getMinOrdinal() {
    return minOrdinal;
  }

  public void setMinOrdinal(Integer minOrdinal) {
    this.minOrdinal = minOrdinal;
  }

  public FieldOrder maxOrdinal(Integer maxOrdinal) {
    this.maxOrdinal = maxOrdinal;
    return this;
  }

   /**
   * Get maxOrdinal
   * @return maxOrdinal
  **/
  @ApiModelProperty("")
  public Integer getMaxOrdinal() {
    return maxOrdinal;
  }

  public void setMaxOrdinal(Integer maxOrdinal) {
    this.maxOrdinal = maxOrdinal;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FieldOrder fieldOrder = (FieldOrder) o;
    // The map compares by entries regardless of insertion order; min and max compare null-safely,
    // so two unset bounds match.
    return Objects.equals(this.fieldOrdinals, fieldOrder.fieldOrdinals) &&
        Objects.equals(this.minOrdinal, fieldOrder.minOrdinal) &&
        Objects.equals(this.maxOrdinal, fieldOrder.maxOrdinal);
  }

  @Override
  public int hashCode() {
    // Same three fields as equals, so a change to the shared map changes the hash of an object
    // already stored in a hash-based collection.
    return Objects.hash(fieldOrdinals, minOrdinal, maxOrdinal);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FieldOrder {\n");
    
    sb.append("    fieldOrdinals: ").append(toIndentedString(fieldOrdinals)).append("\n");
    sb.append("    minOrdinal: ").append(toIndentedString(minOrdinal)).append("\n");
    sb.append("    maxOrdinal: ").append(toIndentedString(maxOrdinal)).append("\n");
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
    // Indents each line after the first by four spaces and prints null as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}

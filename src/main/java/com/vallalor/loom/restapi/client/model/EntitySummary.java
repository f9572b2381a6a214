/*
 * Describes one named entity with an optional list of associated node ids, a random-sampling flag
 * and a row limit, each bound to a JSON key of the same name. Every field starts as null. The list
 * is created only when the first id is added, so "never set" (null) stays distinct from "set but
 * empty". The flag and the limit use boxed types for the same reason. equals, hashCode and
 * toString cover all four fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EntitySummary  {
  
  /**
   * Starts as null, not as an empty list, so getAssociatedNodeIds can return null. equals also
   * treats a null list and an empty list as different.
   */
  @JsonProperty("associatedNodeIds")
  private List<String> associatedNodeIds = null;

  @JsonProperty("name")
  private String name;

  /**
   * A Boolean with three states: null means unset, which is distinct from false.
   */
  @JsonProperty("randomSampling")
  private Boolean randomSampling;

  /**
   * Boxed, so it may be null. Unboxing the result of getRowLimit into a long while it is null
   * throws a NullPointerException.
   */
  @JsonProperty("rowLimit")
  private Long rowLimit;

  /**
   * Stores the caller's list object itself. Passing null returns the field to its unset state.
   */
  public EntitySummary associatedNodeIds(List<String> associatedNodeIds) {
    this.associatedNodeIds = associatedNodeIds;
    return this;
  }

  /**
   * Creates the list on first use. For example, adding "x" to a fresh instance gives ["x"], and
   * then adding "y" gives ["x", "y"].
   */
  public EntitySummary addAssociatedNodeIdsItem(String associatedNodeIdsItem) {
    if (this.associatedNodeIds == null) {
      this.associatedNodeIds = new ArrayList<String>();
    }
    this.associatedNodeIds.add(associatedNodeIdsItem);
    return this;
  }

   /**
   * Get associatedNodeIds
   * @return associatedNodeIds
  **/
  @ApiModelProperty(value = "")
  public List<String> getAssociatedNodeIds() {
    return associatedNodeIds;
  }

  public void setAssociatedNodeIds(List<String> associatedNodeIds) {
    this.associatedNodeIds = associatedNodeIds;
  }

  public EntitySummary name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public EntitySummary randomSampling(Boolean randomSampling) {
    this.randomSampling = randomSampling;
    return this;
  }

   /**
   * Get randomSampling
   * @return randomSampling
  **/
  @ApiModelProperty(value = "")
  public Boolean getRandomSampling() {
    return randomSampling;
  }

  public void setRandomSampling(Boolean randomSampling) {
    this.randomSampling = randomSampling;
  }

  public EntitySummary rowLimit(Long rowLimit) {
    this.rowLimit = rowLimit;
    return this;
  }

   /**
   * Get rowLimit
   * @return rowLimit
  **/
  @ApiModelProperty(value = "")
  public Long getRowLimit() {
    return rowLimit;
  }

  public void setRowLimit(Long rowLimit) {
    this.rowLimit = rowLimit;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EntitySummary entitySummary = (EntitySummary) o;
    // All four fields must match, and list comparison follows element order.
    return Objects.equals(this.associatedNodeIds, entitySummary.associatedNodeIds) &&
        Objects.equals(this.name, entitySummary.name) &&
        Objects.equals(this.randomSampling, entitySummary.randomSampling) &&
        Objects.equals(this.rowLimit, entitySummary.rowLimit);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so instances that are equal hash alike.
    return Objects.hash(associatedNodeIds, name, randomSampling, rowLimit);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EntitySummary {\n");
    
    sb.append("    associatedNodeIds: ").append(toIndentedString(associatedNodeIds)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    randomSampling: ").append(toIndentedString(randomSampling)).append("\n");
    sb.append("    rowLimit: ").append(toIndentedString(rowLimit)).append("\n");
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

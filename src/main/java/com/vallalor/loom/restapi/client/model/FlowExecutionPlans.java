/*
 * Holds a JSON-bound description of a flow's execution plans: two lists of summaries, two lists of
 * integer lists, and an optimized and an unoptimized plan summary. Jackson maps each field to the
 * JSON key named in its @JsonProperty. Every field starts null, so a missing key stays distinct
 * from an empty one. Callers fill the object through plain setters or through fluent methods that
 * return this for chaining, and the add*Item methods create the backing ArrayList on first use.
 * equals, hashCode and toString all read the same six fields, so a field added later must be added
 * to all three.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FlowExecutionPlans   {
  @JsonProperty("entities")
  private List<EntitySummary> entities = null;

  @JsonProperty("entityPredecessors")
  private List<List<Integer>> entityPredecessors = null;

  @JsonProperty("executionPlan")
  private ExecutionPlanSummary executionPlan = null;

  @JsonProperty("executionUnitPredecessors")
  private List<List<Integer>> executionUnitPredecessors = null;

  @JsonProperty("executionUnits")
  private List<ExecutionUnitSummary> executionUnits = null;

  @JsonProperty("unoptimizedExecutionPlan")
  private ExecutionPlanSummary unoptimizedExecutionPlan = null;

  public FlowExecutionPlans entities(List<EntitySummary> entities) {
    // Stores the caller's list reference without copying, so later changes to that list show
    // through this object; passing null clears the field and the next add call starts a fresh
    // list.
    this.entities = entities;
    return this;
  }

  public FlowExecutionPlans addEntitiesItem(EntitySummary entitiesItem) {
    // Lazy creation lets callers start adding without calling a setter first; if the field already
    // holds a list that rejects add, such as one from List.of, the add below throws
    // UnsupportedOperationException instead.
    if (this.entities == null) {
      this.entities = new ArrayList<EntitySummary>();
    }
    // Duplicates and null items are appended as they come, and ArrayList keeps insertion order,
    // which equals later relies on.
    this.entities.add(entitiesItem);
    return this;
  }

   /**
   * Get entities
   * @return entities
  **/
  @ApiModelProperty(value = "")
  public List<EntitySummary> getEntities() {
    // Returns the live list, not a copy, so mutating it changes this object's equality and hash
    // code.
    return entities;
  }

  public void setEntities(List<EntitySummary> entities) {
    this.entities = entities;
  }

  public FlowExecutionPlans entityPredecessors(List<List<Integer>> entityPredecessors) {
    this.entityPredecessors = entityPredecessors;
    return this;
  }

  public FlowExecutionPlans addEntityPredecessorsItem(List<Integer> entityPredecessorsItem) {
    if (this.entityPredecessors == null) {
      this.entityPredecessors = new ArrayList<List<Integer>>();
    }
    // The inner list is kept by reference, so editing it after this call also edits the contents
    // held here.
    this.entityPredecessors.add(entityPredecessorsItem);
    return this;
  }

   /**
   * Get entityPredecessors
   * @return entityPredecessors
  **/
  @ApiModelProperty(value = "")
  public List<List<Integer>> getEntityPredecessors() {
    return entityPredecessors;
  }

  public void setEntityPredecessors(List<List<Integer>> entityPredecessors) {
    this.entityPredecessors = entityPredecessors;
  }

  public FlowExecutionPlans executionPlan(ExecutionPlanSummary executionPlan) {
    // The optimized and unoptimized plans are separate fields; setting one never touches the
    // other.
    this.executionPlan = executionPlan;
    return this;
  }

   /**
   * Get executionPlan
   * @return executionPlan
  **/
  @ApiModelProperty(value = "")
  public ExecutionPlanSummary getExecutionPlan() {
    return executionPlan;
  }

  public void setExecutionPlan(ExecutionPlanSummary executionPlan) {
    this.executionPlan = executionPlan;
  }

  public FlowExecutionPlans executionUnitPredecessors(List<List<Integer>> executionUnitPredecessors) {
    this.executionUnitPredecessors = executionUnitPredecessors;
    return this;
  }

  public FlowExecutionPlans addExecutionUnitPredecessorsItem(List<Integer> executionUnitPredecessorsItem) {
    if (this.executionUnitPredecessors == null) {
      this.executionUnitPredecessors = new ArrayList<List<Integer>>();
    }
    this.executionUnitPredecessors.add(executionUnitPredecessorsItem);
    return this;
  }

   /**
   * Get executionUnitPredecessors
   * @return executionUnitPredecessors
  **/
  @ApiModelProperty(value = "")
  public List<List<Integer>> getExecutionUnitPredecessors() {
    return executionUnitPredecessors;
  }

  public void setExecutionUnitPredecessors(List<List<Integer>> executionUnitPredecessors) {
    this.executionUnitPredecessors = executionUnitPredecessors;
  }

  public FlowExecutionPlans executionUnits(List<ExecutionUnitSummary> executionUnits) {
    this.executionUnits = executionUnits;
    return this;
  }

  public FlowExecutionPlans addExecutionUnitsItem(ExecutionUnitSummary executionUnitsItem) {
    if (this.executionUnits == null) {
      this.executionUnits = new ArrayList<ExecutionUnitSummary>();
    }
    this.executionUnits.add(executionUnitsItem);
    return this;
  }

   /**
   * Get executionUnits
   * @return executionUnits
  **/
  @ApiModelProperty(value = "")
  public List<ExecutionUnitSummary> getExecutionUnits() {
    return executionUnits;
  }

  public void setExecutionUnits(List<ExecutionUnitSummary> executionUnits) {
    this.executionUnits = executionUnits;
  }

  public FlowExecutionPlans unoptimizedExecutionPlan(ExecutionPlanSummary unoptimizedExecutionPlan) {
    this.unoptimizedExecutionPlan = unoptimizedExecutionPlan;
    return this;
  }

   /**
   * Get unoptimizedExecutionPlan
   * @return unoptimizedExecutionPlan
  **/
  @ApiModelProperty(value = "")
  public ExecutionPlanSummary getUnoptimizedExecutionPlan() {
    return unoptimizedExecutionPlan;
  }

  public void setUnoptimizedExecutionPlan(ExecutionPlanSummary unoptimizedExecutionPlan) {
    this.unoptimizedExecutionPlan = unoptimizedExecutionPlan;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means an instance of any subclass never equals a plain
    // FlowExecutionPlans, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowExecutionPlans flowExecutionPlans = (FlowExecutionPlans) o;
    // List fields compare element by element in order, and a null field never equals an empty
    // list, so an object that once had an item added and then removed differs from one never
    // touched.
    return Objects.equals(this.entities, flowExecutionPlans.entities) &&
        Objects.equals(this.entityPredecessors, flowExecutionPlans.entityPredecessors) &&
        Objects.equals(this.executionPlan, flowExecutionPlans.executionPlan) &&
        Objects.equals(this.executionUnitPredecessors, flowExecutionPlans.executionUnitPredecessors) &&
        Objects.equals(this.executionUnits, flowExecutionPlans.executionUnits) &&
        Objects.equals(this.unoptimizedExecutionPlan, flowExecutionPlans.unoptimizedExecutionPlan);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal codes; with every
    // field null the result is 31^6 = 887503681, because Objects.hash starts at 1 and multiplies
    // by 31, adding 0 for each null.
    return Objects.hash(entities, entityPredecessors, executionPlan, executionUnitPredecessors, executionUnits, unoptimizedExecutionPlan);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowExecutionPlans {\n");
    
    // Each value goes through toIndentedString so any line breaks inside it stay indented under
    // this field's label.
    sb.append("    entities: ").append(toIndentedString(entities)).append("\n");
    sb.append("    entityPredecessors: ").append(toIndentedString(entityPredecessors)).append("\n");
    sb.append("    executionPlan: ").append(toIndentedString(executionPlan)).append("\n");
    sb.append("    executionUnitPredecessors: ").append(toIndentedString(executionUnitPredecessors)).append("\n");
    sb.append("    executionUnits: ").append(toIndentedString(executionUnits)).append("\n");
    sb.append("    unoptimizedExecutionPlan: ").append(toIndentedString(unoptimizedExecutionPlan)).append("\n");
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
    // Only lines after the first get the indent: the text a, newline, b becomes a, newline, four
    // spaces, b, because the first line already follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}

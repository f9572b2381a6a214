/*
 * Holds the settings of a bin strategy that adds join-column expressions, a condition search
 * string, a filter-out-matched flag, sort columns and a bin limit to what DynamicBinStrategy
 * carries, with Jackson mapping each field to a JSON key. Callers can fill it through the fluent
 * methods, which return the same instance so calls chain, or through the plain setters. The add
 * methods create their list on first use. Equality, hashing and the text form combine these fields
 * with the parent's own results.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JoinConditionBinStrategy extends DynamicBinStrategy {
  /**
   * Starts as null rather than empty, so an instance where nothing was set or added keeps null
   * here, and equals treats that as different from an empty list.
   */
  @JsonProperty("joinColumnsExpressionsUsedInCondition")
  private List<String> joinColumnsExpressionsUsedInCondition = null;

  @JsonProperty("conditionSearchString")
  private String conditionSearchString;

  @JsonProperty("filterOutMatched")
  private Boolean filterOutMatched;

  @JsonProperty("columnsToSort")
  private List<ColumnToSort> columnsToSort = null;

  @JsonProperty("maxBins")
  private Integer maxBins;

  public JoinConditionBinStrategy joinColumnsExpressionsUsedInCondition(
      List<String> joinColumnsExpressionsUsedInCondition) {
    // Stores the caller's list itself, not a copy, so later changes the caller makes to that list
    // show up in this object.
    this.joinColumnsExpressionsUsedInCondition = joinColumnsExpressionsUsedInCondition;
    return this;
  }

  public JoinConditionBinStrategy addJoinColumnsExpressionsUsedInConditionItem(String
      joinColumnsExpressionsUsedInConditionItem) {
    // Creates the list lazily on the first add. Later adds append in call order and keep
    // duplicates, so adding "a", "b", "a" gives ["a", "b", "a"].
    if (this.joinColumnsExpressionsUsedInCondition == null) {
      this.joinColumnsExpressionsUsedInCondition = new ArrayList<String>();
    }
    this.joinColumnsExpressionsUsedInCondition.add(joinColumnsExpressionsUsedInConditionItem);
    return this;
  }

  /**
   * Get joinColumnsExpressionsUsedInCondition
   *
   * @return joinColumnsExpressionsUsedInCondition
   **/
  @ApiModelProperty(value = "")
  public List<String> getJoinColumnsExpressionsUsedInCondition() {
    return joinColumnsExpressionsUsedInCondition;
  }

  public void setJoinColumnsExpressionsUsedInCondition(List<String>
                                                           joinColumnsExpressionsUsedInCondition) {
    this.joinColumnsExpressionsUsedInCondition = joinColumnsExpressionsUsedInCondition;
  }

  public JoinConditionBinStrategy conditionSearchString(String conditionSearchString) {
    this.conditionSearchString = conditionSearchString;
    return this;
  }

  /**
   * Get conditionSearchString
   *
   * @return conditionSearchString
   **/
  @ApiModelProperty(value = "")
  public String getConditionSearchString() {
    return conditionSearchString;
  }

  public void setConditionSearchString(String conditionSearchString) {
    this.conditionSearchString = conditionSearchString;
  }

  public JoinConditionBinStrategy filterOutMatched(Boolean filterOutMatched) {
    this.filterOutMatched = filterOutMatched;
    return this;
  }

  /**
   * Get filterOutMatched
   *
   * @return filterOutMatched
   **/
  @ApiModelProperty(value = "")
  public Boolean getFilterOutMatched() {
    return filterOutMatched;
  }

  public void setFilterOutMatched(Boolean filterOutMatched) {
    this.filterOutMatched = filterOutMatched;
  }

  public JoinConditionBinStrategy columnsToSort(List<ColumnToSort> columnsToSort) {
    this.columnsToSort = columnsToSort;
    return this;
  }

  public JoinConditionBinStrategy addColumnsToSortItem(ColumnToSort columnsToSortItem) {
    // Same lazy creation as for the join expressions: the first add replaces null with a new
    // ArrayList, and later adds append.
    if (this.columnsToSort == null) {
      this.columnsToSort = new ArrayList<ColumnToSort>();
    }
    this.columnsToSort.add(columnsToSortItem);
    return this;
  }

  /**
   * Get columnsToSort
   *
   * @return columnsToSort
   **/
  @ApiModelProperty(value = "")
  public List<ColumnToSort> getColumnsToSort() {
    return columnsToSort;
  }

  public void setColumnsToSort(List<ColumnToSort> columnsToSort) {
    this.columnsToSort = columnsToSort;
  }

  /**
   * Overrides the parent's fluent method so chaining keeps the JoinConditionBinStrategy type, and
   * stores the value in this class's own field.
   */
  @Override
  public JoinConditionBinStrategy maxBins(Integer maxBins) {
    this.maxBins = maxBins;
    return this;
  }

  /**
   * Get maxBins
   *
   * @return maxBins
   **/
  @Override
  @ApiModelProperty(value = "")
  public Integer getMaxBins() {
    // Reads this class's field, so a value given through the overriding maxBins or setMaxBins is
    // what comes back here.
    return maxBins;
  }

  @Override
  public void setMaxBins(Integer maxBins) {
    this.maxBins = maxBins;
  }


  /**
   * Two instances are equal only when their runtime classes match exactly and all five fields here
   * are equal. The parent's equals runs last, and only if those comparisons all pass, because &&
   * stops at the first false.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JoinConditionBinStrategy joinConditionBinStrategy = (JoinConditionBinStrategy) o;
    return Objects.equals(this.joinColumnsExpressionsUsedInCondition,
        joinConditionBinStrategy.joinColumnsExpressionsUsedInCondition) &&
        Objects.equals(this.conditionSearchString, joinConditionBinStrategy.conditionSearchString) &&
        Objects.equals(this.filterOutMatched, joinConditionBinStrategy.filterOutMatched) &&
        Objects.equals(this.columnsToSort, joinConditionBinStrategy.columnsToSort) &&
        Objects.equals(this.maxBins, joinConditionBinStrategy.maxBins) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // Folds super.hashCode() in with the five fields, so objects that are equal under equals
    // (which also asks the parent) produce the same hash.
    return Objects.hash(joinColumnsExpressionsUsedInCondition, conditionSearchString, filterOutMatched, columnsToSort, maxBins, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JoinConditionBinStrategy {\n");
    // Puts the parent's text first, passed through toIndentedString so its inner lines line up
    // under this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    joinColumnsExpressionsUsedInCondition: ").append(toIndentedString(joinColumnsExpressionsUsedInCondition)).append("\n");
    sb.append("    conditionSearchString: ").append(toIndentedString(conditionSearchString)).append("\n");
    sb.append("    filterOutMatched: ").append(toIndentedString(filterOutMatched)).append("\n");
    sb.append("    columnsToSort: ").append(toIndentedString(columnsToSort)).append("\n");
    sb.append("    maxBins: ").append(toIndentedString(maxBins)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" for a missing value instead of throwing. Otherwise "a\nb" becomes
    // "a\n    b".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

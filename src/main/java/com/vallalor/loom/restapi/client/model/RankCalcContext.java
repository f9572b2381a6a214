/*
 * Describes a rank calculation with an ordered list of grouping column names, an ordered list of
 * RankColumn entries and a calculation name. Each is bound to JSON by the key in its
 * @JsonProperty. The lists start null and are created as ArrayLists by the add…Item methods on
 * first use, while the list setters store the caller's list by reference. equals, hashCode and
 * toString all cover the same three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RankCalcContext
 */
public class RankCalcContext {

  @JsonProperty("groupByColumns")
  private List<String> groupByColumns = null;

  @JsonProperty("rankedColumns")
  private List<RankColumn> rankedColumns = null;

  @JsonProperty("calcName")
  private String calcName = null;

  public RankCalcContext groupByColumns(List<String> groupByColumns) {
    this.groupByColumns = groupByColumns;
    return this;
  }

  /**
   * Items are appended in call order and duplicates are kept, so adding "region" twice stores it
   * twice.
   */
  public RankCalcContext addGroupByColumnsItem(String groupByColumnsItem) {
    if (this.groupByColumns == null) {
      this.groupByColumns = new ArrayList<String>();
    }
    this.groupByColumns.add(groupByColumnsItem);
    return this;
  }

  /**
   *
   *
   * @return groupByColumns
   **/
  @ApiModelProperty(example = ""    , value = "")
  public List<String> getGroupByColumns() {
    return groupByColumns;
  }

  public void setGroupByColumns(List<String> groupByColumns) {
    this.groupByColumns = groupByColumns;
  }

  /**
   * This replaces any list built by earlier addRankedColumnsItem calls instead of merging with it.
   */
  public RankCalcContext rankedColumns(List<RankColumn> rankedColumns) {
    this.rankedColumns = rankedColumns;
    return this;
  }

  /**
   * This creates the list lazily, like the grouping columns. The call order fixes the order of
   * rankedColumns, which equals then compares position by position.
   */
  public RankCalcContext addRankedColumnsItem(RankColumn rankedColumnsItem) {
    if (this.rankedColumns == null) {
      this.rankedColumns = new ArrayList<RankColumn>();
    }
    this.rankedColumns.add(rankedColumnsItem);
    return this;
  }

  /**
   *
   *
   * @return rankedColumns
   **/
  @ApiModelProperty(example = ""    , value = "")
  public List<RankColumn> getRankedColumns() {
    return rankedColumns;
  }

  public void setRankedColumns(List<RankColumn> rankedColumns) {
    this.rankedColumns = rankedColumns;
  }

  public RankCalcContext calcName(String calcName) {
    this.calcName = calcName;
    return this;
  }

  /**
   *
   *
   * @return calcName
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getCalcName() {
    return calcName;
  }

  public void setCalcName(String calcName) {
    this.calcName = calcName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RankCalcContext rankCalcContext = (RankCalcContext) o;
    // A context with an empty list and one with a null list are unequal, since Objects.equals on
    // an empty list and null is false.
    return Objects.equals(this.groupByColumns, rankCalcContext.groupByColumns) &&
        Objects.equals(this.rankedColumns, rankCalcContext.rankedColumns) &&
        Objects.equals(this.calcName, rankCalcContext.calcName);
  }

  @Override
  public int hashCode() {
    // This hashes the same three fields equals compares, so equal contexts give equal hash codes.
    return Objects.hash(groupByColumns, rankedColumns, calcName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RankCalcContext {\n");

    sb.append("    groupByColumns: ").append(toIndentedString(groupByColumns)).append("\n");
    sb.append("    rankedColumns: ").append(toIndentedString(rankedColumns)).append("\n");
    sb.append("    calcName: ").append(toIndentedString(calcName)).append("\n");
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

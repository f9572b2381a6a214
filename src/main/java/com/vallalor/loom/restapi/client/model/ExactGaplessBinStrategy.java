/*
 * A BinStrategy subtype that adds a list of bin intervals, a flag for including nulls, and flags
 * for whether the first bin's start value and the last bin's end value are inclusive. Each is
 * bound to the JSON key of the same name. The interval list starts as null and is created on the
 * first addBinIntervalsItem call. equals, hashCode and toString combine these fields with the
 * result of the matching BinStrategy method.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExactGaplessBinStrategy extends BinStrategy  {
  
  /**
   * Elements are typed only as Object, so no shape is checked. When the list is read from JSON,
   * Jackson gives each element its default untyped form, e.g. a Map for a JSON object.
   */
  @JsonProperty("binIntervals")
  private List<Object> binIntervals = null;

  /**
   * A Boolean with three states: null means unset, which is distinct from false.
   */
  @JsonProperty("includeNulls")
  private Boolean includeNulls;

  /**
   * Null means unset. Callers testing the flag must handle null before unboxing it.
   */
  @JsonProperty("isEndValueOfLastBinInclusive")
  private Boolean isEndValueOfLastBinInclusive;

  @JsonProperty("isStartValueOfFirstBinInclusive")
  private Boolean isStartValueOfFirstBinInclusive;

  /**
   * Keeps the caller's list object itself, so later addBinIntervalsItem calls change that list.
   */
  public ExactGaplessBinStrategy binIntervals(List<Object> binIntervals) {
    this.binIntervals = binIntervals;
    return this;
  }

  /**
   * Creates the list on first use. For example, adding i1 and then i2 to a fresh instance gives
   * [i1, i2].
   */
  public ExactGaplessBinStrategy addBinIntervalsItem(Object binIntervalsItem) {
    if (this.binIntervals == null) {
      this.binIntervals = new ArrayList<Object>();
    }
    this.binIntervals.add(binIntervalsItem);
    return this;
  }

   /**
   * Get binIntervals
   * @return binIntervals
  **/
  @ApiModelProperty(value = "")
  public List<Object> getBinIntervals() {
    return binIntervals;
  }

  public void setBinIntervals(List<Object> binIntervals) {
    this.binIntervals = binIntervals;
  }

  public ExactGaplessBinStrategy includeNulls(Boolean includeNulls) {
    this.includeNulls = includeNulls;
    return this;
  }

   /**
   * Get includeNulls
   * @return includeNulls
  **/
  @ApiModelProperty(value = "")
  public Boolean getIncludeNulls() {
    return includeNulls;
  }

  public void setIncludeNulls(Boolean includeNulls) {
    this.includeNulls = includeNulls;
  }

  public ExactGaplessBinStrategy isEndValueOfLastBinInclusive(Boolean isEndValueOfLastBinInclusive) {
    this.isEndValueOfLastBinInclusive = isEndValueOfLastBinInclusive;
    return this;
  }

   /**
   * Get isEndValueOfLastBinInclusive
   * @return isEndValueOfLastBinInclusive
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsEndValueOfLastBinInclusive() {
    return isEndValueOfLastBinInclusive;
  }

  public void setIsEndValueOfLastBinInclusive(Boolean isEndValueOfLastBinInclusive) {
    this.isEndValueOfLastBinInclusive = isEndValueOfLastBinInclusive;
  }

  public ExactGaplessBinStrategy isStartValueOfFirstBinInclusive(Boolean isStartValueOfFirstBinInclusive) {
    this.isStartValueOfFirstBinInclusive = isStartValueOfFirstBinInclusive;
    return this;
  }

   /**
   * Get isStartValueOfFirstBinInclusive
   * @return isStartValueOfFirstBinInclusive
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsStartValueOfFirstBinInclusive() {
    return isStartValueOfFirstBinInclusive;
  }

  public void setIsStartValueOfFirstBinInclusive(Boolean isStartValueOfFirstBinInclusive) {
    this.isStartValueOfFirstBinInclusive = isStartValueOfFirstBinInclusive;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExactGaplessBinStrategy exactGaplessBinStrategy = (ExactGaplessBinStrategy) o;
    // super.equals(o) runs last and, because of short-circuit evaluation, only if all four local
    // fields match. The getClass check has already required both objects to be of this exact
    // class.
    return Objects.equals(this.binIntervals, exactGaplessBinStrategy.binIntervals) &&
        Objects.equals(this.includeNulls, exactGaplessBinStrategy.includeNulls) &&
        Objects.equals(this.isEndValueOfLastBinInclusive, exactGaplessBinStrategy.isEndValueOfLastBinInclusive) &&
        Objects.equals(this.isStartValueOfFirstBinInclusive, exactGaplessBinStrategy.isStartValueOfFirstBinInclusive) && super.equals(o);
  }

  @Override
  public int hashCode() {
    // The superclass hash is the fifth input, so the result changes whenever the value returned by
    // BinStrategy.hashCode changes.
    return Objects.hash(binIntervals, includeNulls, isEndValueOfLastBinInclusive, isStartValueOfFirstBinInclusive, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExactGaplessBinStrategy {\n");
    // The superclass text is nested here. toIndentedString adds four spaces after each of its
    // newlines, so it appears as an indented block inside this object's text.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    binIntervals: ").append(toIndentedString(binIntervals)).append("\n");
    sb.append("    includeNulls: ").append(toIndentedString(includeNulls)).append("\n");
    sb.append("    isEndValueOfLastBinInclusive: ").append(toIndentedString(isEndValueOfLastBinInclusive)).append("\n");
    sb.append("    isStartValueOfFirstBinInclusive: ").append(toIndentedString(isStartValueOfFirstBinInclusive)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" rather than causing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

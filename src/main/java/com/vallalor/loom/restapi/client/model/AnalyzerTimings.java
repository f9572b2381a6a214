/*
 * Stores one timing record: a description, start and end values, a partition count, and several
 * duration and result totals, each bound to a JSON key. Records are built through chained methods
 * returning this or filled by plain setters. AnalyzerEvaluationTimings holds a list of them. No
 * method computes or checks any value, so totalTime need not equal end minus start. Unlike the
 * aggregate, this record has a partition count but no connection, wall-clock or parallelism
 * figure. Equality, hashing and text output span all ten fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * AnalyzerTimings
 */

public class AnalyzerTimings {
  /**
   * Null until set. The text is printed as given, so any line breaks inside it are indented in
   * toString output.
   */
  @JsonProperty("description")
  private String description = null;

  /**
   * Boxed so that null marks an absent value. Unboxing a null into a primitive long throws, so
   * callers need a null check first.
   */
  @JsonProperty("end")
  private Long end = null;

  /**
   * The only field with no counterpart in AnalyzerEvaluationTimings, so totals rolled up there
   * cannot carry it.
   */
  @JsonProperty("numPartitions")
  private Long numPartitions = null;

  @JsonProperty("start")
  private Long start = null;

  /**
   * The JSON key must stay spelled exactly as in this annotation, or incoming values no longer
   * bind to this field.
   */
  @JsonProperty("totalAnalyzizResultProcessingTime")
  private Long totalAnalyzizResultProcessingTime = null;

  @JsonProperty("totalNumResults")
  private Long totalNumResults = null;

  @JsonProperty("totalQueryResultProcessingTime")
  private Long totalQueryResultProcessingTime = null;

  @JsonProperty("totalQueryTime")
  private Long totalQueryTime = null;

  @JsonProperty("totalReadTime")
  private Long totalReadTime = null;

  @JsonProperty("totalTime")
  private Long totalTime = null;

  /**
   * Returns this so calls chain. Passing null clears the value and leaves it out of equality as an
   * unset field.
   */
  public AnalyzerTimings description(String description) {
    this.description = description;
    return this;
  }

   /**
   * Get description
   * @return description
  **/
  @ApiModelProperty("")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stored independently of start, with no ordering check: start 10 with end 5 is kept as given.
   */
  public AnalyzerTimings end(Long end) {
    this.end = end;
    return this;
  }

   /**
   * Get end
   * @return end
  **/
  @ApiModelProperty("")
  public Long getEnd() {
    return end;
  }

  public void setEnd(Long end) {
    this.end = end;
  }

  public AnalyzerTimings numPartitions(Long numPartitions) {
    this.numPartitions = numPartitions;
    return this;
  }

   /**
   * Get numPartitions
   * @return numPartitions
  **/
  @ApiModelProperty("")
  public Long getNumPartitions() {
    return numPartitions;
  }

  public void setNumPartitions(Long numPartitions) {
    this.numPartitions = numPartitions;
  }

  public AnalyzerTimings start(Long start) {
    this.start = start;
    return this;
  }

   /**
   * Get start
   * @return start
  **/
  @ApiModelProperty("")
  public Long getStart() {
    return start;
  }

  public void setStart(Long start) {
    this.start = start;
  }

  public AnalyzerTimings totalAnalyzizResultProcessingTime(Long totalAnalyzizResultProcessingTime) {
    this.totalAnalyzizResultProcessingTime = totalAnalyzizResultProcessingTime;
    return this;
  }

   /**
   * Get totalAnalyzizResultProcessingTime
   * @return totalAnalyzizResultProcessingTime
  **/
  @ApiModelProperty("")
  public Long getTotalAnalyzizResultProcessingTime() {
    return totalAnalyzizResultProcessingTime;
  }

  public void setTotalAnalyzizResultProcessingTime(Long totalAnalyzizResultProcessingTime) {
    this.totalAnalyzizResultProcessingTime = totalAnalyzizResultProcessingTime;
  }

  public AnalyzerTimings totalNumResults(Long totalNumResults) {
    this.totalNumResults = totalNumResults;
    return this;
  }

   /**
   * Get totalNumResults
   * @return totalNumResults
  **/
  @ApiModelProperty("")
  public Long getTotalNumResults() {
    return totalNumResults;
  }

  public void setTotalNumResults(Long totalNumResults) {
    this.totalNumResults = totalNumResults;
  }

  public AnalyzerTimings totalQueryResultProcessingTime(Long totalQueryResultProcessingTime) {
    this.totalQueryResultProcessingTime = totalQueryResultProcessingTime;
    return this;
  }

   /**
   * Get totalQueryResultProcessingTime
   * @return totalQueryResultProcessingTime
  **/
  @ApiModelProperty("")
  public Long getTotalQueryResultProcessingTime() {
    return totalQueryResultProcessingTime;
  }

  public void setTotalQueryResultProcessingTime(Long totalQueryResultProcessingTime) {
    this.totalQueryResultProcessingTime = totalQueryResultProcessingTime;
  }

  public AnalyzerTimings totalQueryTime(Long totalQueryTime) {
    this.totalQueryTime = totalQueryTime;
    return this;
  }

   /**
   * Get totalQueryTime
   * @return totalQueryTime
  **/
  @ApiModelProperty("")
  public Long getTotalQueryTime() {
    return totalQueryTime;
  }

  public void setTotalQueryTime(Long totalQueryTime) {
    this.totalQueryTime = totalQueryTime;
  }

  public AnalyzerTimings totalReadTime(Long totalReadTime) {
    this.totalReadTime = totalReadTime;
    return this;
  }

   /**
   * Get totalReadTime
   * @return totalReadTime
  **/
  @ApiModelProperty("")
  public Long getTotalReadTime() {
    return totalReadTime;
  }

  public void setTotalReadTime(Long totalReadTime) {
    this.totalReadTime = totalReadTime;
  }

  /**
   * Not computed from start, end or the other totals, and setting it updates nothing else.
   */
  public AnalyzerTimings totalTime(Long totalTime) {
    this.totalTime = totalTime;
    return this;
  }

   /**
   * Get totalTime
   * @return totalTime
  **/
  @ApiModelProperty("")
  public Long getTotalTime() {
    return totalTime;
  }

  public void setTotalTime(Long totalTime) {
    this.totalTime = totalTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means a subclass instance is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnalyzerTimings analyzerTimings = (AnalyzerTimings) o;
    // Every comparison is null-safe through Objects.equals. The description matches only if it is
    // character-for-character equal, case included. Long values compare by value, so separately
    // boxed equal numbers match.
    return Objects.equals(this.description, analyzerTimings.description) &&
        Objects.equals(this.end, analyzerTimings.end) &&
        Objects.equals(this.numPartitions, analyzerTimings.numPartitions) &&
        Objects.equals(this.start, analyzerTimings.start) &&
        Objects.equals(this.totalAnalyzizResultProcessingTime, analyzerTimings.totalAnalyzizResultProcessingTime) &&
        Objects.equals(this.totalNumResults, analyzerTimings.totalNumResults) &&
        Objects.equals(this.totalQueryResultProcessingTime, analyzerTimings.totalQueryResultProcessingTime) &&
        Objects.equals(this.totalQueryTime, analyzerTimings.totalQueryTime) &&
        Objects.equals(this.totalReadTime, analyzerTimings.totalReadTime) &&
        Objects.equals(this.totalTime, analyzerTimings.totalTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal records hash alike. Any field
    // added to equals must also be added here.
    return Objects.hash(description, end, numPartitions, start, totalAnalyzizResultProcessingTime, totalNumResults, totalQueryResultProcessingTime, totalQueryTime, totalReadTime, totalTime);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AnalyzerTimings {\n");
    
    // A description "a\nb" prints as "a\n    b", keeping its second line under the field labels.
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    numPartitions: ").append(toIndentedString(numPartitions)).append("\n");
    sb.append("    start: ").append(toIndentedString(start)).append("\n");
    sb.append("    totalAnalyzizResultProcessingTime: ").append(toIndentedString(totalAnalyzizResultProcessingTime)).append("\n");
    sb.append("    totalNumResults: ").append(toIndentedString(totalNumResults)).append("\n");
    sb.append("    totalQueryResultProcessingTime: ").append(toIndentedString(totalQueryResultProcessingTime)).append("\n");
    sb.append("    totalQueryTime: ").append(toIndentedString(totalQueryTime)).append("\n");
    sb.append("    totalReadTime: ").append(toIndentedString(totalReadTime)).append("\n");
    sb.append("    totalTime: ").append(toIndentedString(totalTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

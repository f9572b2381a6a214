/*
 * Collects a list of per-analyzer timing records plus aggregate start, end, duration, result-count
 * and parallelism figures, all bound to JSON keys. It only stores values. No method computes a
 * total, checks that end follows start, or derives one figure from another, so the getters return
 * exactly what the producer supplied. The list can be replaced whole or grown one record at a
 * time. The scalar fields are set through chained methods returning this or through plain setters.
 * Equality, hashing and text output cover all twelve fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * AnalyzerEvaluationTimings
 */

public class AnalyzerEvaluationTimings {
  /**
   * Null until it is set or first added to, so an absent list and an empty list are different
   * states, and equals treats them as unequal.
   */
  @JsonProperty("analyzerTimings")
  private List<AnalyzerTimings> analyzerTimings = null;

  /**
   * Boxed Long so that a missing value stays null instead of reading as zero. Unboxing a null into
   * a primitive long throws NullPointerException, so callers need a null check.
   */
  @JsonProperty("end")
  private Long end = null;

  /**
   * The only Double field here. Nothing computes it from the timing values; it is stored as given.
   */
  @JsonProperty("parallismFactor")
  private Double parallismFactor = null;

  /**
   * Kept independently of end; a start later than end is accepted without complaint.
   */
  @JsonProperty("start")
  private Long start = null;

  /**
   * The JSON key must stay spelled exactly as in this annotation for incoming values to bind to
   * this field.
   */
  @JsonProperty("totalAnalyzizResultProcessingTime")
  private Long totalAnalyzizResultProcessingTime = null;

  @JsonProperty("totalConnectionTime")
  private Long totalConnectionTime = null;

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

  @JsonProperty("totalWallTime")
  private Long totalWallTime = null;

  /**
   * Keeps the caller's list reference, so later calls to addAnalyzerTimingsItem write into that
   * same list.
   */
  public AnalyzerEvaluationTimings analyzerTimings(List<AnalyzerTimings> analyzerTimings) {
    this.analyzerTimings = analyzerTimings;
    return this;
  }

  /**
   * An ArrayList is created only on first use. Appends keep insertion order and accept duplicates
   * and null items. Adding after a fixed-size or unmodifiable list was set throws from add.
   */
  public AnalyzerEvaluationTimings addAnalyzerTimingsItem(AnalyzerTimings analyzerTimingsItem) {
    if (this.analyzerTimings == null) {
      this.analyzerTimings = new ArrayList<AnalyzerTimings>();
    }
    this.analyzerTimings.add(analyzerTimingsItem);
    return this;
  }

   /**
   * Get analyzerTimings
   * @return analyzerTimings
  **/
  @ApiModelProperty("")
  public List<AnalyzerTimings> getAnalyzerTimings() {
    // Returns the live list, not a copy, so changes through it alter this object.
    return analyzerTimings;
  }

  public void setAnalyzerTimings(List<AnalyzerTimings> analyzerTimings) {
    this.analyzerTimings = analyzerTimings;
  }

  public AnalyzerEvaluationTimings end(Long end) {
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

  public AnalyzerEvaluationTimings parallismFactor(Double parallismFactor) {
    this.parallismFactor = parallismFactor;
    return this;
  }

   /**
   * Get parallismFactor
   * @return parallismFactor
  **/
  @ApiModelProperty("")
  public Double getParallismFactor() {
    return parallismFactor;
  }

  public void setParallismFactor(Double parallismFactor) {
    this.parallismFactor = parallismFactor;
  }

  public AnalyzerEvaluationTimings start(Long start) {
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

  public AnalyzerEvaluationTimings totalAnalyzizResultProcessingTime(Long totalAnalyzizResultProcessingTime) {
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

  public AnalyzerEvaluationTimings totalConnectionTime(Long totalConnectionTime) {
    this.totalConnectionTime = totalConnectionTime;
    return this;
  }

   /**
   * Get totalConnectionTime
   * @return totalConnectionTime
  **/
  @ApiModelProperty("")
  public Long getTotalConnectionTime() {
    return totalConnectionTime;
  }

  public void setTotalConnectionTime(Long totalConnectionTime) {
    this.totalConnectionTime = totalConnectionTime;
  }

  public AnalyzerEvaluationTimings totalNumResults(Long totalNumResults) {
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

  public AnalyzerEvaluationTimings totalQueryResultProcessingTime(Long totalQueryResultProcessingTime) {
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

  public AnalyzerEvaluationTimings totalQueryTime(Long totalQueryTime) {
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

  public AnalyzerEvaluationTimings totalReadTime(Long totalReadTime) {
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
   * Not derived from start and end or from the per-analyzer records, and setting it updates
   * nothing else.
   */
  public AnalyzerEvaluationTimings totalTime(Long totalTime) {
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

  public AnalyzerEvaluationTimings totalWallTime(Long totalWallTime) {
    this.totalWallTime = totalWallTime;
    return this;
  }

   /**
   * Get totalWallTime
   * @return totalWallTime
  **/
  @ApiModelProperty("")
  public Long getTotalWallTime() {
    return totalWallTime;
  }

  public void setTotalWallTime(Long totalWallTime) {
    this.totalWallTime = totalWallTime;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means a subclass instance is never equal, even with matching fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnalyzerEvaluationTimings analyzerEvaluationTimings = (AnalyzerEvaluationTimings) o;
    // The list compares element by element in order, so the same records in another order make two
    // instances unequal. Long values compare by value through equals, not by reference, so two
    // separately boxed 5000L values still match. parallismFactor uses Double.equals: NaN matches
    // NaN, but 0.0 does not match -0.0.
    return Objects.equals(this.analyzerTimings, analyzerEvaluationTimings.analyzerTimings) &&
        Objects.equals(this.end, analyzerEvaluationTimings.end) &&
        Objects.equals(this.parallismFactor, analyzerEvaluationTimings.parallismFactor) &&
        Objects.equals(this.start, analyzerEvaluationTimings.start) &&
        Objects.equals(this.totalAnalyzizResultProcessingTime, analyzerEvaluationTimings.totalAnalyzizResultProcessingTime) &&
        Objects.equals(this.totalConnectionTime, analyzerEvaluationTimings.totalConnectionTime) &&
        Objects.equals(this.totalNumResults, analyzerEvaluationTimings.totalNumResults) &&
        Objects.equals(this.totalQueryResultProcessingTime, analyzerEvaluationTimings.totalQueryResultProcessingTime) &&
        Objects.equals(this.totalQueryTime, analyzerEvaluationTimings.totalQueryTime) &&
        Objects.equals(this.totalReadTime, analyzerEvaluationTimings.totalReadTime) &&
        Objects.equals(this.totalTime, analyzerEvaluationTimings.totalTime) &&
        Objects.equals(this.totalWallTime, analyzerEvaluationTimings.totalWallTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same twelve fields that equals compares, so equal objects hash alike; null fields
    // contribute zero. A field added to equals must be added here too.
    return Objects.hash(analyzerTimings, end, parallismFactor, start, totalAnalyzizResultProcessingTime, totalConnectionTime, totalNumResults, totalQueryResultProcessingTime, totalQueryTime, totalReadTime, totalTime, totalWallTime);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AnalyzerEvaluationTimings {\n");
    
    // The list prints through its own toString. Each record's multi-line text is then pushed right
    // by toIndentedString, so "{\n    end: 5\n}" from a record becomes "{\n        end: 5\n    }".
    sb.append("    analyzerTimings: ").append(toIndentedString(analyzerTimings)).append("\n");
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    parallismFactor: ").append(toIndentedString(parallismFactor)).append("\n");
    sb.append("    start: ").append(toIndentedString(start)).append("\n");
    sb.append("    totalAnalyzizResultProcessingTime: ").append(toIndentedString(totalAnalyzizResultProcessingTime)).append("\n");
    sb.append("    totalConnectionTime: ").append(toIndentedString(totalConnectionTime)).append("\n");
    sb.append("    totalNumResults: ").append(toIndentedString(totalNumResults)).append("\n");
    sb.append("    totalQueryResultProcessingTime: ").append(toIndentedString(totalQueryResultProcessingTime)).append("\n");
    sb.append("    totalQueryTime: ").append(toIndentedString(totalQueryTime)).append("\n");
    sb.append("    totalReadTime: ").append(toIndentedString(totalReadTime)).append("\n");
    sb.append("    totalTime: ").append(toIndentedString(totalTime)).append("\n");
    sb.append("    totalWallTime: ").append(toIndentedString(totalWallTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null rather than throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds the timing figures for one flow operation as a mutable JSON data object. Jackson maps each
 * private field to the JSON key in its @JsonProperty, and Swagger annotations on the getters
 * describe the model. Each property can be written by a plain setter or by a fluent method of the
 * same name that returns this for chaining. The two lists and the map also have an add or put
 * method that creates the collection on first use. equals and hashCode cover all nineteen fields,
 * and toString prints every field through toIndentedString. No value is checked and nulls are
 * accepted everywhere.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null; Jackson
 * relies on that constructor to build an instance before filling fields from JSON.
 */
public class FlowOperationTimings {
  @JsonProperty("adpTiming")
  private AnalyzerTimings adpTiming = null;

  /**
   * Stays null until a setter, the fluent method or putAnalyzerEvaluationTimingsItem assigns it,
   * so readers must expect null rather than an empty map.
   */
  @JsonProperty("analyzerEvaluationTimings")
  private Map<String, AnalyzerEvaluationTimings> analyzerEvaluationTimings = null;

  /**
   * The explicit null is the same as Java's default; the list only comes into being through a
   * setter or addAqlTimingsItem.
   */
  @JsonProperty("aqlTimings")
  private List<AqlTiming> aqlTimings = null;

  /**
   * Boxed Long so an absent value is null rather than 0; unboxing a null end or start into a long
   * throws NullPointerException.
   */
  @JsonProperty("end")
  private Long end;

  @JsonProperty("flowHash")
  private String flowHash;

  @JsonProperty("flowId")
  private UUID flowId;

  @JsonProperty("nodeId")
  private String nodeId;

  /**
   * The key is spelled exactly as the field, and deserialization only fills this field when
   * incoming JSON uses that same spelling.
   */
  @JsonProperty("parallismFactor")
  private Double parallismFactor;

  @JsonProperty("start")
  private Long start;

  @JsonProperty("statusTimings")
  private List<StatusTiming> statusTimings = null;

  @JsonProperty("totalADPAnalyzerProcessingTime")
  private Long totalADPAnalyzerProcessingTime;

  /**
   * As with the other keys, the JSON name must match the incoming spelling character for
   * character.
   */
  @JsonProperty("totalAnalyzizResultProcessingTime")
  private Long totalAnalyzizResultProcessingTime;

  @JsonProperty("totalConnectionTime")
  private Long totalConnectionTime;

  @JsonProperty("totalCumulativeTime")
  private Long totalCumulativeTime;

  @JsonProperty("totalNumResults")
  private Long totalNumResults;

  @JsonProperty("totalQueryResultProcessingTime")
  private Long totalQueryResultProcessingTime;

  @JsonProperty("totalQueryTime")
  private Long totalQueryTime;

  @JsonProperty("totalReadTime")
  private Long totalReadTime;

  @JsonProperty("totalWallTime")
  private Long totalWallTime;

  /**
   * Returns this same instance, not a copy, so chained calls all modify one object.
   */
  public FlowOperationTimings adpTiming(AnalyzerTimings adpTiming) {
    this.adpTiming = adpTiming;
    return this;
  }

   /**
   * Get adpTiming
   * @return adpTiming
  **/
  @ApiModelProperty(value = "")
  public AnalyzerTimings getAdpTiming() {
    return adpTiming;
  }

  public void setAdpTiming(AnalyzerTimings adpTiming) {
    this.adpTiming = adpTiming;
  }

  /**
   * Keeps the caller's map reference itself, so later changes made through either reference are
   * seen by both. If that map is unmodifiable, a later putAnalyzerEvaluationTimingsItem throws
   * UnsupportedOperationException.
   */
  public FlowOperationTimings analyzerEvaluationTimings(Map<String, AnalyzerEvaluationTimings> analyzerEvaluationTimings) {
    this.analyzerEvaluationTimings = analyzerEvaluationTimings;
    return this;
  }

  /**
   * Creates a HashMap only when none is set yet. A repeated key replaces the earlier value:
   * put("a", x) then put("a", y) leaves one entry holding y. HashMap also accepts a null key and
   * null values.
   */
  public FlowOperationTimings putAnalyzerEvaluationTimingsItem(String key, AnalyzerEvaluationTimings analyzerEvaluationTimingsItem) {
    if (this.analyzerEvaluationTimings == null) {
      this.analyzerEvaluationTimings = new HashMap<>();
    }
    this.analyzerEvaluationTimings.put(key, analyzerEvaluationTimingsItem);
    return this;
  }

   /**
   * Get analyzerEvaluationTimings
   * @return analyzerEvaluationTimings
  **/
  @ApiModelProperty(value = "")
  public Map<String, AnalyzerEvaluationTimings> getAnalyzerEvaluationTimings() {
    // Returns the live map, not a copy; changing it changes this object's equals and hashCode
    // results.
    return analyzerEvaluationTimings;
  }

  public void setAnalyzerEvaluationTimings(Map<String, AnalyzerEvaluationTimings> analyzerEvaluationTimings) {
    this.analyzerEvaluationTimings = analyzerEvaluationTimings;
  }

  /**
   * Stores the given list by reference; a null argument resets the property to absent.
   */
  public FlowOperationTimings aqlTimings(List<AqlTiming> aqlTimings) {
    this.aqlTimings = aqlTimings;
    return this;
  }

  /**
   * An ArrayList is created on first use; it keeps insertion order and allows duplicates and null
   * items.
   */
  public FlowOperationTimings addAqlTimingsItem(AqlTiming aqlTimingsItem) {
    if (this.aqlTimings == null) {
      this.aqlTimings = new ArrayList<>();
    }
    this.aqlTimings.add(aqlTimingsItem);
    return this;
  }

   /**
   * Get aqlTimings
   * @return aqlTimings
  **/
  @ApiModelProperty(value = "")
  public List<AqlTiming> getAqlTimings() {
    // Returns the live list, so callers adding to it modify this object directly.
    return aqlTimings;
  }

  public void setAqlTimings(List<AqlTiming> aqlTimings) {
    this.aqlTimings = aqlTimings;
  }

  /**
   * No check ties end to start; an end earlier than start is stored as given.
   */
  public FlowOperationTimings end(Long end) {
    this.end = end;
    return this;
  }

   /**
   * Get end
   * @return end
  **/
  @ApiModelProperty(value = "")
  public Long getEnd() {
    return end;
  }

  public void setEnd(Long end) {
    this.end = end;
  }

  public FlowOperationTimings flowHash(String flowHash) {
    this.flowHash = flowHash;
    return this;
  }

   /**
   * Get flowHash
   * @return flowHash
  **/
  @ApiModelProperty(value = "")
  public String getFlowHash() {
    return flowHash;
  }

  public void setFlowHash(String flowHash) {
    this.flowHash = flowHash;
  }

  public FlowOperationTimings flowId(UUID flowId) {
    this.flowId = flowId;
    return this;
  }

   /**
   * Get flowId
   * @return flowId
  **/
  @ApiModelProperty(value = "")
  public UUID getFlowId() {
    return flowId;
  }

  public void setFlowId(UUID flowId) {
    this.flowId = flowId;
  }

  public FlowOperationTimings nodeId(String nodeId) {
    this.nodeId = nodeId;
    return this;
  }

   /**
   * Get nodeId
   * @return nodeId
  **/
  @ApiModelProperty(value = "")
  public String getNodeId() {
    return nodeId;
  }

  public void setNodeId(String nodeId) {
    this.nodeId = nodeId;
  }

  /**
   * Accepts any Double including NaN or null; nothing bounds its range.
   */
  public FlowOperationTimings parallismFactor(Double parallismFactor) {
    this.parallismFactor = parallismFactor;
    return this;
  }

   /**
   * Get parallismFactor
   * @return parallismFactor
  **/
  @ApiModelProperty(value = "")
  public Double getParallismFactor() {
    return parallismFactor;
  }

  public void setParallismFactor(Double parallismFactor) {
    this.parallismFactor = parallismFactor;
  }

  public FlowOperationTimings start(Long start) {
    this.start = start;
    return this;
  }

   /**
   * Get start
   * @return start
  **/
  @ApiModelProperty(value = "")
  public Long getStart() {
    return start;
  }

  public void setStart(Long start) {
    this.start = start;
  }

  public FlowOperationTimings statusTimings(List<StatusTiming> statusTimings) {
    this.statusTimings = statusTimings;
    return this;
  }

  /**
   * Same lazy creation as addAqlTimingsItem: a new ArrayList on first call, then append in order.
   */
  public FlowOperationTimings addStatusTimingsItem(StatusTiming statusTimingsItem) {
    if (this.statusTimings == null) {
      this.statusTimings = new ArrayList<>();
    }
    this.statusTimings.add(statusTimingsItem);
    return this;
  }

   /**
   * Get statusTimings
   * @return statusTimings
  **/
  @ApiModelProperty(value = "")
  public List<StatusTiming> getStatusTimings() {
    // Returns null, not an empty list, when no status timing was ever set or added.
    return statusTimings;
  }

  public void setStatusTimings(List<StatusTiming> statusTimings) {
    this.statusTimings = statusTimings;
  }

  public FlowOperationTimings totalADPAnalyzerProcessingTime(Long totalADPAnalyzerProcessingTime) {
    this.totalADPAnalyzerProcessingTime = totalADPAnalyzerProcessingTime;
    return this;
  }

   /**
   * Get totalADPAnalyzerProcessingTime
   * @return totalADPAnalyzerProcessingTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalADPAnalyzerProcessingTime() {
    return totalADPAnalyzerProcessingTime;
  }

  public void setTotalADPAnalyzerProcessingTime(Long totalADPAnalyzerProcessingTime) {
    this.totalADPAnalyzerProcessingTime = totalADPAnalyzerProcessingTime;
  }

  public FlowOperationTimings totalAnalyzizResultProcessingTime(Long totalAnalyzizResultProcessingTime) {
    this.totalAnalyzizResultProcessingTime = totalAnalyzizResultProcessingTime;
    return this;
  }

   /**
   * Get totalAnalyzizResultProcessingTime
   * @return totalAnalyzizResultProcessingTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalAnalyzizResultProcessingTime() {
    return totalAnalyzizResultProcessingTime;
  }

  public void setTotalAnalyzizResultProcessingTime(Long totalAnalyzizResultProcessingTime) {
    this.totalAnalyzizResultProcessingTime = totalAnalyzizResultProcessingTime;
  }

  public FlowOperationTimings totalConnectionTime(Long totalConnectionTime) {
    this.totalConnectionTime = totalConnectionTime;
    return this;
  }

   /**
   * Get totalConnectionTime
   * @return totalConnectionTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalConnectionTime() {
    return totalConnectionTime;
  }

  public void setTotalConnectionTime(Long totalConnectionTime) {
    this.totalConnectionTime = totalConnectionTime;
  }

  public FlowOperationTimings totalCumulativeTime(Long totalCumulativeTime) {
    this.totalCumulativeTime = totalCumulativeTime;
    return this;
  }

   /**
   * Get totalCumulativeTime
   * @return totalCumulativeTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalCumulativeTime() {
    return totalCumulativeTime;
  }

  public void setTotalCumulativeTime(Long totalCumulativeTime) {
    this.totalCumulativeTime = totalCumulativeTime;
  }

  public FlowOperationTimings totalNumResults(Long totalNumResults) {
    this.totalNumResults = totalNumResults;
    return this;
  }

   /**
   * Get totalNumResults
   * @return totalNumResults
  **/
  @ApiModelProperty(value = "")
  public Long getTotalNumResults() {
    return totalNumResults;
  }

  public void setTotalNumResults(Long totalNumResults) {
    this.totalNumResults = totalNumResults;
  }

  public FlowOperationTimings totalQueryResultProcessingTime(Long totalQueryResultProcessingTime) {
    this.totalQueryResultProcessingTime = totalQueryResultProcessingTime;
    return this;
  }

   /**
   * Get totalQueryResultProcessingTime
   * @return totalQueryResultProcessingTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalQueryResultProcessingTime() {
    return totalQueryResultProcessingTime;
  }

  public void setTotalQueryResultProcessingTime(Long totalQueryResultProcessingTime) {
    this.totalQueryResultProcessingTime = totalQueryResultProcessingTime;
  }

  public FlowOperationTimings totalQueryTime(Long totalQueryTime) {
    this.totalQueryTime = totalQueryTime;
    return this;
  }

   /**
   * Get totalQueryTime
   * @return totalQueryTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalQueryTime() {
    return totalQueryTime;
  }

  public void setTotalQueryTime(Long totalQueryTime) {
    this.totalQueryTime = totalQueryTime;
  }

  public FlowOperationTimings totalReadTime(Long totalReadTime) {
    this.totalReadTime = totalReadTime;
    return this;
  }

   /**
   * Get totalReadTime
   * @return totalReadTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalReadTime() {
    return totalReadTime;
  }

  public void setTotalReadTime(Long totalReadTime) {
    this.totalReadTime = totalReadTime;
  }

  public FlowOperationTimings totalWallTime(Long totalWallTime) {
    this.totalWallTime = totalWallTime;
    return this;
  }

   /**
   * Get totalWallTime
   * @return totalWallTime
  **/
  @ApiModelProperty(value = "")
  public Long getTotalWallTime() {
    return totalWallTime;
  }

  public void setTotalWallTime(Long totalWallTime) {
    this.totalWallTime = totalWallTime;
  }


  /**
   * Two instances are equal only when every one of the nineteen fields matches.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to an instance of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowOperationTimings flowOperationTimings = (FlowOperationTimings) o;
    // Objects.equals treats two nulls as equal, but a null list differs from an empty one.
    // Collections compare by content and order through their own equals. Double.equals makes NaN
    // equal to NaN and 0.0 unequal to -0.0.
    return Objects.equals(this.adpTiming, flowOperationTimings.adpTiming) &&
        Objects.equals(this.analyzerEvaluationTimings, flowOperationTimings.analyzerEvaluationTimings) &&
        Objects.equals(this.aqlTimings, flowOperationTimings.aqlTimings) &&
        Objects.equals(this.end, flowOperationTimings.end) &&
        Objects.equals(this.flowHash, flowOperationTimings.flowHash) &&
        Objects.equals(this.flowId, flowOperationTimings.flowId) &&
        Objects.equals(this.nodeId, flowOperationTimings.nodeId) &&
        Objects.equals(this.parallismFactor, flowOperationTimings.parallismFactor) &&
        Objects.equals(this.start, flowOperationTimings.start) &&
        Objects.equals(this.statusTimings, flowOperationTimings.statusTimings) &&
        Objects.equals(this.totalADPAnalyzerProcessingTime, flowOperationTimings.totalADPAnalyzerProcessingTime) &&
        Objects.equals(this.totalAnalyzizResultProcessingTime, flowOperationTimings.totalAnalyzizResultProcessingTime) &&
        Objects.equals(this.totalConnectionTime, flowOperationTimings.totalConnectionTime) &&
        Objects.equals(this.totalCumulativeTime, flowOperationTimings.totalCumulativeTime) &&
        Objects.equals(this.totalNumResults, flowOperationTimings.totalNumResults) &&
        Objects.equals(this.totalQueryResultProcessingTime, flowOperationTimings.totalQueryResultProcessingTime) &&
        Objects.equals(this.totalQueryTime, flowOperationTimings.totalQueryTime) &&
        Objects.equals(this.totalReadTime, flowOperationTimings.totalReadTime) &&
        Objects.equals(this.totalWallTime, flowOperationTimings.totalWallTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, keeping the two consistent. An instance whose
    // fields change after it is placed in a HashSet or used as a HashMap key can no longer be
    // found there.
    return Objects.hash(adpTiming, analyzerEvaluationTimings, aqlTimings, end, flowHash, flowId, nodeId, parallismFactor, start, statusTimings, totalADPAnalyzerProcessingTime, totalAnalyzizResultProcessingTime, totalConnectionTime, totalCumulativeTime, totalNumResults, totalQueryResultProcessingTime, totalQueryTime, totalReadTime, totalWallTime);
  }


  @Override
  public String toString() {
    // Builds one line per field, each indented by four spaces, between a class header and a
    // closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowOperationTimings {\n");
    
    // Nested objects go through toIndentedString so their own multi-line output stays indented
    // under this field.
    sb.append("    adpTiming: ").append(toIndentedString(adpTiming)).append("\n");
    sb.append("    analyzerEvaluationTimings: ").append(toIndentedString(analyzerEvaluationTimings)).append("\n");
    sb.append("    aqlTimings: ").append(toIndentedString(aqlTimings)).append("\n");
    sb.append("    end: ").append(toIndentedString(end)).append("\n");
    sb.append("    flowHash: ").append(toIndentedString(flowHash)).append("\n");
    sb.append("    flowId: ").append(toIndentedString(flowId)).append("\n");
    sb.append("    nodeId: ").append(toIndentedString(nodeId)).append("\n");
    sb.append("    parallismFactor: ").append(toIndentedString(parallismFactor)).append("\n");
    sb.append("    start: ").append(toIndentedString(start)).append("\n");
    sb.append("    statusTimings: ").append(toIndentedString(statusTimings)).append("\n");
    sb.append("    totalADPAnalyzerProcessingTime: ").append(toIndentedString(totalADPAnalyzerProcessingTime)).append("\n");
    sb.append("    totalAnalyzizResultProcessingTime: ").append(toIndentedString(totalAnalyzizResultProcessingTime)).append("\n");
    sb.append("    totalConnectionTime: ").append(toIndentedString(totalConnectionTime)).append("\n");
    sb.append("    totalCumulativeTime: ").append(toIndentedString(totalCumulativeTime)).append("\n");
    sb.append("    totalNumResults: ").append(toIndentedString(totalNumResults)).append("\n");
    sb.append("    totalQueryResultProcessingTime: ").append(toIndentedString(totalQueryResultProcessingTime)).append("\n");
    sb.append("    totalQueryTime: ").append(toIndentedString(totalQueryTime)).append("\n");
    sb.append("    totalReadTime: ").append(toIndentedString(totalReadTime)).append("\n");
    sb.append("    totalWallTime: ").append(toIndentedString(totalWallTime)).append("\n");
    // The closing brace has no trailing newline, so an enclosing toIndentedString call adds no
    // extra blank indented line.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Returns the literal text "null" for a missing value. Otherwise it prefixes four spaces to
   * every line after the first. For example "class X {\n    a: 1\n}" becomes "class X {\n
   * a: 1\n    }".
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Only "\n" is matched; with "\r\n" line endings the "\r" stays in place before the added
    // spaces.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries the state of a cache request as a Jackson-mapped bean: a map of AnalysisResult values
 * keyed by string, an ErrorInfo, a Status, timings and a UUID, each settable through chained or
 * void setters. The type annotations make it polymorphic. When reading JSON, Jackson looks at the
 * cacheRequestStateType property to choose the concrete class and builds a FlowState when that
 * property says "FlowState". equals, hashCode and toString cover the five fields declared here.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * visible=true keeps the type property in the JSON passed to the chosen class's deserializer,
 * instead of dropping it once the type has been read.
 */
@JsonTypeInfo(include= JsonTypeInfo.As.PROPERTY,
  use = JsonTypeInfo.Id.NAME,
  property="cacheRequestStateType",
  visible=true)
@JsonSubTypes({
  // Maps the type name "FlowState" to FlowState. The name is matched exactly as written.
  @JsonSubTypes.Type(value = FlowState.class, name = "FlowState")
})
public class CacheRequestState  {
  @JsonProperty("analyzerResults")
  private Map<String, AnalysisResult> analyzerResults = null;

  @JsonProperty("errorInfo")
  private ErrorInfo errorInfo = null;

  @JsonProperty("status")
  private Status status = null;

  @JsonProperty("timings")
  private FlowOperationTimings timings = null;

  @JsonProperty("uuid")
  private UUID uuid = null;

  public CacheRequestState analyzerResults(Map<String, AnalysisResult> analyzerResults) {
    this.analyzerResults = analyzerResults;
    return this;
  }

  // Creates a HashMap on first use and then puts the entry. A repeated key replaces the earlier
  // result, and a HashMap created here keeps no insertion order. A map passed earlier through
  // analyzerResults or setAnalyzerResults is written into directly, so the caller's map gains the
  // entry as well.
  public CacheRequestState putAnalyzerResultsItem(String key, AnalysisResult analyzerResultsItem) {
    if (this.analyzerResults == null) {
      this.analyzerResults = new HashMap<String, AnalysisResult>();
    }
    this.analyzerResults.put(key, analyzerResultsItem);
    return this;
  }

   
  /**
   * Get analyzerResults
   * @return analyzerResults
  **/
  @ApiModelProperty("")
  public Map<String, AnalysisResult> getAnalyzerResults() {
    // Returns the stored map itself rather than a copy taken here, so edits through it change this
    // object's equals and hashCode results.
    return analyzerResults;
  }

  public void setAnalyzerResults(Map<String, AnalysisResult> analyzerResults) {
    this.analyzerResults = analyzerResults;
  }

  public CacheRequestState errorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
    return this;
  }

   
  /**
   * Get errorInfo
   * @return errorInfo
  **/
  @ApiModelProperty("")
  public ErrorInfo getErrorInfo() {
    return errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
  }

  public CacheRequestState status(Status status) {
    this.status = status;
    return this;
  }

   
  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty("")
  public Status getStatus() {
    return status;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public CacheRequestState timings(FlowOperationTimings timings) {
    this.timings = timings;
    return this;
  }

   
  /**
   * Get timings
   * @return timings
  **/
  @ApiModelProperty("")
  public FlowOperationTimings getTimings() {
    return timings;
  }

  public void setTimings(FlowOperationTimings timings) {
    this.timings = timings;
  }

  public CacheRequestState uuid(UUID uuid) {
    this.uuid = uuid;
    return this;
  }

   
  /**
   * Get uuid
   * @return uuid
  **/
  @ApiModelProperty("")
  public UUID getUuid() {
    return uuid;
  }

  public void setUuid(UUID uuid) {
    this.uuid = uuid;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Because of the getClass() check, a FlowState instance is never equal to a plain
    // CacheRequestState, even when all five fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheRequestState cacheRequestState = (CacheRequestState) o;
    // Maps compare by their entries, so two result maps with the same keys and equal values match
    // whatever their iteration order. Two null maps also match.
    return Objects.equals(this.analyzerResults, cacheRequestState.analyzerResults) &&
        Objects.equals(this.errorInfo, cacheRequestState.errorInfo) &&
        Objects.equals(this.status, cacheRequestState.status) &&
        Objects.equals(this.timings, cacheRequestState.timings) &&
        Objects.equals(this.uuid, cacheRequestState.uuid);
  }

  @Override
  public int hashCode() {
    return Objects.hash(analyzerResults, errorInfo, status, timings, uuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CacheRequestState {\n");
    
    // The map prints in its own toString form, and any line breaks inside it are indented by
    // toIndentedString.
    sb.append("    analyzerResults: ").append(toIndentedString(analyzerResults)).append("\n");
    sb.append("    errorInfo: ").append(toIndentedString(errorInfo)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    timings: ").append(toIndentedString(timings)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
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
    // A null value prints as the word null instead of throwing, so unset fields still appear in
    // the output.
    return o.toString().replace("\n", "\n    ");
  }
}

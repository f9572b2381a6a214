/*
 * Gathers the outcome of validating a LoomDoc: per-key connection results, error information, full
 * flow metadata and per-key output overwrite status strings, each bound to a JSON key. Both maps
 * start null and can be replaced whole or filled one entry at a time; the put methods create a
 * HashMap on first use. The other two fields are set as single objects. Equality, hashing and the
 * text form use all four fields, so two results match only when every map entry and both objects
 * are equal.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.nativeapi.presmodels.ConnectToServerResultPresModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LoomDocValidationResult {
  /**
   * Keyed by String with one ConnectToServerResultPresModel per key. Stays null until a whole map
   * is set or the first entry is put.
   */
  @JsonProperty("connectResults")
  private Map<String, ConnectToServerResultPresModel> connectResults = null;

  @JsonProperty("errorInfo")
  private ErrorInfo errorInfo = null;

  @JsonProperty("fullFlowMetadata")
  private FullFlowMetadata fullFlowMetadata = null;

  /**
   * Separate from connectResults: the two maps are filled independently, and nothing here keeps
   * their keys in step.
   */
  @JsonProperty("outputOverwriteStatus")
  private Map<String, String> outputOverwriteStatus = null;

  public LoomDocValidationResult connectResults(Map<String, ConnectToServerResultPresModel>
      connectResults) {
    // Takes the map as given, so the result shares it with the caller.
    this.connectResults = connectResults;
    return this;
  }

  public LoomDocValidationResult putConnectResultsItem(String key,
                                                       ConnectToServerResultPresModel
                                                           connectResultsItem) {
    // Lazy creation: the first put builds a HashMap, and a repeated key overwrites, so putting "k"
    // twice keeps only the second result.
    if (this.connectResults == null) {
      this.connectResults = new HashMap<String, ConnectToServerResultPresModel>();
    }
    this.connectResults.put(key, connectResultsItem);
    return this;
  }

  /**
   * Get connectResults
   *
   * @return connectResults
   **/
  @ApiModelProperty(value = "")
  public Map<String, ConnectToServerResultPresModel> getConnectResults() {
    return connectResults;
  }

  public void setConnectResults(Map<String, ConnectToServerResultPresModel> connectResults) {
    this.connectResults = connectResults;
  }

  public LoomDocValidationResult errorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
    return this;
  }

  /**
   * Get errorInfo
   *
   * @return errorInfo
   **/
  @ApiModelProperty(value = "")
  public ErrorInfo getErrorInfo() {
    return errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
  }

  public LoomDocValidationResult fullFlowMetadata(FullFlowMetadata fullFlowMetadata) {
    this.fullFlowMetadata = fullFlowMetadata;
    return this;
  }

  /**
   * Get fullFlowMetadata
   *
   * @return fullFlowMetadata
   **/
  @ApiModelProperty(value = "")
  public FullFlowMetadata getFullFlowMetadata() {
    return fullFlowMetadata;
  }

  public void setFullFlowMetadata(FullFlowMetadata fullFlowMetadata) {
    this.fullFlowMetadata = fullFlowMetadata;
  }

  public LoomDocValidationResult outputOverwriteStatus(Map<String, String> outputOverwriteStatus) {
    this.outputOverwriteStatus = outputOverwriteStatus;
    return this;
  }

  public LoomDocValidationResult putOutputOverwriteStatusItem(String key, String
      outputOverwriteStatusItem) {
    // Same pattern for overwrite statuses: a null map becomes a new HashMap, then the pair is
    // stored, replacing any earlier value under that key.
    if (this.outputOverwriteStatus == null) {
      this.outputOverwriteStatus = new HashMap<String, String>();
    }
    this.outputOverwriteStatus.put(key, outputOverwriteStatusItem);
    return this;
  }

  /**
   * Get outputOverwriteStatus
   *
   * @return outputOverwriteStatus
   **/
  @ApiModelProperty(value = "")
  public Map<String, String> getOutputOverwriteStatus() {
    return outputOverwriteStatus;
  }

  public void setOutputOverwriteStatus(Map<String, String> outputOverwriteStatus) {
    this.outputOverwriteStatus = outputOverwriteStatus;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Requires the exact runtime class, so an instance of a subclass never equals a plain
    // LoomDocValidationResult, even with the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoomDocValidationResult loomDocValidationResult = (LoomDocValidationResult) o;
    return Objects.equals(this.connectResults, loomDocValidationResult.connectResults) &&
        Objects.equals(this.errorInfo, loomDocValidationResult.errorInfo) &&
        Objects.equals(this.fullFlowMetadata, loomDocValidationResult.fullFlowMetadata) &&
        Objects.equals(this.outputOverwriteStatus, loomDocValidationResult.outputOverwriteStatus);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, so results that compare equal also hash equal; the map
    // fields hash from their entries.
    return Objects.hash(connectResults, errorInfo, fullFlowMetadata, outputOverwriteStatus);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoomDocValidationResult {\n");
    sb.append("    connectResults: ").append(toIndentedString(connectResults)).append("\n");
    sb.append("    errorInfo: ").append(toIndentedString(errorInfo)).append("\n");
    sb.append("    fullFlowMetadata: ").append(toIndentedString(fullFlowMetadata)).append("\n");
    sb.append("    outputOverwriteStatus: ").append(toIndentedString(outputOverwriteStatus)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null fields print as the word null. Anything else is its toString with four spaces after
    // each inner line break, so "x\ny" turns into "x\n    y".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

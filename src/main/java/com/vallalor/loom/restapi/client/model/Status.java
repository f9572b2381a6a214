/*
 * Holds the state of a run as a mutable bean that Jackson reads and writes, one JSON property per
 * field named in its @JsonProperty. Every field starts as null, so a property missing from the
 * JSON stays null after reading, and callers must null-check before unboxing the Long and Integer
 * values. Values go in through the fluent methods, which return this so calls can chain, or
 * through the plain setters, and the getters hand back the stored reference. equals, hashCode and
 * toString all cover the same eleven fields, and the two nested enums map between their constants
 * and the exact strings used in JSON.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.common.exceptions.ErrorMessage;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class Status {
  @JsonProperty("dataVersion")
  private String dataVersion = null;

  @JsonProperty("errorInfo")
  private ErrorInfo errorInfo = null;

  @JsonProperty("errorMessage")
  private ErrorMessage errorMessage = null;

  @JsonProperty("flowHash")
  private String flowHash = null;

  @JsonProperty("flowRunTiming")
  private FlowRunTiming flowRunTiming = null;

  @JsonProperty("highWaterMark")
  private Long highWaterMark = null;

  /**
   * Gets or Sets isSampled
   */
  public enum IsSampledEnum {
    /**
     * Each constant carries the exact, case-sensitive text used in JSON. getValue writes it out
     * and fromValue matches it back, so renaming a constant leaves the JSON unchanged, but editing
     * its string changes what is written and what is accepted.
     */
    SAMPLEDSTATETRUE("SampledStateTrue"),
    
    SAMPLEDSTATEFALSE("SampledStateFalse"),
    
    SAMPLEDSTATEUNKNOWN("SampledStateUnknown");

    /**
     * Set once by the constructor from a string literal, so it is never null for any constant.
     */
    private String value;

    IsSampledEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the enum as this string rather than the constant name, so SAMPLEDSTATETRUE is
     * written as "SampledStateTrue".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Scans the constants in declaration order and returns the first whose text equals the input
     * exactly. For example, "SampledStateFalse" gives SAMPLEDSTATEFALSE, but "sampledstatefalse"
     * throws IllegalArgumentException, which makes Jackson's read of the JSON fail rather than
     * leave the field null.
     */
    @JsonCreator
    public static IsSampledEnum fromValue(String text) {
      for (IsSampledEnum b : IsSampledEnum.values()) {
        // A null text never equals any value, so null input falls through to the throw with the
        // message "Unexpected value 'null'".
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("isSampled")
  private IsSampledEnum isSampled = null;

  @JsonProperty("numberOutputsEvaluated")
  private Integer numberOutputsEvaluated = null;

  @JsonProperty("outputRowCounts")
  private OutputRowCounts outputRowCounts = null;

  /**
   * Gets or Sets runningStatus
   */
  public enum RunningStatusEnum {
    /**
     * The JSON text differs from the constant name in case and word joins: LOADINGDATA is
     * "LoadingData" and FAILEDTOSTART is "FailedToStart". Incoming JSON must use these exact
     * strings.
     */
    WAITING("Waiting"),
    
    INITIALIZING("Initializing"),
    
    EVALUATING("Evaluating"),
    
    RUNNING("Running"),
    
    LOADINGDATA("LoadingData"),
    
    FINISHED("Finished"),
    
    FAILED("Failed"),
    
    FAILEDTOSTART("FailedToStart"),
    
    CANCELLED("Cancelled");

    private String value;

    RunningStatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    /**
     * Uses the same exact-match rule as IsSampledEnum. "Cancelled" gives CANCELLED, while
     * "Canceled" or "CANCELLED" throws IllegalArgumentException.
     */
    @JsonCreator
    public static RunningStatusEnum fromValue(String text) {
      for (RunningStatusEnum b : RunningStatusEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("runningStatus")
  private RunningStatusEnum runningStatus = null;

  @JsonProperty("version")
  private Long version = null;

  /**
   * Assigns the field and returns this, so a value can be built in one expression, for example new
   * Status().dataVersion("a").version(2L). Each set method below does the same assignment but
   * returns void.
   */
  public Status dataVersion(String dataVersion) {
    this.dataVersion = dataVersion;
    return this;
  }

  /**
   * Get dataVersion
   * @return dataVersion
  **/
  @ApiModelProperty(value = "")
  public String getDataVersion() {
    return dataVersion;
  }

  public void setDataVersion(String dataVersion) {
    this.dataVersion = dataVersion;
  }

  public Status errorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
    return this;
  }

  /**
   * Get errorInfo
   * @return errorInfo
  **/
  @ApiModelProperty(value = "")
  public ErrorInfo getErrorInfo() {
    return errorInfo;
  }

  public void setErrorInfo(ErrorInfo errorInfo) {
    this.errorInfo = errorInfo;
  }

  public Status errorMessage(ErrorMessage errorMessage) {
    this.errorMessage = errorMessage;
    return this;
  }

  /**
   * Get errorMessage
   * @return errorMessage
  **/
  @ApiModelProperty(value = "")
  public ErrorMessage getErrorMessage() {
    return errorMessage;
  }

  public void setErrorMessage(ErrorMessage errorMessage) {
    this.errorMessage = errorMessage;
  }

  public Status flowHash(String flowHash) {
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

  public Status flowRunTiming(FlowRunTiming flowRunTiming) {
    this.flowRunTiming = flowRunTiming;
    return this;
  }

  /**
   * Get flowRunTiming
   * @return flowRunTiming
  **/
  @ApiModelProperty(value = "")
  public FlowRunTiming getFlowRunTiming() {
    return flowRunTiming;
  }

  public void setFlowRunTiming(FlowRunTiming flowRunTiming) {
    this.flowRunTiming = flowRunTiming;
  }

  /**
   * The boxed Long lets null stand for a value that was never set; unboxing it to a long while it
   * is null throws NullPointerException.
   */
  public Status highWaterMark(Long highWaterMark) {
    this.highWaterMark = highWaterMark;
    return this;
  }

  /**
   * Get highWaterMark
   * @return highWaterMark
  **/
  @ApiModelProperty(value = "")
  public Long getHighWaterMark() {
    return highWaterMark;
  }

  public void setHighWaterMark(Long highWaterMark) {
    this.highWaterMark = highWaterMark;
  }

  public Status isSampled(IsSampledEnum isSampled) {
    this.isSampled = isSampled;
    return this;
  }

  /**
   * Get isSampled
   * @return isSampled
  **/
  @ApiModelProperty(value = "")
  public IsSampledEnum getIsSampled() {
    return isSampled;
  }

  public void setIsSampled(IsSampledEnum isSampled) {
    this.isSampled = isSampled;
  }

  /**
   * Boxed for the same reason as highWaterMark: null means unset, and auto-unboxing a null Integer
   * throws.
   */
  public Status numberOutputsEvaluated(Integer numberOutputsEvaluated) {
    this.numberOutputsEvaluated = numberOutputsEvaluated;
    return this;
  }

  /**
   * Get numberOutputsEvaluated
   * @return numberOutputsEvaluated
  **/
  @ApiModelProperty(value = "")
  public Integer getNumberOutputsEvaluated() {
    return numberOutputsEvaluated;
  }

  public void setNumberOutputsEvaluated(Integer numberOutputsEvaluated) {
    this.numberOutputsEvaluated = numberOutputsEvaluated;
  }

  public Status outputRowCounts(OutputRowCounts outputRowCounts) {
    this.outputRowCounts = outputRowCounts;
    return this;
  }

  /**
   * Get outputRowCounts
   * @return outputRowCounts
  **/
  @ApiModelProperty(value = "")
  public OutputRowCounts getOutputRowCounts() {
    return outputRowCounts;
  }

  public void setOutputRowCounts(OutputRowCounts outputRowCounts) {
    this.outputRowCounts = outputRowCounts;
  }

  public Status runningStatus(RunningStatusEnum runningStatus) {
    this.runningStatus = runningStatus;
    return this;
  }

  /**
   * Get runningStatus
   * @return runningStatus
  **/
  @ApiModelProperty(value = "")
  public RunningStatusEnum getRunningStatus() {
    return runningStatus;
  }

  public void setRunningStatus(RunningStatusEnum runningStatus) {
    this.runningStatus = runningStatus;
  }

  public Status version(Long version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
  **/
  @ApiModelProperty(value = "")
  public Long getVersion() {
    return version;
  }

  public void setVersion(Long version) {
    this.version = version;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain Status.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Status status = (Status) o;
    // Objects.equals treats two nulls as equal and otherwise defers to each field's own equals, so
    // nested objects are compared by their own rules.
    return Objects.equals(this.dataVersion, status.dataVersion) &&
        Objects.equals(this.errorInfo, status.errorInfo) &&
        Objects.equals(this.errorMessage, status.errorMessage) &&
        Objects.equals(this.flowHash, status.flowHash) &&
        Objects.equals(this.flowRunTiming, status.flowRunTiming) &&
        Objects.equals(this.highWaterMark, status.highWaterMark) &&
        Objects.equals(this.isSampled, status.isSampled) &&
        Objects.equals(this.numberOutputsEvaluated, status.numberOutputsEvaluated) &&
        Objects.equals(this.outputRowCounts, status.outputRowCounts) &&
        Objects.equals(this.runningStatus, status.runningStatus) &&
        Objects.equals(this.version, status.version);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, which keeps equal objects at equal hashes.
    // Changing a field after the object is put in a hash-based set or map changes its hash.
    return Objects.hash(dataVersion, errorInfo, errorMessage, flowHash, flowRunTiming, highWaterMark, isSampled, numberOutputsEvaluated, outputRowCounts, runningStatus, version);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one field per line, each indented four spaces, between "class Status {" and "}".
    sb.append("class Status {\n");
    
    sb.append("    dataVersion: ").append(toIndentedString(dataVersion)).append("\n");
    sb.append("    errorInfo: ").append(toIndentedString(errorInfo)).append("\n");
    sb.append("    errorMessage: ").append(toIndentedString(errorMessage)).append("\n");
    sb.append("    flowHash: ").append(toIndentedString(flowHash)).append("\n");
    sb.append("    flowRunTiming: ").append(toIndentedString(flowRunTiming)).append("\n");
    sb.append("    highWaterMark: ").append(toIndentedString(highWaterMark)).append("\n");
    sb.append("    isSampled: ").append(toIndentedString(isSampled)).append("\n");
    sb.append("    numberOutputsEvaluated: ").append(toIndentedString(numberOutputsEvaluated)).append("\n");
    sb.append("    outputRowCounts: ").append(toIndentedString(outputRowCounts)).append("\n");
    sb.append("    runningStatus: ").append(toIndentedString(runningStatus)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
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
    // Pushes every line after the first four spaces deeper, so a nested multi-line value lines up
    // under its field. For example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n
    // }".
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds the body of an analyze request that carries several analyzer descriptors keyed by string,
 * plus a flow hash, a set of pre-analyzer transforms and a uuid, each mapped to a JSON property by
 * Jackson. Values go in through fluent methods that return this so calls can be chained, or
 * through plain setters, and come back out through getters; none of them check their input.
 * equals, hashCode and toString each cover the same four fields, and toString relies on
 * toIndentedString to nest multi-line values.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Request object for an analyze request with multiple analyzer descriptors.
 */
public class CompositeAnalyzerRequest {
  /**
   * Starts as null rather than an empty map, so a request built without descriptors keeps null
   * here until putAnalyzerDescriptorsItem or a setter supplies one.
   */
  @JsonProperty("analyzerDescriptors")
  private Map<String, AnalyzerDescriptor> analyzerDescriptors = null;

  @JsonProperty("flowHash")
  private String flowHash;

  @JsonProperty("preAnalyzerTransforms")
  private AnalyzerTransformModel preAnalyzerTransforms = null;

  @JsonProperty("uuid")
  private String uuid;

  /**
   * Stores the caller's map itself, not a copy, so later changes to that map show up in this
   * request and later puts through putAnalyzerDescriptorsItem write into it.
   */
  public CompositeAnalyzerRequest analyzerDescriptors(Map<String, AnalyzerDescriptor> analyzerDescriptors) {
    this.analyzerDescriptors = analyzerDescriptors;
    return this;
  }

  /**
   * Creates a HashMap on first use so items can be added without setting a map first; a key
   * already present has its descriptor replaced by the new one.
   */
  public CompositeAnalyzerRequest putAnalyzerDescriptorsItem(String key, AnalyzerDescriptor analyzerDescriptorsItem) {
    if (this.analyzerDescriptors == null) {
      this.analyzerDescriptors = new HashMap<>();
    }
    this.analyzerDescriptors.put(key, analyzerDescriptorsItem);
    return this;
  }

  @ApiModelProperty("")
  public Map<String, AnalyzerDescriptor> getAnalyzerDescriptors() {
    return analyzerDescriptors;
  }

  public void setAnalyzerDescriptors(Map<String, AnalyzerDescriptor> analyzerDescriptors) {
    this.analyzerDescriptors = analyzerDescriptors;
  }

  public CompositeAnalyzerRequest flowHash(String flowHash) {
    this.flowHash = flowHash;
    return this;
  }

  @ApiModelProperty("")
  public String getFlowHash() {
    return flowHash;
  }

  public void setFlowHash(String flowHash) {
    this.flowHash = flowHash;
  }

  public CompositeAnalyzerRequest preAnalyzerTransforms(AnalyzerTransformModel preAnalyzerTransforms) {
    this.preAnalyzerTransforms = preAnalyzerTransforms;
    return this;
  }

  @ApiModelProperty("")
  public AnalyzerTransformModel getPreAnalyzerTransforms() {
    return preAnalyzerTransforms;
  }

  public void setPreAnalyzerTransforms(AnalyzerTransformModel preAnalyzerTransforms) {
    this.preAnalyzerTransforms = preAnalyzerTransforms;
  }

  public CompositeAnalyzerRequest uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  @ApiModelProperty("")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }



  /**
   * Two requests are equal only when they are the same runtime class and all four fields match,
   * with two null fields counting as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompositeAnalyzerRequest compositeAnalyzerRequest = (CompositeAnalyzerRequest) o;
    return Objects.equals(this.analyzerDescriptors, compositeAnalyzerRequest.analyzerDescriptors) &&
        Objects.equals(this.flowHash, compositeAnalyzerRequest.flowHash) &&
        Objects.equals(this.preAnalyzerTransforms, compositeAnalyzerRequest.preAnalyzerTransforms) &&
        Objects.equals(this.uuid, compositeAnalyzerRequest.uuid);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so a field added to one must be added to
    // the other to keep equal requests hashing alike.
    return Objects.hash(analyzerDescriptors, flowHash, preAnalyzerTransforms, uuid);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class CompositeAnalyzerRequest {\n");

    sb.append("    analyzerDescriptors: ").append(toIndentedString(analyzerDescriptors)).append("\n");
    sb.append("    flowHash: ").append(toIndentedString(flowHash)).append("\n");
    sb.append("    preAnalyzerTransforms: ").append(toIndentedString(preAnalyzerTransforms)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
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

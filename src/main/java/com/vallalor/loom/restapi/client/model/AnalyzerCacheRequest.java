/*
 * Carries four JSON-bound values: a descriptor, a hash string, a transform model and an identifier
 * string. It is a plain request body that only stores them. Each value can be set by a chained
 * method returning this, as in new AnalyzerCacheRequest().flowHash(h).uuid(u), or by a
 * conventional setter for bean-style readers. Equality, hashing and text output all span the same
 * four values, so requests with equal fields behave as the same key in hash-based collections.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * AnalyzerCacheRequest
 */

public class AnalyzerCacheRequest {
  /**
   * The string in each annotation fixes the JSON key. Renaming the Java field leaves the wire name
   * as it is, but editing the string changes it.
   */
  @JsonProperty("analyzerDescriptor")
  private AnalyzerDescriptor analyzerDescriptor = null;

  @JsonProperty("flowHash")
  private String flowHash = null;

  @JsonProperty("preAnalyzerTransforms")
  private AnalyzerTransformModel preAnalyzerTransforms = null;

  @JsonProperty("uuid")
  private String uuid = null;

  /**
   * Keeps the reference as given, so later changes to the descriptor object show through this
   * request.
   */
  public AnalyzerCacheRequest analyzerDescriptor(AnalyzerDescriptor analyzerDescriptor) {
    this.analyzerDescriptor = analyzerDescriptor;
    return this;
  }

   /**
   * Get analyzerDescriptor
   * @return analyzerDescriptor
  **/
  @ApiModelProperty("")
  public AnalyzerDescriptor getAnalyzerDescriptor() {
    return analyzerDescriptor;
  }

  public void setAnalyzerDescriptor(AnalyzerDescriptor analyzerDescriptor) {
    this.analyzerDescriptor = analyzerDescriptor;
  }

  public AnalyzerCacheRequest flowHash(String flowHash) {
    this.flowHash = flowHash;
    return this;
  }

   /**
   * Get flowHash
   * @return flowHash
  **/
  @ApiModelProperty("")
  public String getFlowHash() {
    return flowHash;
  }

  public void setFlowHash(String flowHash) {
    this.flowHash = flowHash;
  }

  public AnalyzerCacheRequest preAnalyzerTransforms(AnalyzerTransformModel preAnalyzerTransforms) {
    this.preAnalyzerTransforms = preAnalyzerTransforms;
    return this;
  }

   /**
   * Get preAnalyzerTransforms
   * @return preAnalyzerTransforms
  **/
  @ApiModelProperty("")
  public AnalyzerTransformModel getPreAnalyzerTransforms() {
    return preAnalyzerTransforms;
  }

  public void setPreAnalyzerTransforms(AnalyzerTransformModel preAnalyzerTransforms) {
    this.preAnalyzerTransforms = preAnalyzerTransforms;
  }

  public AnalyzerCacheRequest uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * Get uuid
   * @return uuid
  **/
  @ApiModelProperty("")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass means an instance of any subclass is never equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnalyzerCacheRequest analyzerCacheRequest = (AnalyzerCacheRequest) o;
    // Objects.equals is null-safe: two null fields match, while null against a value does not.
    return Objects.equals(this.analyzerDescriptor, analyzerCacheRequest.analyzerDescriptor) &&
        Objects.equals(this.flowHash, analyzerCacheRequest.flowHash) &&
        Objects.equals(this.preAnalyzerTransforms, analyzerCacheRequest.preAnalyzerTransforms) &&
        Objects.equals(this.uuid, analyzerCacheRequest.uuid);
  }

  @Override
  public int hashCode() {
    // The field list must stay the same as in equals. A field compared there but not hashed here,
    // or the reverse, breaks lookups in hash-based collections.
    return Objects.hash(analyzerDescriptor, flowHash, preAnalyzerTransforms, uuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class AnalyzerCacheRequest {\n");
    
    sb.append("    analyzerDescriptor: ").append(toIndentedString(analyzerDescriptor)).append("\n");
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
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as null rather than throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

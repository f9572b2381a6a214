/*
 * Carries an execution unit's two integer counters, its hash string and its output endpoint
 * between JSON and Java, with Jackson mapping each field through its @JsonProperty key. Values are
 * filled either by the chainable methods that return this or by the plain setters, and read back
 * through the getters; no field is checked or derived. equals, hashCode and toString all walk the
 * same four fields, so a field added to the class has to be added to all three to keep them
 * consistent.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Summary of a Execution Unit.
 */
public class ExecutionUnitSummary {
  /**
   * Integer rather than int, so a value absent from the JSON stays null instead of becoming 0;
   * unboxing a null getter result throws NullPointerException.
   */
  @JsonProperty("analysisEntity")
  private Integer analysisEntity;

  @JsonProperty("cachedEntity")
  private Integer cachedEntity;

  @JsonProperty("hash")
  private String hash;

  /**
   * The explicit null matches the default; equals, hashCode and toString all accept a missing
   * endpoint.
   */
  @JsonProperty("outputEndpoint")
  private OutputEndpoint outputEndpoint = null;

  /**
   * Returns this so calls chain, e.g. new
   * ExecutionUnitSummary().analysisEntity(3).cachedEntity(1); setAnalysisEntity stores the same
   * way but returns nothing.
   */
  public ExecutionUnitSummary analysisEntity(Integer analysisEntity) {
    this.analysisEntity = analysisEntity;
    return this;
  }

   /**
   * Get analysisEntity
   * @return analysisEntity
  **/
  @ApiModelProperty("")
  public Integer getAnalysisEntity() {
    return analysisEntity;
  }

  public void setAnalysisEntity(Integer analysisEntity) {
    this.analysisEntity = analysisEntity;
  }

  public ExecutionUnitSummary cachedEntity(Integer cachedEntity) {
    this.cachedEntity = cachedEntity;
    return this;
  }

   /**
   * Get cachedEntity
   * @return cachedEntity
  **/
  @ApiModelProperty("")
  public Integer getCachedEntity() {
    return cachedEntity;
  }

  public void setCachedEntity(Integer cachedEntity) {
    this.cachedEntity = cachedEntity;
  }

  public ExecutionUnitSummary hash(String hash) {
    this.hash = hash;
    return this;
  }

   /**
   * Get hash
   * @return hash
  **/
  @ApiModelProperty("")
  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public ExecutionUnitSummary outputEndpoint(OutputEndpoint outputEndpoint) {
    this.outputEndpoint = outputEndpoint;
    return this;
  }

   /**
   * Get outputEndpoint
   * @return outputEndpoint
  **/
  @ApiModelProperty("")
  public OutputEndpoint getOutputEndpoint() {
    return outputEndpoint;
  }

  public void setOutputEndpoint(OutputEndpoint outputEndpoint) {
    this.outputEndpoint = outputEndpoint;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so a subclass instance never equals a base instance even
    // when all fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExecutionUnitSummary executionUnitSummary = (ExecutionUnitSummary) o;
    // Objects.equals is null-safe, so two summaries whose four fields are all null are equal; the
    // endpoint comparison relies on OutputEndpoint's own equals.
    return Objects.equals(this.analysisEntity, executionUnitSummary.analysisEntity) &&
        Objects.equals(this.cachedEntity, executionUnitSummary.cachedEntity) &&
        Objects.equals(this.hash, executionUnitSummary.hash) &&
        Objects.equals(this.outputEndpoint, executionUnitSummary.outputEndpoint);
  }

  @Override
  public int hashCode() {
    // Mixes the same four fields that equals compares, so equal objects hash alike; every field is
    // mutable, so changing one after the object is stored in a HashSet or used as a HashMap key
    // leaves it in the wrong bucket.
    return Objects.hash(analysisEntity, cachedEntity, hash, outputEndpoint);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExecutionUnitSummary {\n");
    
    sb.append("    analysisEntity: ").append(toIndentedString(analysisEntity)).append("\n");
    sb.append("    cachedEntity: ").append(toIndentedString(cachedEntity)).append("\n");
    sb.append("    hash: ").append(toIndentedString(hash)).append("\n");
    sb.append("    outputEndpoint: ").append(toIndentedString(outputEndpoint)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces so a nested object's text sits under
    // its label, e.g. "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}

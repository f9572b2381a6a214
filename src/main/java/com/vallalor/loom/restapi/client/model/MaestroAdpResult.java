/*
 * Holds the outcome of an analysis run as a Jackson-mapped bean: a completion flag, the analysis
 * result object and a list of errors. The type annotations let Jackson pick one of two subclasses
 * from a name carried in the JSON. Values are filled either through the plain setters or the
 * chained ones that return this, and every field may stay null. equals, hashCode and toString all
 * walk the same three fields in the same order, so a field added later needs to go into all three.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * With NAME/PROPERTY typing, Jackson writes the subtype name under the JSON key "AdpResult" and
 * reads it back to choose the class. Because visible is true, the key is also passed on to
 * ordinary property binding instead of being consumed.
 */
@JsonTypeInfo(
  use = JsonTypeInfo.Id.NAME,
  include = JsonTypeInfo.As.PROPERTY,
  property = "AdpResult",
  visible = true
)
@JsonSubTypes({
  // The names here must match the "AdpResult" value exactly. For example,
  // "MaestroAdpSuggestionResult" binds to MaestroAdpSuggestionResult, while a differently spelled
  // name is not mapped to either class.
  @JsonSubTypes.Type(value = MaestroAdpLabellingResult.class, name = "MaestroAdpLabellingResult"),
  @JsonSubTypes.Type(value = MaestroAdpSuggestionResult.class, name = "MaestroAdpSuggestionResult"),
})

public class MaestroAdpResult  {
  @JsonProperty("analysisComplete")
  private Boolean analysisComplete;
  
  @JsonProperty("analysisResult")
  private AdpAnalysisResult analysisResult = null;
  
  @JsonProperty("errors")
  private List<AnalyzerException> errors = null;

  // The chained setter stores the value and returns this, so calls can be strung together, as in
  // new MaestroAdpResult().analysisComplete(true).errors(list).
  public MaestroAdpResult analysisComplete(Boolean analysisComplete) {
    this.analysisComplete = analysisComplete;
    return this;
  }

  /**
   * Get analysisComplete
   * @return analysisComplete
   **/
  @ApiModelProperty(value = "")
  public Boolean getAnalysisComplete() {
    return analysisComplete;
  }

  public void setAnalysisComplete(Boolean analysisComplete) {
    this.analysisComplete = analysisComplete;
  }

  public MaestroAdpResult analysisResult(AdpAnalysisResult analysisResult) {
    this.analysisResult = analysisResult;
    return this;
  }

  /**
   * Get analysisResult
   * @return analysisResult
   **/
  @ApiModelProperty(value = "")
  public AdpAnalysisResult getAnalysisResult() {
    return analysisResult;
  }

  public void setAnalysisResult(AdpAnalysisResult analysisResult) {
    this.analysisResult = analysisResult;
  }

  public MaestroAdpResult errors(List<AnalyzerException> errors) {
    this.errors = errors;
    return this;
  }

  // The list is created on the first add, so errors stays null until something is set or added.
  // After that, items are appended in call order.
  public MaestroAdpResult addErrorsItem(AnalyzerException errorsItem) {
    if (this.errors == null) {
      this.errors = new ArrayList<>();
    }
    this.errors.add(errorsItem);
    return this;
  }

  /**
   * Get errors
   * @return errors
   **/
  @ApiModelProperty(value = "")
  public List<AnalyzerException> getErrors() {
    return errors;
  }

  public void setErrors(List<AnalyzerException> errors) {
    this.errors = errors;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass means a subclass instance never equals a plain MaestroAdpResult,
    // even when all three fields match.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MaestroAdpResult maestroAdpResult = (MaestroAdpResult) o;
    return Objects.equals(this.analysisComplete, maestroAdpResult.analysisComplete) &&
        Objects.equals(this.analysisResult, maestroAdpResult.analysisResult) &&
        Objects.equals(this.errors, maestroAdpResult.errors);
  }

  @Override
  public int hashCode() {
    return Objects.hash(analysisComplete, analysisResult, errors);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MaestroAdpResult {\n");
    
    sb.append("    analysisComplete: ").append(toIndentedString(analysisComplete)).append("\n");
    sb.append("    analysisResult: ").append(toIndentedString(analysisResult)).append("\n");
    sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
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
    // Every newline in a nested value's text gains four spaces. A nested "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }", which lines it up under this object's field
    // labels.
    return o.toString().replace("\n", "\n    ");
  }
}

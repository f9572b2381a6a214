/*
 * Holds three nullable Integer counts that Jackson binds to the JSON keys in their @JsonProperty
 * annotations, each with a getter, a setter and a chainable method returning this. Its equals and
 * hashCode use only these three counts. As a result, two JoinConditionAnalyzerContext objects that
 * hold different domain instances with the same counts compare equal.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class JoinConditionAnalyzerDomain {
  /**
   * Integer wrappers let each count be null when its key is absent; the code enforces no range, so
   * negative values and any int value pass through unchanged.
   */
  @JsonProperty("matched")
  private Integer matched;

  @JsonProperty("missingThisSide")
  private Integer missingThisSide;

  @JsonProperty("presentThisSide")
  private Integer presentThisSide;

  public JoinConditionAnalyzerDomain matched(Integer matched) {
    this.matched = matched;
    return this;
  }

   /**
   * Get matched
   * @return matched
  **/
  @ApiModelProperty(value = "")
  public Integer getMatched() {
    return matched;
  }

  public void setMatched(Integer matched) {
    this.matched = matched;
  }

  public JoinConditionAnalyzerDomain missingThisSide(Integer missingThisSide) {
    this.missingThisSide = missingThisSide;
    return this;
  }

   /**
   * Get missingThisSide
   * @return missingThisSide
  **/
  @ApiModelProperty(value = "")
  public Integer getMissingThisSide() {
    return missingThisSide;
  }

  public void setMissingThisSide(Integer missingThisSide) {
    this.missingThisSide = missingThisSide;
  }

  public JoinConditionAnalyzerDomain presentThisSide(Integer presentThisSide) {
    this.presentThisSide = presentThisSide;
    return this;
  }

   /**
   * Get presentThisSide
   * @return presentThisSide
  **/
  @ApiModelProperty(value = "")
  public Integer getPresentThisSide() {
    return presentThisSide;
  }

  public void setPresentThisSide(Integer presentThisSide) {
    this.presentThisSide = presentThisSide;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JoinConditionAnalyzerDomain joinConditionAnalyzerDomain = (JoinConditionAnalyzerDomain) o;
    // Counts are compared as Integer objects through Objects.equals, which compares values rather
    // than references, so two separately parsed counts of 1000 still match.
    return Objects.equals(this.matched, joinConditionAnalyzerDomain.matched) &&
        Objects.equals(this.missingThisSide, joinConditionAnalyzerDomain.missingThisSide) &&
        Objects.equals(this.presentThisSide, joinConditionAnalyzerDomain.presentThisSide);
  }

  @Override
  public int hashCode() {
    // All three null gives 31^3 = 29791; setting only matched to 1 gives (31*1+1)*31*31 = 30752.
    return Objects.hash(matched, missingThisSide, presentThisSide);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JoinConditionAnalyzerDomain {\n");
    
    sb.append("    matched: ").append(toIndentedString(matched)).append("\n");
    sb.append("    missingThisSide: ").append(toIndentedString(missingThisSide)).append("\n");
    sb.append("    presentThisSide: ").append(toIndentedString(presentThisSide)).append("\n");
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
    // For these Integer fields the replace finds no line breaks, so it returns the number's digits
    // unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}

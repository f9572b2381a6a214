/*
 * Carries three field names as a plain JSON-mapped value object: one for the left side's pre-join
 * row count, one for the right side's, and one for the join type. Each can be set by a fluent
 * method that returns the same instance for chaining, or by a setter, and read back by its getter.
 * Equality, hashing and the text form all use the same three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class JoinSummaryAnalyzerContext {
  /**
   * Mapped to the JSON key in the annotation and left null until set. No check is made on the
   * string given.
   */
  @JsonProperty("leftPreJoinRowCountFieldName")
  private String leftPreJoinRowCountFieldName;

  @JsonProperty("rightPreJoinRowCountFieldName")
  private String rightPreJoinRowCountFieldName;

  @JsonProperty("joinTypeFieldName")
  private String joinTypeFieldName;

  /**
   * Returns this so calls can chain, for example new
   * JoinSummaryAnalyzerContext().leftPreJoinRowCountFieldName("l").rightPreJoinRowCountFieldName("r")
   * sets both names on one object.
   */
  public JoinSummaryAnalyzerContext leftPreJoinRowCountFieldName(String
      leftPreJoinRowCountFieldName) {
    this.leftPreJoinRowCountFieldName = leftPreJoinRowCountFieldName;
    return this;
  }

  /**
   * Get leftPreJoinRowCountFieldName
   *
   * @return leftPreJoinRowCountFieldName
   **/
  @ApiModelProperty(value = "")
  public String getLeftPreJoinRowCountFieldName() {
    return leftPreJoinRowCountFieldName;
  }

  public void setLeftPreJoinRowCountFieldName(String leftPreJoinRowCountFieldName) {
    this.leftPreJoinRowCountFieldName = leftPreJoinRowCountFieldName;
  }

  public JoinSummaryAnalyzerContext rightPreJoinRowCountFieldName(String
      rightPreJoinRowCountFieldName) {
    this.rightPreJoinRowCountFieldName = rightPreJoinRowCountFieldName;
    return this;
  }

  /**
   * Get rightPreJoinRowCountFieldName
   *
   * @return rightPreJoinRowCountFieldName
   **/
  @ApiModelProperty(value = "")
  public String getRightPreJoinRowCountFieldName() {
    return rightPreJoinRowCountFieldName;
  }

  public void setRightPreJoinRowCountFieldName(String rightPreJoinRowCountFieldName) {
    this.rightPreJoinRowCountFieldName = rightPreJoinRowCountFieldName;
  }

  public JoinSummaryAnalyzerContext joinTypeFieldName(String joinTypeFieldName) {
    this.joinTypeFieldName = joinTypeFieldName;
    return this;
  }

  /**
   * Get joinTypeFieldName
   *
   * @return joinTypeFieldName
   **/
  @ApiModelProperty(value = "")
  public String getJoinTypeFieldName() {
    return joinTypeFieldName;
  }

  public void setJoinTypeFieldName(String joinTypeFieldName) {
    this.joinTypeFieldName = joinTypeFieldName;
  }


  /**
   * Compares the three names with Objects.equals, so two nulls in the same field count as equal.
   * It also requires the exact same runtime class, so a subclass instance never equals a plain
   * one.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JoinSummaryAnalyzerContext joinSummaryAnalyzerContext = (JoinSummaryAnalyzerContext) o;
    return Objects.equals(this.leftPreJoinRowCountFieldName,
        joinSummaryAnalyzerContext.leftPreJoinRowCountFieldName) &&
        Objects.equals(this.rightPreJoinRowCountFieldName,
            joinSummaryAnalyzerContext.rightPreJoinRowCountFieldName) &&
        Objects.equals(this.joinTypeFieldName, joinSummaryAnalyzerContext.joinTypeFieldName);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping equal objects at equal hash
    // codes. Changing a field after the object is stored in a HashSet or used as a HashMap key
    // changes its hash.
    return Objects.hash(leftPreJoinRowCountFieldName, rightPreJoinRowCountFieldName, joinTypeFieldName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JoinSummaryAnalyzerContext {\n");
    sb.append("    leftPreJoinRowCountFieldName: ").append(toIndentedString(leftPreJoinRowCountFieldName)).append("\n");
    sb.append("    rightPreJoinRowCountFieldName: ").append(toIndentedString(rightPreJoinRowCountFieldName)).append("\n");
    sb.append("    joinTypeFieldName: ").append(toIndentedString(joinTypeFieldName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as null in the text form rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

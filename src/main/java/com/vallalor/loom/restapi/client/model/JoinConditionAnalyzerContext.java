/*
 * Holds eight nullable values bound to JSON keys through @JsonProperty: three strings, two
 * Integers, a Boolean, a BinStrategy and a JoinConditionAnalyzerDomain. The last two are other
 * model types that Jackson reads and writes as nested JSON objects. Every field is reached through
 * a getter, a setter and a chainable method that returns this, so an instance can be built in one
 * expression. equals and hashCode descend into the nested values through their own methods, so for
 * the domain its three counts decide equality.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class JoinConditionAnalyzerContext {
  @JsonProperty("analyzerName")
  private String analyzerName;

  /**
   * Stays null until set; when it is present, equals, hashCode and toString each rely on
   * BinStrategy's own methods.
   */
  @JsonProperty("binStrategy")
  private BinStrategy binStrategy = null;

  /**
   * Uses Integer rather than int, so an absent JSON key leaves null instead of 0; callers that
   * unbox it need a null check first.
   */
  @JsonProperty("chunkIndex")
  private Integer chunkIndex;

  @JsonProperty("chunkSize")
  private Integer chunkSize;

  @JsonProperty("conditionField")
  private String conditionField;

  @JsonProperty("isTopLevelRun")
  private Boolean isTopLevelRun;

  /**
   * Holds a reference to another instance, not a copy, so changing that domain's counts afterwards
   * also changes this context's equals and hashCode.
   */
  @JsonProperty("joinConditionAnalyzerDomain")
  private JoinConditionAnalyzerDomain joinConditionAnalyzerDomain = null;

  @JsonProperty("namespace")
  private String namespace;

  /**
   * Chaining example: new
   * JoinConditionAnalyzerContext().analyzerName(n).chunkIndex(0).chunkSize(500) sets three fields
   * and leaves the other five null.
   */
  public JoinConditionAnalyzerContext analyzerName(String analyzerName) {
    this.analyzerName = analyzerName;
    return this;
  }

   /**
   * Get analyzerName
   * @return analyzerName
  **/
  @ApiModelProperty(value = "")
  public String getAnalyzerName() {
    return analyzerName;
  }

  public void setAnalyzerName(String analyzerName) {
    this.analyzerName = analyzerName;
  }

  public JoinConditionAnalyzerContext binStrategy(BinStrategy binStrategy) {
    this.binStrategy = binStrategy;
    return this;
  }

   /**
   * Get binStrategy
   * @return binStrategy
  **/
  @ApiModelProperty(value = "")
  public BinStrategy getBinStrategy() {
    return binStrategy;
  }

  public void setBinStrategy(BinStrategy binStrategy) {
    this.binStrategy = binStrategy;
  }

  public JoinConditionAnalyzerContext chunkIndex(Integer chunkIndex) {
    this.chunkIndex = chunkIndex;
    return this;
  }

   /**
   * Get chunkIndex
   * @return chunkIndex
  **/
  @ApiModelProperty(value = "")
  public Integer getChunkIndex() {
    return chunkIndex;
  }

  public void setChunkIndex(Integer chunkIndex) {
    this.chunkIndex = chunkIndex;
  }

  public JoinConditionAnalyzerContext chunkSize(Integer chunkSize) {
    this.chunkSize = chunkSize;
    return this;
  }

   /**
   * Get chunkSize
   * @return chunkSize
  **/
  @ApiModelProperty(value = "")
  public Integer getChunkSize() {
    return chunkSize;
  }

  public void setChunkSize(Integer chunkSize) {
    this.chunkSize = chunkSize;
  }

  public JoinConditionAnalyzerContext conditionField(String conditionField) {
    this.conditionField = conditionField;
    return this;
  }

   /**
   * Get conditionField
   * @return conditionField
  **/
  @ApiModelProperty(value = "")
  public String getConditionField() {
    return conditionField;
  }

  public void setConditionField(String conditionField) {
    this.conditionField = conditionField;
  }

  public JoinConditionAnalyzerContext isTopLevelRun(Boolean isTopLevelRun) {
    this.isTopLevelRun = isTopLevelRun;
    return this;
  }

   /**
   * Get isTopLevelRun
   * @return isTopLevelRun
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsTopLevelRun() {
    return isTopLevelRun;
  }

  public void setIsTopLevelRun(Boolean isTopLevelRun) {
    this.isTopLevelRun = isTopLevelRun;
  }

  public JoinConditionAnalyzerContext joinConditionAnalyzerDomain(JoinConditionAnalyzerDomain joinConditionAnalyzerDomain) {
    this.joinConditionAnalyzerDomain = joinConditionAnalyzerDomain;
    return this;
  }

   /**
   * Get joinConditionAnalyzerDomain
   * @return joinConditionAnalyzerDomain
  **/
  @ApiModelProperty(value = "")
  public JoinConditionAnalyzerDomain getJoinConditionAnalyzerDomain() {
    return joinConditionAnalyzerDomain;
  }

  public void setJoinConditionAnalyzerDomain(JoinConditionAnalyzerDomain joinConditionAnalyzerDomain) {
    this.joinConditionAnalyzerDomain = joinConditionAnalyzerDomain;
  }

  public JoinConditionAnalyzerContext namespace(String namespace) {
    this.namespace = namespace;
    return this;
  }

   /**
   * Get namespace
   * @return namespace
  **/
  @ApiModelProperty(value = "")
  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JoinConditionAnalyzerContext joinConditionAnalyzerContext = (JoinConditionAnalyzerContext) o;
    // Compares all eight fields with Objects.equals; the nested domain is compared by its matched,
    // missingThisSide and presentThisSide counts, not by identity.
    return Objects.equals(this.analyzerName, joinConditionAnalyzerContext.analyzerName) &&
        Objects.equals(this.binStrategy, joinConditionAnalyzerContext.binStrategy) &&
        Objects.equals(this.chunkIndex, joinConditionAnalyzerContext.chunkIndex) &&
        Objects.equals(this.chunkSize, joinConditionAnalyzerContext.chunkSize) &&
        Objects.equals(this.conditionField, joinConditionAnalyzerContext.conditionField) &&
        Objects.equals(this.isTopLevelRun, joinConditionAnalyzerContext.isTopLevelRun) &&
        Objects.equals(this.joinConditionAnalyzerDomain, joinConditionAnalyzerContext.joinConditionAnalyzerDomain) &&
        Objects.equals(this.namespace, joinConditionAnalyzerContext.namespace);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields as equals, in the same order, so equal contexts hash alike;
    // with all fields null the result is 31^8, which wraps past the int range to -1807454463.
    return Objects.hash(analyzerName, binStrategy, chunkIndex, chunkSize, conditionField, isTopLevelRun, joinConditionAnalyzerDomain, namespace);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JoinConditionAnalyzerContext {\n");
    
    sb.append("    analyzerName: ").append(toIndentedString(analyzerName)).append("\n");
    sb.append("    binStrategy: ").append(toIndentedString(binStrategy)).append("\n");
    sb.append("    chunkIndex: ").append(toIndentedString(chunkIndex)).append("\n");
    sb.append("    chunkSize: ").append(toIndentedString(chunkSize)).append("\n");
    sb.append("    conditionField: ").append(toIndentedString(conditionField)).append("\n");
    sb.append("    isTopLevelRun: ").append(toIndentedString(isTopLevelRun)).append("\n");
    // The nested domain prints as its own class block; toIndentedString pushes its inner lines
    // four spaces deeper and its closing brace to the field's indent.
    sb.append("    joinConditionAnalyzerDomain: ").append(toIndentedString(joinConditionAnalyzerDomain)).append("\n");
    sb.append("    namespace: ").append(toIndentedString(namespace)).append("\n");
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
    // Null values print as the literal null rather than throwing, because the check above returns
    // before toString is called.
    return o.toString().replace("\n", "\n    ");
  }
}

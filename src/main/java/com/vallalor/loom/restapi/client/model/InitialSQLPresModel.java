/*
 * Holds five nullable values that Jackson maps to and from JSON by the keys in their @JsonProperty
 * annotations: two Booleans, two strings and a list of untyped objects. Each field has a getter, a
 * setter and a chainable method returning this. The list also has an add method that creates it on
 * first use. equals, hashCode and toString each walk all five fields in the same order.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InitialSQLPresModel {
  @JsonProperty("doValidation")
  private Boolean doValidation;

  @JsonProperty("initialSql")
  private String initialSql;

  /**
   * Elements are typed as Object, so Jackson fills them with whatever JSON values arrive, such as
   * strings, numbers, maps or lists; the field stays null until it is set or added to.
   */
  @JsonProperty("initialSqlParameters")
  private List<Object> initialSqlParameters = null;

  @JsonProperty("isSupported")
  private Boolean isSupported;

  @JsonProperty("learnMoreUri")
  private String learnMoreUri;

  public InitialSQLPresModel doValidation(Boolean doValidation) {
    this.doValidation = doValidation;
    return this;
  }

   /**
   * Get doValidation
   * @return doValidation
  **/
  @ApiModelProperty(value = "")
  public Boolean getDoValidation() {
    return doValidation;
  }

  public void setDoValidation(Boolean doValidation) {
    this.doValidation = doValidation;
  }

  public InitialSQLPresModel initialSql(String initialSql) {
    this.initialSql = initialSql;
    return this;
  }

   /**
   * Get initialSql
   * @return initialSql
  **/
  @ApiModelProperty(value = "")
  public String getInitialSql() {
    return initialSql;
  }

  public void setInitialSql(String initialSql) {
    this.initialSql = initialSql;
  }

  public InitialSQLPresModel initialSqlParameters(List<Object> initialSqlParameters) {
    this.initialSqlParameters = initialSqlParameters;
    return this;
  }

  public InitialSQLPresModel addInitialSqlParametersItem(Object initialSqlParametersItem) {
    // Starting from null, the first add yields a one-element ArrayList; a list supplied earlier
    // through the setter is appended to in place.
    if (this.initialSqlParameters == null) {
      this.initialSqlParameters = new ArrayList<>();
    }
    this.initialSqlParameters.add(initialSqlParametersItem);
    return this;
  }

   /**
   * Get initialSqlParameters
   * @return initialSqlParameters
  **/
  @ApiModelProperty(value = "")
  public List<Object> getInitialSqlParameters() {
    return initialSqlParameters;
  }

  public void setInitialSqlParameters(List<Object> initialSqlParameters) {
    this.initialSqlParameters = initialSqlParameters;
  }

  public InitialSQLPresModel isSupported(Boolean isSupported) {
    this.isSupported = isSupported;
    return this;
  }

   /**
   * Get isSupported
   * @return isSupported
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsSupported() {
    // Returns the wrapper, which is null when the JSON omitted the key; unboxing it straight into
    // a boolean would throw NullPointerException.
    return isSupported;
  }

  public void setIsSupported(Boolean isSupported) {
    this.isSupported = isSupported;
  }

  public InitialSQLPresModel learnMoreUri(String learnMoreUri) {
    this.learnMoreUri = learnMoreUri;
    return this;
  }

   /**
   * Get learnMoreUri
   * @return learnMoreUri
  **/
  @ApiModelProperty(value = "")
  public String getLearnMoreUri() {
    return learnMoreUri;
  }

  public void setLearnMoreUri(String learnMoreUri) {
    this.learnMoreUri = learnMoreUri;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    InitialSQLPresModel initialSQLPresModel = (InitialSQLPresModel) o;
    // Each pair is compared with Objects.equals, so nulls on both sides match; the parameter lists
    // match only when they hold equal elements in the same order.
    return Objects.equals(this.doValidation, initialSQLPresModel.doValidation) &&
        Objects.equals(this.initialSql, initialSQLPresModel.initialSql) &&
        Objects.equals(this.initialSqlParameters, initialSQLPresModel.initialSqlParameters) &&
        Objects.equals(this.isSupported, initialSQLPresModel.isSupported) &&
        Objects.equals(this.learnMoreUri, initialSQLPresModel.learnMoreUri);
  }

  @Override
  public int hashCode() {
    // Hashes the five fields that equals compares, so equal objects get equal hash codes; changing
    // a field after the object is used as a HashSet element or HashMap key strands it under the
    // old hash.
    return Objects.hash(doValidation, initialSql, initialSqlParameters, isSupported, learnMoreUri);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class InitialSQLPresModel {\n");
    
    sb.append("    doValidation: ").append(toIndentedString(doValidation)).append("\n");
    sb.append("    initialSql: ").append(toIndentedString(initialSql)).append("\n");
    sb.append("    initialSqlParameters: ").append(toIndentedString(initialSqlParameters)).append("\n");
    sb.append("    isSupported: ").append(toIndentedString(isSupported)).append("\n");
    sb.append("    learnMoreUri: ").append(toIndentedString(learnMoreUri)).append("\n");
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
    // A null value prints as the word null; for other values each line break is followed by four
    // spaces, so a multi-line initialSql stays indented under its label.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Holds six nullable values bound to JSON keys through @JsonProperty: four strings, a Boolean and
 * an ordered list of FieldLineage objects. Each value can be set through a setter or a chainable
 * method that returns this; the list can also grow through an add method. equals, hashCode and
 * toString reach into the FieldLineage elements through those elements' own equals, hashCode and
 * toString.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IntermediateField {
  @JsonProperty("datatype")
  private String datatype;

  @JsonProperty("fieldId")
  private String fieldId;

  @JsonProperty("name")
  private String name;

  @JsonProperty("originalName")
  private String originalName;

  /**
   * Stays null until set or added to; an instance with this field null and one with an empty list
   * are unequal and hash differently, since null contributes 0 and an empty list contributes 1.
   */
  @JsonProperty("previousFields")
  private List<FieldLineage> previousFields = null;

  @JsonProperty("isGenerated")
  private Boolean isGenerated;

  public IntermediateField datatype(String datatype) {
    this.datatype = datatype;
    return this;
  }

   /**
   * Get datatype
   * @return datatype
  **/
  @ApiModelProperty(value = "")
  public String getDatatype() {
    return datatype;
  }

  public void setDatatype(String datatype) {
    this.datatype = datatype;
  }

  public IntermediateField fieldId(String fieldId) {
    this.fieldId = fieldId;
    return this;
  }

   /**
   * Get fieldId
   * @return fieldId
  **/
  @ApiModelProperty(value = "")
  public String getFieldId() {
    return fieldId;
  }

  public void setFieldId(String fieldId) {
    this.fieldId = fieldId;
  }

  public IntermediateField name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public IntermediateField originalName(String originalName) {
    this.originalName = originalName;
    return this;
  }

   /**
   * Get originalName
   * @return originalName
  **/
  @ApiModelProperty(value = "")
  public String getOriginalName() {
    return originalName;
  }

  public void setOriginalName(String originalName) {
    this.originalName = originalName;
  }

  public IntermediateField previousFields(List<FieldLineage> previousFields) {
    // Stores the given list itself, so a later addPreviousFieldsItem appends to the caller's list
    // as well.
    this.previousFields = previousFields;
    return this;
  }

  public IntermediateField addPreviousFieldsItem(FieldLineage previousFieldsItem) {
    // Starting from null, addPreviousFieldsItem(a).addPreviousFieldsItem(b) creates one ArrayList
    // and leaves it as [a, b], in call order.
    if (this.previousFields == null) {
      this.previousFields = new ArrayList<>();
    }
    this.previousFields.add(previousFieldsItem);
    return this;
  }

   /**
   * Get previousFields
   * @return previousFields
  **/
  @ApiModelProperty(value = "")
  public List<FieldLineage> getPreviousFields() {
    return previousFields;
  }

  public void setPreviousFields(List<FieldLineage> previousFields) {
    this.previousFields = previousFields;
  }

  public IntermediateField isGenerated(Boolean isGenerated) {
    this.isGenerated = isGenerated;
    return this;
  }

   /**
   * Get isGenerated
   * @return isGenerated
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsGenerated() {
    return isGenerated;
  }

  public void setIsGenerated(Boolean isGenerated) {
    this.isGenerated = isGenerated;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    IntermediateField intermediateField = (IntermediateField) o;
    // Compares all six fields; the FieldLineage elements are compared through their own equals,
    // position by position, so two instances match only if their lists agree element for element.
    return Objects.equals(this.datatype, intermediateField.datatype) &&
        Objects.equals(this.fieldId, intermediateField.fieldId) &&
        Objects.equals(this.name, intermediateField.name) &&
        Objects.equals(this.originalName, intermediateField.originalName) &&
        Objects.equals(this.previousFields, intermediateField.previousFields) &&
        Objects.equals(this.isGenerated, intermediateField.isGenerated);
  }

  @Override
  public int hashCode() {
    // With every field null the result is 31^6 = 887503681; each field that is set changes it
    // through its own hashCode.
    return Objects.hash(datatype, fieldId, name, originalName, previousFields, isGenerated);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class IntermediateField {\n");
    
    sb.append("    datatype: ").append(toIndentedString(datatype)).append("\n");
    sb.append("    fieldId: ").append(toIndentedString(fieldId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    originalName: ").append(toIndentedString(originalName)).append("\n");
    // The list prints in brackets, with each FieldLineage element's own toString inside and its
    // line breaks re-indented by toIndentedString.
    sb.append("    previousFields: ").append(toIndentedString(previousFields)).append("\n");
    sb.append("    isGenerated: ").append(toIndentedString(isGenerated)).append("\n");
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
    // Replacing every newline with a newline plus four spaces pushes each nested line one level
    // deeper, which keeps multi-line element output aligned under previousFields.
    return o.toString().replace("\n", "\n    ");
  }
}

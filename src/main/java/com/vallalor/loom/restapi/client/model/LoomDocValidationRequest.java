/*
 * Holds what a validation request for a LoomDoc carries: a file path, the document itself, a flag
 * about output overwrite status, and a list of output node names. Values come in through chaining
 * methods, setters, or addOutputNodesToValidateItem, which builds the list one name at a time, and
 * are read back through getters. Jackson maps each field to the JSON key in its annotation.
 * Equality, hashing and text output cover all four fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.fileformat.LoomDoc;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LoomDocValidationRequest {
  /**
   * Path and document are separate fields, and nothing here requires one or forbids both, so a
   * request may carry either, both or neither.
   */
  @JsonProperty("filePath")
  private String filePath;

  @JsonProperty("loomDoc")
  private LoomDoc loomDoc = null;

  /**
   * A Boolean object rather than a primitive, so it has three states: true, false, and null when
   * never set or absent from the JSON.
   */
  @JsonProperty("validateOutputOverwriteStatus")
  private Boolean validateOutputOverwriteStatus;

  @JsonProperty("outputNodesToValidate")
  private List<String> outputNodesToValidate = null;

  public LoomDocValidationRequest filePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

  /**
   * Get filePath
   *
   * @return filePath
   **/
  @ApiModelProperty(value = "")
  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public LoomDocValidationRequest loomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
    return this;
  }

  /**
   * Get loomDoc
   *
   * @return loomDoc
   **/
  @ApiModelProperty(value = "")
  public LoomDoc getLoomDoc() {
    return loomDoc;
  }

  public void setLoomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
  }

  public LoomDocValidationRequest validateOutputOverwriteStatus(Boolean
      validateOutputOverwriteStatus) {
    this.validateOutputOverwriteStatus = validateOutputOverwriteStatus;
    return this;
  }

  /**
   * Get validateOutputOverwriteStatus
   *
   * @return validateOutputOverwriteStatus
   **/
  @ApiModelProperty(value = "")
  public Boolean getValidateOutputOverwriteStatus() {
    return validateOutputOverwriteStatus;
  }

  public void setValidateOutputOverwriteStatus(Boolean validateOutputOverwriteStatus) {
    this.validateOutputOverwriteStatus = validateOutputOverwriteStatus;
  }

  public LoomDocValidationRequest outputNodesToValidate(List<String> outputNodesToValidate) {
    // Stores the given list by reference. If the caller passed a fixed-size list such as one from
    // Arrays.asList, a later addOutputNodesToValidateItem throws UnsupportedOperationException.
    this.outputNodesToValidate = outputNodesToValidate;
    return this;
  }

  public LoomDocValidationRequest addOutputNodesToValidateItem(String outputNodesToValidateItem) {
    // Replaces a null list with a new ArrayList on the first add. Later adds append in order and
    // keep duplicates, so adding "out1" twice leaves two entries.
    if (this.outputNodesToValidate == null) {
      this.outputNodesToValidate = new ArrayList<String>();
    }
    this.outputNodesToValidate.add(outputNodesToValidateItem);
    return this;
  }

  /**
   * Get outputNodesToValidate
   *
   * @return outputNodesToValidate
   **/
  @ApiModelProperty(value = "")
  public List<String> getOutputNodesToValidate() {
    return outputNodesToValidate;
  }

  public void setOutputNodesToValidate(List<String> outputNodesToValidate) {
    this.outputNodesToValidate = outputNodesToValidate;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LoomDocValidationRequest loomDocValidationRequest = (LoomDocValidationRequest) o;
    // Compares the four fields with Objects.equals. The document is compared by LoomDoc's equals
    // and the list element by element in order, so ["a","b"] and ["b","a"] differ.
    return Objects.equals(this.filePath, loomDocValidationRequest.filePath) &&
        Objects.equals(this.loomDoc, loomDocValidationRequest.loomDoc) &&
        Objects.equals(this.validateOutputOverwriteStatus, loomDocValidationRequest.validateOutputOverwriteStatus) &&
        Objects.equals(this.outputNodesToValidate, loomDocValidationRequest.outputNodesToValidate);
  }

  @Override
  public int hashCode() {
    return Objects.hash(filePath, loomDoc, validateOutputOverwriteStatus, outputNodesToValidate);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoomDocValidationRequest {\n");
    sb.append("    filePath: ").append(toIndentedString(filePath)).append("\n");
    // Inserts the document's own toString text, with its line breaks indented to sit inside this
    // block.
    sb.append("    loomDoc: ").append(toIndentedString(loomDoc)).append("\n");
    sb.append("    validateOutputOverwriteStatus: ").append(toIndentedString(validateOutputOverwriteStatus)).append("\n");
    sb.append("    outputNodesToValidate: ").append(toIndentedString(outputNodesToValidate)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

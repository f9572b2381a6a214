/*
 * Holds one entry in a list of documents as a Jackson-mapped bean: a file id, input and output
 * counts, a last-access time, output node details and an SVG thumbnail. The class only stores and
 * compares values. The counts and the output node list are kept separately, and nothing ties one
 * to the other. Values go in through plain setters or chained ones that return this, and the node
 * list can also be grown one item at a time. equals, hashCode and toString use all six fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MruFlowMetadataItem  {
  @JsonProperty("fileId")
  private String fileId;
  
  /**
   * inputCount and outputCount are independent of outputNodes. An outputCount of 3 is kept as
   * given even if the list holds a different number of nodes, or none at all.
   */
  @JsonProperty("inputCount")
  private Integer inputCount;
  
  /**
   * The time is held as a plain String, with no parsing or format check. Two items compare equal
   * only if the text matches exactly.
   */
  @JsonProperty("lastAccessedTime")
  private String lastAccessedTime;
  
  @JsonProperty("outputCount")
  private Integer outputCount;
  
  @JsonProperty("outputNodes")
  private List<MruFlowOutputNodeMetadata> outputNodes = null;
  
  /**
   * The thumbnail is kept as the full SVG text. It takes part in equals and hashCode, and toString
   * prints it in full.
   */
  @JsonProperty("svgThumbnail")
  private String svgThumbnail;

  public MruFlowMetadataItem fileId(String fileId) {
    this.fileId = fileId;
    return this;
  }

  /**
   * Get fileId
   * @return fileId
   **/
  @ApiModelProperty(value = "")
  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  public MruFlowMetadataItem inputCount(Integer inputCount) {
    this.inputCount = inputCount;
    return this;
  }

  /**
   * Get inputCount
   * @return inputCount
   **/
  @ApiModelProperty(value = "")
  public Integer getInputCount() {
    return inputCount;
  }

  public void setInputCount(Integer inputCount) {
    this.inputCount = inputCount;
  }

  public MruFlowMetadataItem lastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
    return this;
  }

  /**
   * Get lastAccessedTime
   * @return lastAccessedTime
   **/
  @ApiModelProperty(value = "")
  public String getLastAccessedTime() {
    return lastAccessedTime;
  }

  public void setLastAccessedTime(String lastAccessedTime) {
    this.lastAccessedTime = lastAccessedTime;
  }

  public MruFlowMetadataItem outputCount(Integer outputCount) {
    this.outputCount = outputCount;
    return this;
  }

  /**
   * Get outputCount
   * @return outputCount
   **/
  @ApiModelProperty(value = "")
  public Integer getOutputCount() {
    return outputCount;
  }

  public void setOutputCount(Integer outputCount) {
    this.outputCount = outputCount;
  }

  public MruFlowMetadataItem outputNodes(List<MruFlowOutputNodeMetadata> outputNodes) {
    this.outputNodes = outputNodes;
    return this;
  }

  /**
   * Allocates the node list on the first call, then appends in call order. Before that, the list
   * is null, not empty.
   */
  public MruFlowMetadataItem addOutputNodesItem(MruFlowOutputNodeMetadata outputNodesItem) {
    if (this.outputNodes == null) {
      this.outputNodes = new ArrayList<>();
    }
    this.outputNodes.add(outputNodesItem);
    return this;
  }

  /**
   * Get outputNodes
   * @return outputNodes
   **/
  @ApiModelProperty(value = "")
  public List<MruFlowOutputNodeMetadata> getOutputNodes() {
    return outputNodes;
  }

  public void setOutputNodes(List<MruFlowOutputNodeMetadata> outputNodes) {
    this.outputNodes = outputNodes;
  }

  public MruFlowMetadataItem svgThumbnail(String svgThumbnail) {
    this.svgThumbnail = svgThumbnail;
    return this;
  }

  /**
   * Get svgThumbnail
   * @return svgThumbnail
   **/
  @ApiModelProperty(value = "")
  public String getSvgThumbnail() {
    return svgThumbnail;
  }

  public void setSvgThumbnail(String svgThumbnail) {
    this.svgThumbnail = svgThumbnail;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MruFlowMetadataItem mruFlowMetadataItem = (MruFlowMetadataItem) o;
    // A time string or thumbnail that differs by a single character makes two otherwise identical
    // items unequal. The node lists must also match in order.
    return Objects.equals(this.fileId, mruFlowMetadataItem.fileId) &&
        Objects.equals(this.inputCount, mruFlowMetadataItem.inputCount) &&
        Objects.equals(this.lastAccessedTime, mruFlowMetadataItem.lastAccessedTime) &&
        Objects.equals(this.outputCount, mruFlowMetadataItem.outputCount) &&
        Objects.equals(this.outputNodes, mruFlowMetadataItem.outputNodes) &&
        Objects.equals(this.svgThumbnail, mruFlowMetadataItem.svgThumbnail);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fileId, inputCount, lastAccessedTime, outputCount, outputNodes, svgThumbnail);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MruFlowMetadataItem {\n");
    
    sb.append("    fileId: ").append(toIndentedString(fileId)).append("\n");
    sb.append("    inputCount: ").append(toIndentedString(inputCount)).append("\n");
    sb.append("    lastAccessedTime: ").append(toIndentedString(lastAccessedTime)).append("\n");
    sb.append("    outputCount: ").append(toIndentedString(outputCount)).append("\n");
    sb.append("    outputNodes: ").append(toIndentedString(outputNodes)).append("\n");
    // Newlines inside the SVG text are indented too, so a multi-line thumbnail prints as an
    // indented block under its label.
    sb.append("    svgThumbnail: ").append(toIndentedString(svgThumbnail)).append("\n");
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

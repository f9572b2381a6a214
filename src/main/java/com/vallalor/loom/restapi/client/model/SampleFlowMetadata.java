/*
 * Holds five nullable values (two Integer counts, a list of MruFlowOutputNodeMetadata and two
 * strings), each mapped to a same-named JSON key by @JsonProperty. Values are set through chaining
 * methods that return this, through plain setters, or, for the output-node list, through an add
 * method that creates an ArrayList on first use. outputCount is not derived from outputNodes, and
 * no method here checks that the two agree. equals, hashCode and toString all walk the same five
 * fields in the same order.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SampleFlowMetadata {

    /**
     * Boxed Integer rather than int, so an unset count stays null and compares unequal to an
     * explicit 0.
     */
    @JsonProperty("inputCount")
    private Integer inputCount;

    @JsonProperty("outputCount")
    private Integer outputCount;

    /**
     * Starts null rather than empty; within this class only addOutputNodesItem allocates a list
     * here.
     */
    @JsonProperty("outputNodes")
    private List<MruFlowOutputNodeMetadata> outputNodes = null;

    @JsonProperty("svgThumbnail")
    private String svgThumbnail;

    @JsonProperty("versionNumber")
    private String versionNumber;

    public SampleFlowMetadata inputCount(Integer inputCount) {
        this.inputCount = inputCount;
        return this;
    }

    /**
     * Get inputCount
     * @return inputCount  @nullable
    **/
    @ApiModelProperty(value = "")
    public Integer getInputCount() {
        return inputCount;
    }

    public void setInputCount(Integer inputCount) {
        this.inputCount = inputCount;
    }

    public SampleFlowMetadata outputCount(Integer outputCount) {
        this.outputCount = outputCount;
        return this;
    }

    /**
     * Get outputCount
     * @return outputCount  @nullable
    **/
    @ApiModelProperty(value = "")
    public Integer getOutputCount() {
        return outputCount;
    }

    public void setOutputCount(Integer outputCount) {
        this.outputCount = outputCount;
    }

    public SampleFlowMetadata outputNodes(List<MruFlowOutputNodeMetadata> outputNodes) {
        this.outputNodes = outputNodes;
        return this;
    }

    /**
     * Appends to whichever list is currently stored, so if that list came from outputNodes or
     * setOutputNodes, the caller's own list grows as well.
     */
    public SampleFlowMetadata addOutputNodesItem(MruFlowOutputNodeMetadata outputNodesItem) {
        if (this.outputNodes == null) {
            this.outputNodes = new ArrayList<>();
        }
        this.outputNodes.add(outputNodesItem);
        return this;
    }

    /**
     * Get outputNodes
     * @return outputNodes  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<MruFlowOutputNodeMetadata> getOutputNodes() {
        return outputNodes;
    }

    public void setOutputNodes(List<MruFlowOutputNodeMetadata> outputNodes) {
        this.outputNodes = outputNodes;
    }

    public SampleFlowMetadata svgThumbnail(String svgThumbnail) {
        this.svgThumbnail = svgThumbnail;
        return this;
    }

    /**
     * Get svgThumbnail
     * @return svgThumbnail  @nullable
    **/
    @ApiModelProperty(value = "")
    public String getSvgThumbnail() {
        return svgThumbnail;
    }

    public void setSvgThumbnail(String svgThumbnail) {
        this.svgThumbnail = svgThumbnail;
    }

    public SampleFlowMetadata versionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
        return this;
    }

    /**
     * Get versionNumber
     * @return versionNumber  @nullable
    **/
    @ApiModelProperty(value = "")
    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality excludes subclasses, so a subclass instance never equals a plain
    // SampleFlowMetadata.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SampleFlowMetadata sampleFlowMetadata = (SampleFlowMetadata) o;
    // Each field goes through Objects.equals, so two nulls match and null never matches a value;
    // the output nodes are compared by List.equals, element by element in order.
    return Objects.equals(this.inputCount, sampleFlowMetadata.inputCount) &&
        Objects.equals(this.outputCount, sampleFlowMetadata.outputCount) &&
        Objects.equals(this.outputNodes, sampleFlowMetadata.outputNodes) &&
        Objects.equals(this.svgThumbnail, sampleFlowMetadata.svgThumbnail) &&
        Objects.equals(this.versionNumber, sampleFlowMetadata.versionNumber);
  }

  @Override
  public int hashCode() {
    // Objects.hash starts at 1 and, for each field in turn, computes 31 times the running result
    // plus that field's hash (0 for null), so reordering the fields here changes every hash value.
    return Objects.hash(inputCount, outputCount, outputNodes, svgThumbnail, versionNumber);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SampleFlowMetadata {\n");
    sb.append("    inputCount: ").append(toIndentedString(inputCount)).append("\n");
    sb.append("    outputCount: ").append(toIndentedString(outputCount)).append("\n");
    sb.append("    outputNodes: ").append(toIndentedString(outputNodes)).append("\n");
    sb.append("    svgThumbnail: ").append(toIndentedString(svgThumbnail)).append("\n");
    sb.append("    versionNumber: ").append(toIndentedString(versionNumber)).append("\n");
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
    // Multi-line nested output, such as the output-node list, gets four extra spaces after each
    // newline so it lines up under its label.
    return o.toString().replace("\n", "\n    ");
  }

}

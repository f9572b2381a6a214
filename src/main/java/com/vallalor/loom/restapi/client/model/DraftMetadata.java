/*
 * Holds draft and flow identifiers, names and revision strings together with a nested
 * ProjectMetadata, as a JSON object whose keys come from the @JsonProperty names. All six scalar
 * fields are plain strings stored as given, and none of them is parsed. Each field has a getter, a
 * void setter and a chaining setter that returns this. equals, hashCode and toString walk all
 * seven fields in one shared order, and the nested ProjectMetadata joins each of them through its
 * own methods.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DraftMetadata {
  /**
   * All fields start null, an unset field compares as null, and two objects whose fields are all
   * null are equal.
   */
  @JsonProperty("draftLuid")
  private String draftLuid = null;

  /**
   * draftVersion and flowRevision are strings, so they compare by exact text: "2" and "02" are
   * different values here.
   */
  @JsonProperty("draftVersion")
  private String draftVersion = null;

  @JsonProperty("flowLuid")
  private String flowLuid = null;

  @JsonProperty("flowName")
  private String flowName = null;

  @JsonProperty("flowId")
  private String flowId = null;

  @JsonProperty("flowRevision")
  private String flowRevision = null;

  /**
   * The nested object is stored by reference, so later changes to it show up through this object's
   * getter, equals and toString.
   */
  @JsonProperty("projectMetadata")
  private ProjectMetadata projectMetadata = null;

  public DraftMetadata draftLuid(String draftLuid) {
    this.draftLuid = draftLuid;
    return this;
  }

  /**
   * Get draftLuid
   * @return draftLuid
  **/
  @ApiModelProperty("")
  public String getDraftLuid() {
    return draftLuid;
  }

  public void setDraftLuid(String draftLuid) {
    this.draftLuid = draftLuid;
  }

  public DraftMetadata draftVersion(String draftVersion) {
    this.draftVersion = draftVersion;
    return this;
  }

  /**
   * Get draftVersion
   * @return draftVersion
  **/
  @ApiModelProperty("")
  public String getDraftVersion() {
    return draftVersion;
  }

  public void setDraftVersion(String draftVersion) {
    this.draftVersion = draftVersion;
  }

  public DraftMetadata flowLuid(String flowLuid) {
    this.flowLuid = flowLuid;
    return this;
  }

  /**
   * Get flowLuid
   * @return flowLuid
  **/
  @ApiModelProperty("")
  public String getFlowLuid() {
    return flowLuid;
  }

  public void setFlowLuid(String flowLuid) {
    this.flowLuid = flowLuid;
  }

  public DraftMetadata flowName(String flowName) {
    this.flowName = flowName;
    return this;
  }

  /**
   * Get flowName
   * @return flowName
  **/
  @ApiModelProperty("")
  public String getFlowName() {
    return flowName;
  }

  public void setFlowName(String flowName) {
    this.flowName = flowName;
  }

  public DraftMetadata flowId(String flowId) {
    this.flowId = flowId;
    return this;
  }

  /**
   * Get flowId
   * @return flowId
  **/
  @ApiModelProperty("")
  public String getFlowId() {
    return flowId;
  }

  public void setFlowId(String flowId) {
    this.flowId = flowId;
  }

  public DraftMetadata flowRevision(String flowRevision) {
    this.flowRevision = flowRevision;
    return this;
  }

  /**
   * Get flowRevision
   * @return flowRevision
  **/
  @ApiModelProperty("")
  public String getFlowRevision() {
    return flowRevision;
  }

  public void setFlowRevision(String flowRevision) {
    this.flowRevision = flowRevision;
  }

  /**
   * Returns this, so a call like new DraftMetadata().flowName("f").flowRevision("3") fills several
   * fields in one expression.
   */
  public DraftMetadata projectMetadata(ProjectMetadata projectMetadata) {
    this.projectMetadata = projectMetadata;
    return this;
  }

  /**
   * Get projectMetadata
   * @return projectMetadata
  **/
  @ApiModelProperty("")
  public ProjectMetadata getProjectMetadata() {
    return projectMetadata;
  }

  public void setProjectMetadata(ProjectMetadata projectMetadata) {
    this.projectMetadata = projectMetadata;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // With an exact-class check, a subclass with the same field values is never equal to a
    // DraftMetadata.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DraftMetadata draftMetadata = (DraftMetadata) o;
    // Stops at the first differing field, and two objects that differ only in projectMetadata are
    // equal exactly when ProjectMetadata.equals says so.
    return Objects.equals(this.draftLuid, draftMetadata.draftLuid) &&
        Objects.equals(this.draftVersion, draftMetadata.draftVersion) &&
        Objects.equals(this.flowLuid, draftMetadata.flowLuid) &&
        Objects.equals(this.flowName, draftMetadata.flowName) &&
        Objects.equals(this.flowId, draftMetadata.flowId) &&
        Objects.equals(this.flowRevision, draftMetadata.flowRevision) &&
        Objects.equals(this.projectMetadata, draftMetadata.projectMetadata);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always get equal hashes.
    return Objects.hash(draftLuid, draftVersion, flowLuid, flowName, flowId, flowRevision, projectMetadata);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DraftMetadata {\n");
    
    sb.append("    draftLuid: ").append(toIndentedString(draftLuid)).append("\n");
    sb.append("    draftVersion: ").append(toIndentedString(draftVersion)).append("\n");
    sb.append("    flowLuid: ").append(toIndentedString(flowLuid)).append("\n");
    sb.append("    flowName: ").append(toIndentedString(flowName)).append("\n");
    sb.append("    flowId: ").append(toIndentedString(flowId)).append("\n");
    sb.append("    flowRevision: ").append(toIndentedString(flowRevision)).append("\n");
    // The nested ProjectMetadata dump may span several lines, and toIndentedString shifts its
    // inner lines so they nest under this label.
    sb.append("    projectMetadata: ").append(toIndentedString(projectMetadata)).append("\n");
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
    // With a nested dump of "class X {\n    a: 1\n}", each newline gains four spaces, so the inner
    // line sits eight spaces in and the closing brace four.
    return o.toString().replace("\n", "\n    ");
  }
}

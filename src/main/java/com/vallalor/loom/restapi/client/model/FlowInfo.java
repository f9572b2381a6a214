/*
 * Carries descriptive data for a single flow as JSON: identifiers, names, a description, tags,
 * project links, timestamps, a file type, a page link and a flag about external files. Every field
 * is a nullable reference type, including the Boolean flag, so keys missing from the JSON simply
 * stay null. Values are set through fluent methods that return this or through plain setters, and
 * flowTags is the one list, created lazily by addFlowTagsItem. The timestamps are kept as raw
 * strings with no parsing, and equals, hashCode and toString all cover the same twelve fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FlowInfo   {
  @JsonProperty("createTime")
  private String createTime = null;

  @JsonProperty("fileType")
  private String fileType = null;

  @JsonProperty("flowDescription")
  private String flowDescription = null;

  @JsonProperty("flowId")
  private String flowId = null;

  @JsonProperty("flowName")
  private String flowName = null;

  @JsonProperty("flowTags")
  private List<String> flowTags = null;

  @JsonProperty("includeExternalFiles")
  private Boolean includeExternalFiles = null;

  @JsonProperty("parentProjectId")
  private String parentProjectId = null;

  @JsonProperty("projectId")
  private String projectId = null;

  @JsonProperty("projectName")
  private String projectName = null;

  @JsonProperty("updateTime")
  private String updateTime = null;

  @JsonProperty("webpageUrl")
  private String webpageUrl = null;

  public FlowInfo createTime(String createTime) {
    // Stored exactly as given; no format check happens here, so any text is accepted.
    this.createTime = createTime;
    return this;
  }

   /**
   * Get createTime
   * @return createTime
  **/
  @ApiModelProperty(value = "")
  public String getCreateTime() {
    // Returns the raw text unparsed; equals compares it character by character, so two spellings
    // of the same instant count as different.
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public FlowInfo fileType(String fileType) {
    this.fileType = fileType;
    return this;
  }

   /**
   * Get fileType
   * @return fileType
  **/
  @ApiModelProperty(value = "")
  public String getFileType() {
    return fileType;
  }

  public void setFileType(String fileType) {
    this.fileType = fileType;
  }

  public FlowInfo flowDescription(String flowDescription) {
    this.flowDescription = flowDescription;
    return this;
  }

   /**
   * Get flowDescription
   * @return flowDescription
  **/
  @ApiModelProperty(value = "")
  public String getFlowDescription() {
    return flowDescription;
  }

  public void setFlowDescription(String flowDescription) {
    this.flowDescription = flowDescription;
  }

  public FlowInfo flowId(String flowId) {
    // Nothing here ties flowId to projectId or parentProjectId; each is set on its own and may be
    // null while the others hold values.
    this.flowId = flowId;
    return this;
  }

   /**
   * Get flowId
   * @return flowId
  **/
  @ApiModelProperty(value = "")
  public String getFlowId() {
    return flowId;
  }

  public void setFlowId(String flowId) {
    this.flowId = flowId;
  }

  public FlowInfo flowName(String flowName) {
    this.flowName = flowName;
    return this;
  }

   /**
   * Get flowName
   * @return flowName
  **/
  @ApiModelProperty(value = "")
  public String getFlowName() {
    return flowName;
  }

  public void setFlowName(String flowName) {
    this.flowName = flowName;
  }

  public FlowInfo flowTags(List<String> flowTags) {
    // Keeps the caller's list reference, so a later addFlowTagsItem appends into that same list
    // and the caller sees the new tag too.
    this.flowTags = flowTags;
    return this;
  }

  public FlowInfo addFlowTagsItem(String flowTagsItem) {
    // Creates the list on the first tag so a caller can build tags one at a time without calling
    // flowTags first.
    if (this.flowTags == null) {
      this.flowTags = new ArrayList<String>();
    }
    // Duplicate tags are not filtered: adding the same tag twice stores it twice, and equals then
    // treats the result as different from a list holding it once.
    this.flowTags.add(flowTagsItem);
    return this;
  }

   /**
   * Get flowTags
   * @return flowTags
  **/
  @ApiModelProperty(value = "")
  public List<String> getFlowTags() {
    return flowTags;
  }

  public void setFlowTags(List<String> flowTags) {
    this.flowTags = flowTags;
  }

  public FlowInfo includeExternalFiles(Boolean includeExternalFiles) {
    // The boxed Boolean keeps three states: null when unset, true, or false.
    this.includeExternalFiles = includeExternalFiles;
    return this;
  }

   /**
   * Get includeExternalFiles
   * @return includeExternalFiles
  **/
  @ApiModelProperty(value = "")
  public Boolean getIncludeExternalFiles() {
    // Callers that unbox this straight into a boolean get a NullPointerException while the field
    // is still null.
    return includeExternalFiles;
  }

  public void setIncludeExternalFiles(Boolean includeExternalFiles) {
    this.includeExternalFiles = includeExternalFiles;
  }

  public FlowInfo parentProjectId(String parentProjectId) {
    this.parentProjectId = parentProjectId;
    return this;
  }

   /**
   * Get parentProjectId
   * @return parentProjectId
  **/
  @ApiModelProperty(value = "")
  public String getParentProjectId() {
    return parentProjectId;
  }

  public void setParentProjectId(String parentProjectId) {
    this.parentProjectId = parentProjectId;
  }

  public FlowInfo projectId(String projectId) {
    this.projectId = projectId;
    return this;
  }

   /**
   * Get projectId
   * @return projectId
  **/
  @ApiModelProperty(value = "")
  public String getProjectId() {
    return projectId;
  }

  public void setProjectId(String projectId) {
    this.projectId = projectId;
  }

  public FlowInfo projectName(String projectName) {
    this.projectName = projectName;
    return this;
  }

   /**
   * Get projectName
   * @return projectName
  **/
  @ApiModelProperty(value = "")
  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public FlowInfo updateTime(String updateTime) {
    this.updateTime = updateTime;
    return this;
  }

   /**
   * Get updateTime
   * @return updateTime
  **/
  @ApiModelProperty(value = "")
  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public FlowInfo webpageUrl(String webpageUrl) {
    this.webpageUrl = webpageUrl;
    return this;
  }

   /**
   * Get webpageUrl
   * @return webpageUrl
  **/
  @ApiModelProperty(value = "")
  public String getWebpageUrl() {
    return webpageUrl;
  }

  public void setWebpageUrl(String webpageUrl) {
    this.webpageUrl = webpageUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof keeps a subclass instance from ever equalling a plain
    // FlowInfo, so equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowInfo flowInfo = (FlowInfo) o;
    // Objects.equals treats two nulls as equal, and flowTags compares in order, so the same tags
    // in a different order make the objects unequal.
    return Objects.equals(this.createTime, flowInfo.createTime) &&
        Objects.equals(this.fileType, flowInfo.fileType) &&
        Objects.equals(this.flowDescription, flowInfo.flowDescription) &&
        Objects.equals(this.flowId, flowInfo.flowId) &&
        Objects.equals(this.flowName, flowInfo.flowName) &&
        Objects.equals(this.flowTags, flowInfo.flowTags) &&
        Objects.equals(this.includeExternalFiles, flowInfo.includeExternalFiles) &&
        Objects.equals(this.parentProjectId, flowInfo.parentProjectId) &&
        Objects.equals(this.projectId, flowInfo.projectId) &&
        Objects.equals(this.projectName, flowInfo.projectName) &&
        Objects.equals(this.updateTime, flowInfo.updateTime) &&
        Objects.equals(this.webpageUrl, flowInfo.webpageUrl);
  }

  @Override
  public int hashCode() {
    // Covers the same twelve fields as equals so equal objects hash alike; because flowTags is
    // hashed by content, changing that list after using this object as a HashMap key leaves the
    // entry unreachable.
    return Objects.hash(createTime, fileType, flowDescription, flowId, flowName, flowTags, includeExternalFiles, parentProjectId, projectId, projectName, updateTime, webpageUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FlowInfo {\n");
    
    // Strings print unquoted, so a null field and a field holding the text null look the same in
    // this output.
    sb.append("    createTime: ").append(toIndentedString(createTime)).append("\n");
    sb.append("    fileType: ").append(toIndentedString(fileType)).append("\n");
    sb.append("    flowDescription: ").append(toIndentedString(flowDescription)).append("\n");
    sb.append("    flowId: ").append(toIndentedString(flowId)).append("\n");
    sb.append("    flowName: ").append(toIndentedString(flowName)).append("\n");
    sb.append("    flowTags: ").append(toIndentedString(flowTags)).append("\n");
    sb.append("    includeExternalFiles: ").append(toIndentedString(includeExternalFiles)).append("\n");
    sb.append("    parentProjectId: ").append(toIndentedString(parentProjectId)).append("\n");
    sb.append("    projectId: ").append(toIndentedString(projectId)).append("\n");
    sb.append("    projectName: ").append(toIndentedString(projectName)).append("\n");
    sb.append("    updateTime: ").append(toIndentedString(updateTime)).append("\n");
    sb.append("    webpageUrl: ").append(toIndentedString(webpageUrl)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so multi-line values line up under their
    // label in toString.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Models a flow-publishing request body with ten Jackson-bound fields. They are per-connection
 * authentication entries, an encoded graph image, a description, a name, tags, an external-files
 * flag, two separate MaestroDocument slots under the keys maestroDoc and maestroDocument, a
 * project name and an SVG thumbnail. All fields begin null. The map and list fields have put/add
 * helpers that create a HashMap or ArrayList on first use, while the fluent and plain setters
 * store the given value by reference. The fluent forms return this so they can be chained. equals,
 * hashCode and toString read the same ten fields, so all three need updating when a field is
 * added.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.maestrodocument.MaestroDocument;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * PublishFlowRequest
 */
public class PublishFlowRequest {

  /**
   * Each connection has a string key, and the ConnectionAuthenticationInfo values are stored as
   * passed in.
   */
  @JsonProperty("connectionAuthenticationInfo")
  private Map<String, ConnectionAuthenticationInfo> connectionAuthenticationInfo = null;

  @JsonProperty("encodedFlowGraphImage")
  private String encodedFlowGraphImage = null;

  @JsonProperty("flowDescription")
  private String flowDescription = null;

  @JsonProperty("flowName")
  private String flowName = null;

  @JsonProperty("flowTags")
  private List<String> flowTags = null;

  /**
   * This is boxed, so null means not set and is distinct from false.
   */
  @JsonProperty("includeExternalFiles")
  private Boolean includeExternalFiles = null;

  /**
   * This field and maestroDocument have distinct JSON keys and are independent. Setting one never
   * sets or reads the other, and both take part in equals and hashCode.
   */
  @JsonProperty("maestroDoc")
  private MaestroDocument maestroDoc = null;

  @JsonProperty("maestroDocument")
  private MaestroDocument maestroDocument = null;

  @JsonProperty("projectName")
  private String projectName = null;

  @JsonProperty("svgThumbnail")
  private String svgThumbnail = null;

  public PublishFlowRequest connectionAuthenticationInfo(Map<String, ConnectionAuthenticationInfo> connectionAuthenticationInfo) {
    this.connectionAuthenticationInfo = connectionAuthenticationInfo;
    return this;
  }

  /**
   * The map is created on the first call. A repeated key overwrites its earlier entry, so putting
   * "c1" twice leaves one entry holding the second value.
   */
  public PublishFlowRequest putConnectionAuthenticationInfoItem(String key, ConnectionAuthenticationInfo connectionAuthenticationInfoItem) {
    if (this.connectionAuthenticationInfo == null) {
      this.connectionAuthenticationInfo = new HashMap<String, ConnectionAuthenticationInfo>();
    }
    this.connectionAuthenticationInfo.put(key, connectionAuthenticationInfoItem);
    return this;
  }

  /**
   *
   *
   * @return connectionAuthenticationInfo
   **/
  @ApiModelProperty(example = ""    , value = "")
  public Map<String, ConnectionAuthenticationInfo> getConnectionAuthenticationInfo() {
    return connectionAuthenticationInfo;
  }

  public void setConnectionAuthenticationInfo(Map<String, ConnectionAuthenticationInfo> connectionAuthenticationInfo) {
    this.connectionAuthenticationInfo = connectionAuthenticationInfo;
  }

  public PublishFlowRequest encodedFlowGraphImage(String encodedFlowGraphImage) {
    this.encodedFlowGraphImage = encodedFlowGraphImage;
    return this;
  }

  /**
   *
   *
   * @return encodedFlowGraphImage
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getEncodedFlowGraphImage() {
    return encodedFlowGraphImage;
  }

  public void setEncodedFlowGraphImage(String encodedFlowGraphImage) {
    this.encodedFlowGraphImage = encodedFlowGraphImage;
  }

  public PublishFlowRequest flowDescription(String flowDescription) {
    this.flowDescription = flowDescription;
    return this;
  }

  /**
   *
   *
   * @return flowDescription
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getFlowDescription() {
    return flowDescription;
  }

  public void setFlowDescription(String flowDescription) {
    this.flowDescription = flowDescription;
  }

  public PublishFlowRequest flowName(String flowName) {
    this.flowName = flowName;
    return this;
  }

  /**
   *
   *
   * @return flowName
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getFlowName() {
    return flowName;
  }

  public void setFlowName(String flowName) {
    this.flowName = flowName;
  }

  /**
   * The list reference is stored as given. Later addFlowTagsItem calls append to that same list,
   * which throws if the list is fixed-size or unmodifiable.
   */
  public PublishFlowRequest flowTags(List<String> flowTags) {
    this.flowTags = flowTags;
    return this;
  }

  /**
   * This lazily creates an ArrayList, which keeps insertion order and allows duplicates, so adding
   * "a" twice yields [a, a].
   */
  public PublishFlowRequest addFlowTagsItem(String flowTagsItem) {
    if (this.flowTags == null) {
      this.flowTags = new ArrayList<String>();
    }
    this.flowTags.add(flowTagsItem);
    return this;
  }

  /**
   *
   *
   * @return flowTags
   **/
  @ApiModelProperty(example = ""    , value = "")
  public List<String> getFlowTags() {
    return flowTags;
  }

  public void setFlowTags(List<String> flowTags) {
    this.flowTags = flowTags;
  }

  public PublishFlowRequest includeExternalFiles(Boolean includeExternalFiles) {
    this.includeExternalFiles = includeExternalFiles;
    return this;
  }

  /**
   *
   *
   * @return includeExternalFiles
   **/
  @ApiModelProperty(example = ""    , value = "")
  public Boolean getIncludeExternalFiles() {
    return includeExternalFiles;
  }

  public void setIncludeExternalFiles(Boolean includeExternalFiles) {
    this.includeExternalFiles = includeExternalFiles;
  }

  /**
   * Only maestroDoc is assigned here; maestroDocument keeps whatever value it already had.
   */
  public PublishFlowRequest maestroDoc(MaestroDocument maestroDoc) {
    this.maestroDoc = maestroDoc;
    return this;
  }

  /**
   *
   *
   * @return maestroDoc
   **/
  @ApiModelProperty(example = ""    , value = "")
  public MaestroDocument getMaestroDoc() {
    return maestroDoc;
  }

  public void setMaestroDoc(MaestroDocument maestroDoc) {
    this.maestroDoc = maestroDoc;
  }

  public PublishFlowRequest maestroDocument(MaestroDocument maestroDocument) {
    this.maestroDocument = maestroDocument;
    return this;
  }

  /**
   *
   *
   * @return maestroDocument
   **/
  @ApiModelProperty(example = ""    , value = "")
  public MaestroDocument getMaestroDocument() {
    return maestroDocument;
  }

  public void setMaestroDocument(MaestroDocument maestroDocument) {
    this.maestroDocument = maestroDocument;
  }

  public PublishFlowRequest projectName(String projectName) {
    this.projectName = projectName;
    return this;
  }

  /**
   *
   *
   * @return projectName
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public PublishFlowRequest svgThumbnail(String svgThumbnail) {
    this.svgThumbnail = svgThumbnail;
    return this;
  }

  /**
   *
   *
   * @return svgThumbnail
   **/
  @ApiModelProperty(example = ""    , value = "")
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
    PublishFlowRequest publishFlowRequest = (PublishFlowRequest) o;
    // Lists compare element by element in order, so tags [a, b] and [b, a] make two requests
    // unequal. The authentication map comparison ignores order. An empty list and a null list also
    // differ.
    return Objects.equals(this.connectionAuthenticationInfo, publishFlowRequest.connectionAuthenticationInfo) &&
        Objects.equals(this.encodedFlowGraphImage, publishFlowRequest.encodedFlowGraphImage) &&
        Objects.equals(this.flowDescription, publishFlowRequest.flowDescription) &&
        Objects.equals(this.flowName, publishFlowRequest.flowName) &&
        Objects.equals(this.flowTags, publishFlowRequest.flowTags) &&
        Objects.equals(this.includeExternalFiles, publishFlowRequest.includeExternalFiles) &&
        Objects.equals(this.maestroDoc, publishFlowRequest.maestroDoc) &&
        Objects.equals(this.maestroDocument, publishFlowRequest.maestroDocument) &&
        Objects.equals(this.projectName, publishFlowRequest.projectName) &&
        Objects.equals(this.svgThumbnail, publishFlowRequest.svgThumbnail);
  }

  @Override
  public int hashCode() {
    // This hashes exactly the fields compared in equals, in the same set, so equal requests share
    // a hash code.
    return Objects.hash(connectionAuthenticationInfo, encodedFlowGraphImage, flowDescription, flowName, flowTags, includeExternalFiles, maestroDoc, maestroDocument, projectName, svgThumbnail);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishFlowRequest {\n");

    // Fields print in declaration order, and a nested value's extra lines gain four spaces through
    // toIndentedString.
    sb.append("    connectionAuthenticationInfo: ").append(toIndentedString(connectionAuthenticationInfo)).append("\n");
    sb.append("    encodedFlowGraphImage: ").append(toIndentedString(encodedFlowGraphImage)).append("\n");
    sb.append("    flowDescription: ").append(toIndentedString(flowDescription)).append("\n");
    sb.append("    flowName: ").append(toIndentedString(flowName)).append("\n");
    sb.append("    flowTags: ").append(toIndentedString(flowTags)).append("\n");
    sb.append("    includeExternalFiles: ").append(toIndentedString(includeExternalFiles)).append("\n");
    sb.append("    maestroDoc: ").append(toIndentedString(maestroDoc)).append("\n");
    sb.append("    maestroDocument: ").append(toIndentedString(maestroDocument)).append("\n");
    sb.append("    projectName: ").append(toIndentedString(projectName)).append("\n");
    sb.append("    svgThumbnail: ").append(toIndentedString(svgThumbnail)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null fields print as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

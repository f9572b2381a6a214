/*
 * Carries the parameters of a request to convert and publish a data source: a name, a description,
 * a credential-embedding flag, a file path, a LoomDoc, a node id and a project name. Jackson maps
 * each field to the JSON key named in its annotation, so the LoomDoc is nested as a value under
 * "loomDoc". Values are set by chaining methods or void setters and read by getters, with no
 * checks and no defaults beyond null. equals, hashCode and toString cover all seven fields, and
 * for the LoomDoc field they rely on that type's own equals, hashCode and toString.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.fileformat.LoomDoc;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * ConvertAndPublishDatasourceRequest
 */
public class ConvertAndPublishDatasourceRequest   {
  @JsonProperty("datasourceDescription")
  private String datasourceDescription = null;

  @JsonProperty("datasourceName")
  private String datasourceName = null;

  /**
   * This is a Boolean rather than a boolean, so it has three states: null when never set, true or
   * false otherwise. Unboxing it while null throws a NullPointerException.
   */
  @JsonProperty("embedConnectionCredential")
  private Boolean embedConnectionCredential = null;

  @JsonProperty("filePath")
  private String filePath = null;

  /**
   * Holds the reference it is given, not a copy. Changes made to that LoomDoc after assignment
   * show up in this request, including in its equals and hashCode results.
   */
  @JsonProperty("loomDoc")
  private LoomDoc loomDoc = null;

  @JsonProperty("nodeId")
  private String nodeId = null;

  @JsonProperty("projectName")
  private String projectName = null;

  /**
   * Assigns the value and returns this so that a request can be built in one expression, for
   * example new
   * ConvertAndPublishDatasourceRequest().datasourceName("Sales").projectName("Default").embedConnectionCredential(false).
   */
  public ConvertAndPublishDatasourceRequest datasourceDescription(String datasourceDescription) {
    this.datasourceDescription = datasourceDescription;
    return this;
  }

   /**
   * Get datasourceDescription
   * @return datasourceDescription
  **/
  @ApiModelProperty(value = "")
  public String getDatasourceDescription() {
    return datasourceDescription;
  }

  public void setDatasourceDescription(String datasourceDescription) {
    this.datasourceDescription = datasourceDescription;
  }

  public ConvertAndPublishDatasourceRequest datasourceName(String datasourceName) {
    this.datasourceName = datasourceName;
    return this;
  }

   /**
   * Get datasourceName
   * @return datasourceName
  **/
  @ApiModelProperty(value = "")
  public String getDatasourceName() {
    return datasourceName;
  }

  public void setDatasourceName(String datasourceName) {
    this.datasourceName = datasourceName;
  }

  public ConvertAndPublishDatasourceRequest embedConnectionCredential(Boolean embedConnectionCredential) {
    this.embedConnectionCredential = embedConnectionCredential;
    return this;
  }

   /**
   * Get embedConnectionCredential
   * @return embedConnectionCredential
  **/
  @ApiModelProperty(value = "")
  public Boolean getEmbedConnectionCredential() {
    return embedConnectionCredential;
  }

  public void setEmbedConnectionCredential(Boolean embedConnectionCredential) {
    this.embedConnectionCredential = embedConnectionCredential;
  }

  public ConvertAndPublishDatasourceRequest filePath(String filePath) {
    this.filePath = filePath;
    return this;
  }

   /**
   * Get filePath
   * @return filePath
  **/
  @ApiModelProperty(value = "")
  public String getFilePath() {
    return filePath;
  }

  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  /**
   * Stores the given LoomDoc reference without copying it. Passing null clears the field.
   */
  public ConvertAndPublishDatasourceRequest loomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
    return this;
  }

   /**
   * Get loomDoc
   * @return loomDoc
  **/
  @ApiModelProperty(value = "")
  public LoomDoc getLoomDoc() {
    return loomDoc;
  }

  public void setLoomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
  }

  public ConvertAndPublishDatasourceRequest nodeId(String nodeId) {
    this.nodeId = nodeId;
    return this;
  }

   /**
   * Get nodeId
   * @return nodeId
  **/
  @ApiModelProperty(value = "")
  public String getNodeId() {
    return nodeId;
  }

  public void setNodeId(String nodeId) {
    this.nodeId = nodeId;
  }

  public ConvertAndPublishDatasourceRequest projectName(String projectName) {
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


  /**
   * Two requests are equal only when their runtime classes match exactly and all seven fields are
   * equal by Objects.equals. For loomDoc this defers to LoomDoc's own equals, and two nulls count
   * as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConvertAndPublishDatasourceRequest convertAndPublishDatasourceRequest = (ConvertAndPublishDatasourceRequest) o;
    return Objects.equals(this.datasourceDescription, convertAndPublishDatasourceRequest.datasourceDescription) &&
        Objects.equals(this.datasourceName, convertAndPublishDatasourceRequest.datasourceName) &&
        Objects.equals(this.embedConnectionCredential, convertAndPublishDatasourceRequest.embedConnectionCredential) &&
        Objects.equals(this.filePath, convertAndPublishDatasourceRequest.filePath) &&
        Objects.equals(this.loomDoc, convertAndPublishDatasourceRequest.loomDoc) &&
        Objects.equals(this.nodeId, convertAndPublishDatasourceRequest.nodeId) &&
        Objects.equals(this.projectName, convertAndPublishDatasourceRequest.projectName);
  }

  /**
   * Hashes the same seven fields that equals compares, in the same order, so equal requests give
   * equal hashes. A field added to one method must be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects.hash(datasourceDescription, datasourceName, embedConnectionCredential, filePath, loomDoc, nodeId, projectName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConvertAndPublishDatasourceRequest {\n");
    
    sb.append("    datasourceDescription: ").append(toIndentedString(datasourceDescription)).append("\n");
    sb.append("    datasourceName: ").append(toIndentedString(datasourceName)).append("\n");
    sb.append("    embedConnectionCredential: ").append(toIndentedString(embedConnectionCredential)).append("\n");
    sb.append("    filePath: ").append(toIndentedString(filePath)).append("\n");
    // The LoomDoc prints through its own toString. If that text spans several lines,
    // toIndentedString shifts each later line by four spaces so it stays under the loomDoc label.
    sb.append("    loomDoc: ").append(toIndentedString(loomDoc)).append("\n");
    sb.append("    nodeId: ").append(toIndentedString(nodeId)).append("\n");
    sb.append("    projectName: ").append(toIndentedString(projectName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value prints as the text null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}

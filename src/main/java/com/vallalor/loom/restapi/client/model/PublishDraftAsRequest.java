/*
 * Holds the fields of a JSON request body. These are a document, a target project id, a flow name,
 * a description, a draft version, thumbnail and graph strings, an override flag and a credentials
 * embed mode. Jackson reads and writes each field under the key named in its @JsonProperty. Every
 * field starts as null, so an unset value reads as null rather than as a default. The fluent
 * methods return this, so a whole request can be built in one chained expression. equals, hashCode
 * and toString all walk the same nine fields, so a new field has to be added to all three to keep
 * them consistent.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.doc.maestrodocument.MaestroDocument;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * PublishDraftAsRequest
 */
public class PublishDraftAsRequest {

  /**
   * The JSON key comes from the annotation, not from the field name, so renaming the Java field
   * alone leaves the wire name unchanged.
   */
  @JsonProperty("doc")
  private MaestroDocument doc = null;

  @JsonProperty("projectLuid")
  private String projectLuid = null;

  @JsonProperty("flowName")
  private String flowName = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("draftVersion")
  private String draftVersion = null;

  @JsonProperty("svgThumbnail")
  private String svgThumbnail = null;

  @JsonProperty("flowGraph")
  private String flowGraph = null;

  /**
   * This is a boxed Boolean, so it has three states: true, false, or null when never set. Code
   * that unboxes it must handle null first.
   */
  @JsonProperty("shouldOverride")
  private Boolean shouldOverride = null;

  /**
   * Gets or Sets credentialsEmbedMode
   */
  public enum CredentialsEmbedModeEnum {
    /**
     * Java code uses the constant name, while the string passed in is the form written to and read
     * from JSON. For example, EMBEDDED travels as "Embedded".
     */
    EMBEDDED("Embedded"),
    IMPLICIT("Implicit"),
    NOTEMBEDDED("NotEmbedded");

    private String value;

    CredentialsEmbedModeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this to turn a JSON string back into a constant by scanning every value in
     * declaration order. The match is exact and case-sensitive: "Embedded" maps to EMBEDDED, but
     * "embedded" or "EMBEDDED" match nothing.
     */
    @JsonCreator
    public static CredentialsEmbedModeEnum fromValue(String text) {
      for (CredentialsEmbedModeEnum b : CredentialsEmbedModeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // This is reached for any text without an exact match, including null, because
      // String.equals(null) is false. An unknown mode therefore fails the whole read instead of
      // leaving the field null.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }    ;

  @JsonProperty("credentialsEmbedMode")
  private CredentialsEmbedModeEnum credentialsEmbedMode = null;

  /**
   * The fluent setter assigns and returns this so calls can chain, e.g. new
   * PublishDraftAsRequest().flowName(n).shouldOverride(true). The plain setters below have the
   * same effect but return nothing.
   */
  public PublishDraftAsRequest doc(MaestroDocument doc) {
    this.doc = doc;
    return this;
  }

  /**
   *
   *
   * @return doc
   **/
  @ApiModelProperty(example = ""    , value = "")
  public MaestroDocument getDoc() {
    return doc;
  }

  public void setDoc(MaestroDocument doc) {
    this.doc = doc;
  }

  public PublishDraftAsRequest projectLuid(String projectLuid) {
    this.projectLuid = projectLuid;
    return this;
  }

  /**
   *
   *
   * @return projectLuid
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getProjectLuid() {
    return projectLuid;
  }

  public void setProjectLuid(String projectLuid) {
    this.projectLuid = projectLuid;
  }

  public PublishDraftAsRequest flowName(String flowName) {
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

  public PublishDraftAsRequest description(String description) {
    this.description = description;
    return this;
  }

  /**
   *
   *
   * @return description
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public PublishDraftAsRequest draftVersion(String draftVersion) {
    this.draftVersion = draftVersion;
    return this;
  }

  /**
   *
   *
   * @return draftVersion
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getDraftVersion() {
    return draftVersion;
  }

  public void setDraftVersion(String draftVersion) {
    this.draftVersion = draftVersion;
  }

  public PublishDraftAsRequest svgThumbnail(String svgThumbnail) {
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

  public PublishDraftAsRequest flowGraph(String flowGraph) {
    this.flowGraph = flowGraph;
    return this;
  }

  /**
   *
   *
   * @return flowGraph
   **/
  @ApiModelProperty(example = ""    , value = "")
  public String getFlowGraph() {
    return flowGraph;
  }

  public void setFlowGraph(String flowGraph) {
    this.flowGraph = flowGraph;
  }

  public PublishDraftAsRequest shouldOverride(Boolean shouldOverride) {
    this.shouldOverride = shouldOverride;
    return this;
  }

  /**
   *
   *
   * @return shouldOverride
   **/
  @ApiModelProperty(example = ""    , value = "")
  public Boolean getShouldOverride() {
    return shouldOverride;
  }

  public void setShouldOverride(Boolean shouldOverride) {
    this.shouldOverride = shouldOverride;
  }

  /**
   * Passing null is accepted and clears any mode set earlier.
   */
  public PublishDraftAsRequest credentialsEmbedMode(CredentialsEmbedModeEnum credentialsEmbedMode) {
    this.credentialsEmbedMode = credentialsEmbedMode;
    return this;
  }

  /**
   *
   *
   * @return credentialsEmbedMode
   **/
  @ApiModelProperty(example = ""    , value = "")
  public CredentialsEmbedModeEnum getCredentialsEmbedMode() {
    return credentialsEmbedMode;
  }

  public void setCredentialsEmbedMode(CredentialsEmbedModeEnum credentialsEmbedMode) {
    this.credentialsEmbedMode = credentialsEmbedMode;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals a
    // PublishDraftAsRequest, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PublishDraftAsRequest publishDraftAsRequest = (PublishDraftAsRequest) o;
    // Objects.equals counts two nulls as equal, so two fresh requests with nothing set compare
    // equal. Whether two docs match depends on MaestroDocument's own equals.
    return Objects.equals(this.doc, publishDraftAsRequest.doc) &&
        Objects.equals(this.projectLuid, publishDraftAsRequest.projectLuid) &&
        Objects.equals(this.flowName, publishDraftAsRequest.flowName) &&
        Objects.equals(this.description, publishDraftAsRequest.description) &&
        Objects.equals(this.draftVersion, publishDraftAsRequest.draftVersion) &&
        Objects.equals(this.svgThumbnail, publishDraftAsRequest.svgThumbnail) &&
        Objects.equals(this.flowGraph, publishDraftAsRequest.flowGraph) &&
        Objects.equals(this.shouldOverride, publishDraftAsRequest.shouldOverride) &&
        Objects.equals(this.credentialsEmbedMode, publishDraftAsRequest.credentialsEmbedMode);
  }

  @Override
  public int hashCode() {
    // This hashes exactly the fields that equals compares, so equal requests get equal hash codes.
    // Changing a field after the object is used as a map key or set element changes its hash.
    return Objects.hash(doc, projectLuid, flowName, description, draftVersion, svgThumbnail, flowGraph, shouldOverride, credentialsEmbedMode);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class PublishDraftAsRequest {\n");

    // Each value goes through toIndentedString, so a multi-line toString from doc lines up under
    // its label instead of starting at column zero.
    sb.append("    doc: ").append(toIndentedString(doc)).append("\n");
    sb.append("    projectLuid: ").append(toIndentedString(projectLuid)).append("\n");
    sb.append("    flowName: ").append(toIndentedString(flowName)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    draftVersion: ").append(toIndentedString(draftVersion)).append("\n");
    sb.append("    svgThumbnail: ").append(toIndentedString(svgThumbnail)).append("\n");
    sb.append("    flowGraph: ").append(toIndentedString(flowGraph)).append("\n");
    sb.append("    shouldOverride: ").append(toIndentedString(shouldOverride)).append("\n");
    sb.append("    credentialsEmbedMode: ").append(toIndentedString(credentialsEmbedMode)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // An unset field prints as the text null instead of throwing on o.toString().
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b": the first line stays next to the label and later
    // lines get the four-space field indent.
    return o.toString().replace("\n", "\n    ");
  }

}

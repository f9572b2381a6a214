/*
 * Describes a stored document as a Jackson-mapped bean: a major and minor version, the names of
 * two entries, a packaged flag and the list of document features it uses. The class only holds
 * values. Nothing here checks that the entry names or versions fit together, so callers must keep
 * them consistent. Each property has a getter, a plain setter and a chained setter that returns
 * this, and the feature list also has a lazy add helper. equals, hashCode and toString use all six
 * fields in the same order.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaestroDocumentMetadata  {
  /**
   * Both version numbers are boxed Integers. An absent value stays null rather than 0, which lets
   * a reader tell "not given" apart from version zero.
   */
  @JsonProperty("majorVersion")
  private Integer majorVersion;
  
  @JsonProperty("minorVersion")
  private Integer minorVersion;
  
  @JsonProperty("flowEntryName")
  private String flowEntryName;
  
  @JsonProperty("displaySettingsEntryName")
  private String displaySettingsEntryName;
  
  @JsonProperty("isPackagedMaestroDocument")
  private Boolean isPackagedMaestroDocument;
  
  /**
   * Left null until it is set or the first item is added. Code that reads it must handle null
   * separately from an empty list.
   */
  @JsonProperty("documentFeaturesUsedInDocument")
  private List<DocumentFeature> documentFeaturesUsedInDocument = null;

  public MaestroDocumentMetadata majorVersion(Integer majorVersion) {
    this.majorVersion = majorVersion;
    return this;
  }

  /**
   * Get majorVersion
   * @return majorVersion
   **/
  @ApiModelProperty(value = "")
  public Integer getMajorVersion() {
    return majorVersion;
  }

  public void setMajorVersion(Integer majorVersion) {
    this.majorVersion = majorVersion;
  }

  public MaestroDocumentMetadata minorVersion(Integer minorVersion) {
    this.minorVersion = minorVersion;
    return this;
  }

  /**
   * Get minorVersion
   * @return minorVersion
   **/
  @ApiModelProperty(value = "")
  public Integer getMinorVersion() {
    return minorVersion;
  }

  public void setMinorVersion(Integer minorVersion) {
    this.minorVersion = minorVersion;
  }

  public MaestroDocumentMetadata flowEntryName(String flowEntryName) {
    this.flowEntryName = flowEntryName;
    return this;
  }

  /**
   * Get flowEntryName
   * @return flowEntryName
   **/
  @ApiModelProperty(value = "")
  public String getFlowEntryName() {
    return flowEntryName;
  }

  public void setFlowEntryName(String flowEntryName) {
    this.flowEntryName = flowEntryName;
  }

  public MaestroDocumentMetadata displaySettingsEntryName(String displaySettingsEntryName) {
    this.displaySettingsEntryName = displaySettingsEntryName;
    return this;
  }

  /**
   * Get displaySettingsEntryName
   * @return displaySettingsEntryName
   **/
  @ApiModelProperty(value = "")
  public String getDisplaySettingsEntryName() {
    return displaySettingsEntryName;
  }

  public void setDisplaySettingsEntryName(String displaySettingsEntryName) {
    this.displaySettingsEntryName = displaySettingsEntryName;
  }

  public MaestroDocumentMetadata isPackagedMaestroDocument(Boolean isPackagedMaestroDocument) {
    this.isPackagedMaestroDocument = isPackagedMaestroDocument;
    return this;
  }

  /**
   * Get isPackagedMaestroDocument
   * @return isPackagedMaestroDocument
   **/
  @ApiModelProperty(value = "")
  public Boolean getIsPackagedMaestroDocument() {
    return isPackagedMaestroDocument;
  }

  public void setIsPackagedMaestroDocument(Boolean isPackagedMaestroDocument) {
    this.isPackagedMaestroDocument = isPackagedMaestroDocument;
  }

  public MaestroDocumentMetadata documentFeaturesUsedInDocument(List<DocumentFeature> documentFeaturesUsedInDocument) {
    this.documentFeaturesUsedInDocument = documentFeaturesUsedInDocument;
    return this;
  }

  /**
   * Creates an ArrayList on first use and then appends, keeping insertion order and any duplicate
   * features.
   */
  public MaestroDocumentMetadata addDocumentFeaturesUsedInDocumentItem(DocumentFeature documentFeaturesUsedInDocumentItem) {
    if (this.documentFeaturesUsedInDocument == null) {
      this.documentFeaturesUsedInDocument = new ArrayList<>();
    }
    this.documentFeaturesUsedInDocument.add(documentFeaturesUsedInDocumentItem);
    return this;
  }

  /**
   * Get documentFeaturesUsedInDocument
   * @return documentFeaturesUsedInDocument
   **/
  @ApiModelProperty(value = "")
  public List<DocumentFeature> getDocumentFeaturesUsedInDocument() {
    // Returns the stored list itself, not a copy, so changes made through the returned list alter
    // this object's equality and hash.
    return documentFeaturesUsedInDocument;
  }

  public void setDocumentFeaturesUsedInDocument(List<DocumentFeature> documentFeaturesUsedInDocument) {
    this.documentFeaturesUsedInDocument = documentFeaturesUsedInDocument;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MaestroDocumentMetadata maestroDocumentMetadata = (MaestroDocumentMetadata) o;
    // All six fields must match for equality. Lists match only with the same elements in the same
    // order, and a null field matches only another null.
    return Objects.equals(this.majorVersion, maestroDocumentMetadata.majorVersion) &&
        Objects.equals(this.minorVersion, maestroDocumentMetadata.minorVersion) &&
        Objects.equals(this.flowEntryName, maestroDocumentMetadata.flowEntryName) &&
        Objects.equals(this.displaySettingsEntryName, maestroDocumentMetadata.displaySettingsEntryName) &&
        Objects.equals(this.isPackagedMaestroDocument, maestroDocumentMetadata.isPackagedMaestroDocument) &&
        Objects.equals(this.documentFeaturesUsedInDocument, maestroDocumentMetadata.documentFeaturesUsedInDocument);
  }

  @Override
  public int hashCode() {
    // The hash is built from the same six fields as equals, so two objects that are equal always
    // produce the same hash.
    return Objects.hash(majorVersion, minorVersion, flowEntryName, displaySettingsEntryName, isPackagedMaestroDocument, documentFeaturesUsedInDocument);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MaestroDocumentMetadata {\n");
    
    sb.append("    majorVersion: ").append(toIndentedString(majorVersion)).append("\n");
    sb.append("    minorVersion: ").append(toIndentedString(minorVersion)).append("\n");
    sb.append("    flowEntryName: ").append(toIndentedString(flowEntryName)).append("\n");
    sb.append("    displaySettingsEntryName: ").append(toIndentedString(displaySettingsEntryName)).append("\n");
    // A null Boolean prints as the word null, which keeps an unset flag apart from false in log
    // output.
    sb.append("    isPackagedMaestroDocument: ").append(toIndentedString(isPackagedMaestroDocument)).append("\n");
    sb.append("    documentFeaturesUsedInDocument: ").append(toIndentedString(documentFeaturesUsedInDocument)).append("\n");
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
    // Indents every line after the first by four spaces. The feature list's multi-line text then
    // nests under its label, for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}

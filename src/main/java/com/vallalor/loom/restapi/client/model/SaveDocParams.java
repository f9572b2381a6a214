/*
 * Bundles a MaestroDocument with a source file path, a Boolean flag and a thumbnail string, each
 * mapped to a same-named JSON key by @JsonProperty. Fields are set one at a time through chaining
 * methods that return this or through plain setters; no field is required and none is checked, so
 * any of them may stay null. equals, hashCode and toString cover all four fields, so the
 * document's own equals, hashCode and toString decide how that part compares, hashes and prints.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.maestrodocument.MaestroDocument;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SaveDocParams {

    /**
     * Null until set; the document is stored by reference, so later edits to it show through this
     * object and change its hash.
     */
    @JsonProperty("maestroDocument")
    private MaestroDocument maestroDocument = null;

    @JsonProperty("sourceFilePath")
    private String sourceFilePath;

    /**
     * A Boolean, not a boolean: null, true and false are three distinct states, and equals treats
     * null as different from false.
     */
    @JsonProperty("shouldSwitchToDestFile")
    private Boolean shouldSwitchToDestFile;

    @JsonProperty("svgThumbnail")
    private String svgThumbnail;

    /**
     * Stores the reference unchanged and returns this; e.g. new
     * SaveDocParams().maestroDocument(doc).sourceFilePath(path) builds the parameters in one
     * expression.
     */
    public SaveDocParams maestroDocument(MaestroDocument maestroDocument) {
        this.maestroDocument = maestroDocument;
        return this;
    }

    /**
     * Get maestroDocument
     * @return maestroDocument  @nullable
    **/
    @ApiModelProperty(value = "")
    public MaestroDocument getMaestroDocument() {
        return maestroDocument;
    }

    public void setMaestroDocument(MaestroDocument maestroDocument) {
        this.maestroDocument = maestroDocument;
    }

    public SaveDocParams sourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
        return this;
    }

    /**
     * Get sourceFilePath
     * @return sourceFilePath  @nullable
    **/
    @ApiModelProperty(value = "")
    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public SaveDocParams shouldSwitchToDestFile(Boolean shouldSwitchToDestFile) {
        this.shouldSwitchToDestFile = shouldSwitchToDestFile;
        return this;
    }

    /**
     * Get shouldSwitchToDestFile
     * @return shouldSwitchToDestFile  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getShouldSwitchToDestFile() {
        return shouldSwitchToDestFile;
    }

    public void setShouldSwitchToDestFile(Boolean shouldSwitchToDestFile) {
        this.shouldSwitchToDestFile = shouldSwitchToDestFile;
    }

    public SaveDocParams svgThumbnail(String svgThumbnail) {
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SaveDocParams saveDocParams = (SaveDocParams) o;
    return Objects.equals(this.maestroDocument, saveDocParams.maestroDocument) &&
        Objects.equals(this.sourceFilePath, saveDocParams.sourceFilePath) &&
        Objects.equals(this.shouldSwitchToDestFile, saveDocParams.shouldSwitchToDestFile) &&
        Objects.equals(this.svgThumbnail, saveDocParams.svgThumbnail);
  }

  @Override
  public int hashCode() {
    // Because the mutable document is part of the hash, an instance used as a HashMap key or
    // HashSet element must not have its document changed while it is stored there.
    return Objects.hash(maestroDocument, sourceFilePath, shouldSwitchToDestFile, svgThumbnail);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SaveDocParams {\n");
    // The document's toString output is indented so any line breaks it contains stay nested under
    // the maestroDocument label.
    sb.append("    maestroDocument: ").append(toIndentedString(maestroDocument)).append("\n");
    sb.append("    sourceFilePath: ").append(toIndentedString(sourceFilePath)).append("\n");
    sb.append("    shouldSwitchToDestFile: ").append(toIndentedString(shouldSwitchToDestFile)).append("\n");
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

/*
 * Carries display settings for a document as a Jackson-mapped bean: a major and minor version
 * pair, a field order object, flow display settings and a list of hidden column names. Each
 * property can be set through a plain setter or through a chained method that returns this, so a
 * whole instance can be built in one expression. The list is the only property with an add helper,
 * and it is allocated lazily. equals, hashCode and toString cover the same five fields. Any new
 * field needs to be added to all three so that equal objects keep equal hashes.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.fileformat.v1.flowDisplaySettings.FlowDisplaySettings;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaestroDocumentDisplaySettings  {
  @JsonProperty("majorVersion")
  private Integer majorVersion;
  
  @JsonProperty("minorVersion")
  private Integer minorVersion;
  
  @JsonProperty("fieldOrder")
  private FieldOrder fieldOrder = null;
  
  @JsonProperty("flowDisplaySettings")
  private FlowDisplaySettings flowDisplaySettings = null;
  
  /**
   * Stays null until it is set or an item is added. equals treats null and an empty list as
   * different, so an object whose list was set to empty does not equal a fresh one.
   */
  @JsonProperty("hiddenColumns")
  private List<String> hiddenColumns = null;

  public MaestroDocumentDisplaySettings majorVersion(Integer majorVersion) {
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

  public MaestroDocumentDisplaySettings minorVersion(Integer minorVersion) {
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

  public MaestroDocumentDisplaySettings fieldOrder(FieldOrder fieldOrder) {
    this.fieldOrder = fieldOrder;
    return this;
  }

  /**
   * Get fieldOrder
   * @return fieldOrder
   **/
  @ApiModelProperty(value = "")
  public FieldOrder getFieldOrder() {
    return fieldOrder;
  }

  public void setFieldOrder(FieldOrder fieldOrder) {
    this.fieldOrder = fieldOrder;
  }

  public MaestroDocumentDisplaySettings flowDisplaySettings(FlowDisplaySettings flowDisplaySettings) {
    this.flowDisplaySettings = flowDisplaySettings;
    return this;
  }

  /**
   * Get flowDisplaySettings
   * @return flowDisplaySettings
   **/
  @ApiModelProperty(value = "")
  public FlowDisplaySettings getFlowDisplaySettings() {
    return flowDisplaySettings;
  }

  public void setFlowDisplaySettings(FlowDisplaySettings flowDisplaySettings) {
    this.flowDisplaySettings = flowDisplaySettings;
  }

  public MaestroDocumentDisplaySettings hiddenColumns(List<String> hiddenColumns) {
    this.hiddenColumns = hiddenColumns;
    return this;
  }

  /**
   * Appends without checking for duplicates. Adding "A" twice yields ["A", "A"], and both entries
   * survive into the JSON output.
   */
  public MaestroDocumentDisplaySettings addHiddenColumnsItem(String hiddenColumnsItem) {
    if (this.hiddenColumns == null) {
      this.hiddenColumns = new ArrayList<>();
    }
    this.hiddenColumns.add(hiddenColumnsItem);
    return this;
  }

  /**
   * Get hiddenColumns
   * @return hiddenColumns
   **/
  @ApiModelProperty(value = "")
  public List<String> getHiddenColumns() {
    return hiddenColumns;
  }

  /**
   * Stores the caller's list reference as-is, so later changes the caller makes to that list show
   * up in this object, and in its equals and hashCode.
   */
  public void setHiddenColumns(List<String> hiddenColumns) {
    this.hiddenColumns = hiddenColumns;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MaestroDocumentDisplaySettings maestroDocumentDisplaySettings = (MaestroDocumentDisplaySettings) o;
    // Lists compare element by element in order. ["A", "B"] and ["B", "A"] make two otherwise
    // identical settings unequal.
    return Objects.equals(this.majorVersion, maestroDocumentDisplaySettings.majorVersion) &&
        Objects.equals(this.minorVersion, maestroDocumentDisplaySettings.minorVersion) &&
        Objects.equals(this.fieldOrder, maestroDocumentDisplaySettings.fieldOrder) &&
        Objects.equals(this.flowDisplaySettings, maestroDocumentDisplaySettings.flowDisplaySettings) &&
        Objects.equals(this.hiddenColumns, maestroDocumentDisplaySettings.hiddenColumns);
  }

  @Override
  public int hashCode() {
    // Objects.hash hashes null fields as 0, so an object with every field unset still gets a
    // stable hash. The field order here matches equals.
    return Objects.hash(majorVersion, minorVersion, fieldOrder, flowDisplaySettings, hiddenColumns);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MaestroDocumentDisplaySettings {\n");
    
    sb.append("    majorVersion: ").append(toIndentedString(majorVersion)).append("\n");
    sb.append("    minorVersion: ").append(toIndentedString(minorVersion)).append("\n");
    sb.append("    fieldOrder: ").append(toIndentedString(fieldOrder)).append("\n");
    sb.append("    flowDisplaySettings: ").append(toIndentedString(flowDisplaySettings)).append("\n");
    sb.append("    hiddenColumns: ").append(toIndentedString(hiddenColumns)).append("\n");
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
    // Shifts each following line of a nested value four spaces further right. For example, a list
    // whose text spans two lines keeps its second line aligned under the "hiddenColumns:" label.
    return o.toString().replace("\n", "\n    ");
  }
}

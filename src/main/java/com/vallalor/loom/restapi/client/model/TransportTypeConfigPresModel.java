/*
 * Describes a transport type as a Jackson-mapped bean with two strings, a Boolean flag and a list
 * of ConnTypeToAuthOptionMappingPresModel items, all null until set. The list can be set whole,
 * which stores the caller's list itself, or grown one item at a time. equals, hashCode and
 * toString all cover the same four fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.nativeapi.presmodels.ConnTypeToAuthOptionMappingPresModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransportTypeConfigPresModel {
  @JsonProperty("connTypeToAuthOptionMappings")
  private List<ConnTypeToAuthOptionMappingPresModel> connTypeToAuthOptionMappings = null;

  /**
   * The boxed Boolean has three states: true, false and null for unset. Unboxing it into a boolean
   * while it is null throws NullPointerException.
   */
  @JsonProperty("showHttpPath")
  private Boolean showHttpPath = null;

  @JsonProperty("transportType")
  private String transportType = null;

  @JsonProperty("transportTypeName")
  private String transportTypeName = null;

  public TransportTypeConfigPresModel connTypeToAuthOptionMappings(List<ConnTypeToAuthOptionMappingPresModel> connTypeToAuthOptionMappings) {
    this.connTypeToAuthOptionMappings = connTypeToAuthOptionMappings;
    return this;
  }

  /**
   * Creates an ArrayList on the first call while the field is null, then appends the item as
   * given, including a null or a duplicate.
   */
  public TransportTypeConfigPresModel addConnTypeToAuthOptionMappingsItem(ConnTypeToAuthOptionMappingPresModel connTypeToAuthOptionMappingsItem) {
    if (this.connTypeToAuthOptionMappings == null) {
      this.connTypeToAuthOptionMappings = new ArrayList<ConnTypeToAuthOptionMappingPresModel>();
    }
    this.connTypeToAuthOptionMappings.add(connTypeToAuthOptionMappingsItem);
    return this;
  }

  /**
   * Get connTypeToAuthOptionMappings
   * @return connTypeToAuthOptionMappings
  **/
  @ApiModelProperty(value = "")
  public List<ConnTypeToAuthOptionMappingPresModel> getConnTypeToAuthOptionMappings() {
    // Returns the stored list rather than a copy, so changes made through it show up in this
    // object.
    return connTypeToAuthOptionMappings;
  }

  public void setConnTypeToAuthOptionMappings(List<ConnTypeToAuthOptionMappingPresModel> connTypeToAuthOptionMappings) {
    this.connTypeToAuthOptionMappings = connTypeToAuthOptionMappings;
  }

  public TransportTypeConfigPresModel showHttpPath(Boolean showHttpPath) {
    this.showHttpPath = showHttpPath;
    return this;
  }

  /**
   * Get showHttpPath
   * @return showHttpPath
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowHttpPath() {
    return showHttpPath;
  }

  public void setShowHttpPath(Boolean showHttpPath) {
    this.showHttpPath = showHttpPath;
  }

  public TransportTypeConfigPresModel transportType(String transportType) {
    this.transportType = transportType;
    return this;
  }

  /**
   * Get transportType
   * @return transportType
  **/
  @ApiModelProperty(value = "")
  public String getTransportType() {
    return transportType;
  }

  public void setTransportType(String transportType) {
    this.transportType = transportType;
  }

  public TransportTypeConfigPresModel transportTypeName(String transportTypeName) {
    this.transportTypeName = transportTypeName;
    return this;
  }

  /**
   * Get transportTypeName
   * @return transportTypeName
  **/
  @ApiModelProperty(value = "")
  public String getTransportTypeName() {
    return transportTypeName;
  }

  public void setTransportTypeName(String transportTypeName) {
    this.transportTypeName = transportTypeName;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransportTypeConfigPresModel transportTypeConfigPresModel = (TransportTypeConfigPresModel) o;
    // List elements are compared with their own equals method and in order, so the same mappings
    // in a different order make two objects unequal.
    return Objects.equals(this.connTypeToAuthOptionMappings, transportTypeConfigPresModel.connTypeToAuthOptionMappings) &&
        Objects.equals(this.showHttpPath, transportTypeConfigPresModel.showHttpPath) &&
        Objects.equals(this.transportType, transportTypeConfigPresModel.transportType) &&
        Objects.equals(this.transportTypeName, transportTypeConfigPresModel.transportTypeName);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, which keeps the hash consistent with it.
    return Objects.hash(connTypeToAuthOptionMappings, showHttpPath, transportType, transportTypeName);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransportTypeConfigPresModel {\n");
    
    // The list prints through its toString, and any line breaks inside an item's text are indented
    // by toIndentedString.
    sb.append("    connTypeToAuthOptionMappings: ").append(toIndentedString(connTypeToAuthOptionMappings)).append("\n");
    sb.append("    showHttpPath: ").append(toIndentedString(showHttpPath)).append("\n");
    sb.append("    transportType: ").append(toIndentedString(transportType)).append("\n");
    sb.append("    transportTypeName: ").append(toIndentedString(transportTypeName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Returns null as text for an unset field; otherwise adds four spaces after every line break.
    return o.toString().replace("\n", "\n    ");
  }

}

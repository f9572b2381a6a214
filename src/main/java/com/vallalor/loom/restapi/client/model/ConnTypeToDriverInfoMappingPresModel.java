/*
 * Describes, for one connection type, whether its driver is installed and a text about a missing
 * driver, as a Jackson-mapped model filled through chained fluent methods or plain setters.
 * equals, hashCode and toString each cover the same three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ConnTypeToDriverInfoMappingPresModel {
  @JsonProperty("driverMissingInfo")
  private String driverMissingInfo;

  /**
   * A boxed Boolean, so besides true and false it can be null when the property was never set or
   * was absent from the JSON.
   */
  @JsonProperty("isDriverInstalled")
  private Boolean isDriverInstalled;

  @JsonProperty("widgetAttrConnectiontype")
  private String widgetAttrConnectiontype;

  public ConnTypeToDriverInfoMappingPresModel driverMissingInfo(String driverMissingInfo) {
    this.driverMissingInfo = driverMissingInfo;
    return this;
  }

  @ApiModelProperty("")
  public String getDriverMissingInfo() {
    return driverMissingInfo;
  }

  public void setDriverMissingInfo(String driverMissingInfo) {
    this.driverMissingInfo = driverMissingInfo;
  }

  /**
   * Fluent form of setIsDriverInstalled; it keeps the is prefix of the JSON name, so the getter
   * reads getIsDriverInstalled.
   */
  public ConnTypeToDriverInfoMappingPresModel isDriverInstalled(Boolean isDriverInstalled) {
    this.isDriverInstalled = isDriverInstalled;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getIsDriverInstalled() {
    return isDriverInstalled;
  }

  public void setIsDriverInstalled(Boolean isDriverInstalled) {
    this.isDriverInstalled = isDriverInstalled;
  }

  public ConnTypeToDriverInfoMappingPresModel widgetAttrConnectiontype(String widgetAttrConnectiontype) {
    this.widgetAttrConnectiontype = widgetAttrConnectiontype;
    return this;
  }

  @ApiModelProperty("")
  public String getWidgetAttrConnectiontype() {
    return widgetAttrConnectiontype;
  }

  public void setWidgetAttrConnectiontype(String widgetAttrConnectiontype) {
    this.widgetAttrConnectiontype = widgetAttrConnectiontype;
  }

  /**
   * Equal only for the same runtime class with all three fields matching through Objects.equals,
   * so a null isDriverInstalled equals only another null, not false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnTypeToDriverInfoMappingPresModel connTypeToDriverInfoMappingPresModel = (ConnTypeToDriverInfoMappingPresModel) o;
    return Objects.equals(this.driverMissingInfo, connTypeToDriverInfoMappingPresModel.driverMissingInfo)
        && Objects.equals(this.isDriverInstalled, connTypeToDriverInfoMappingPresModel.isDriverInstalled)
        && Objects.equals(this.widgetAttrConnectiontype, connTypeToDriverInfoMappingPresModel.widgetAttrConnectiontype);
  }

  @Override
  public int hashCode() {
    // Built from the same three fields as equals so that equal models produce the same hash.
    return Objects.hash(driverMissingInfo, isDriverInstalled, widgetAttrConnectiontype);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnTypeToDriverInfoMappingPresModel {\n");

    sb.append("    driverMissingInfo: ").append(toIndentedString(driverMissingInfo)).append("\n");
    // A Boolean prints as true or false, and an unset one prints as null through toIndentedString.
    sb.append("    isDriverInstalled: ").append(toIndentedString(isDriverInstalled)).append("\n");
    sb.append("    widgetAttrConnectiontype: ").append(toIndentedString(widgetAttrConnectiontype)).append("\n");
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

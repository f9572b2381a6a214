/*
 * Holds five presentation values that describe one connection-settings option, and Jackson maps
 * each field to the JSON key named in its annotation. Every value can be set through a chaining
 * method that returns this same instance, or through a void setter, and read back through a
 * getter. Nothing is validated or derived. All fields start as null, so a value that was never set
 * looks the same as one received as null. equals, hashCode and toString cover the same five
 * fields, and toString passes each value through toIndentedString.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * ConnectionSettingsOptionPresModel
 */
public class ConnectionSettingsOptionPresModel   {
  /**
   * Jackson reads and writes the key named in the annotation, not the Java field name, so renaming
   * the field alone leaves the JSON format unchanged.
   */
  @JsonProperty("connectionOptionName")
  private String connectionOptionName = null;

  @JsonProperty("serverNamePrompt")
  private String serverNamePrompt = null;

  /**
   * This is a Boolean rather than a boolean, so an absent flag stays null. A caller that unboxes
   * it directly, as in an if condition, gets a NullPointerException while it is unset.
   */
  @JsonProperty("showPortPrompt")
  private Boolean showPortPrompt = null;

  @JsonProperty("showServicePrompt")
  private Boolean showServicePrompt = null;

  @JsonProperty("widgetAttrConnectiontype")
  private String widgetAttrConnectiontype = null;

  /**
   * Assigns the value and returns this so that calls can be chained, for example new
   * ConnectionSettingsOptionPresModel().connectionOptionName("x").showPortPrompt(true).
   */
  public ConnectionSettingsOptionPresModel connectionOptionName(String connectionOptionName) {
    this.connectionOptionName = connectionOptionName;
    return this;
  }

   /**
   * Get connectionOptionName
   * @return connectionOptionName
  **/
  @ApiModelProperty(value = "")
  public String getConnectionOptionName() {
    return connectionOptionName;
  }

  public void setConnectionOptionName(String connectionOptionName) {
    this.connectionOptionName = connectionOptionName;
  }

  public ConnectionSettingsOptionPresModel serverNamePrompt(String serverNamePrompt) {
    this.serverNamePrompt = serverNamePrompt;
    return this;
  }

   /**
   * Get serverNamePrompt
   * @return serverNamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getServerNamePrompt() {
    return serverNamePrompt;
  }

  public void setServerNamePrompt(String serverNamePrompt) {
    this.serverNamePrompt = serverNamePrompt;
  }

  public ConnectionSettingsOptionPresModel showPortPrompt(Boolean showPortPrompt) {
    this.showPortPrompt = showPortPrompt;
    return this;
  }

   /**
   * Get showPortPrompt
   * @return showPortPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowPortPrompt() {
    return showPortPrompt;
  }

  public void setShowPortPrompt(Boolean showPortPrompt) {
    this.showPortPrompt = showPortPrompt;
  }

  public ConnectionSettingsOptionPresModel showServicePrompt(Boolean showServicePrompt) {
    this.showServicePrompt = showServicePrompt;
    return this;
  }

   /**
   * Get showServicePrompt
   * @return showServicePrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowServicePrompt() {
    return showServicePrompt;
  }

  public void setShowServicePrompt(Boolean showServicePrompt) {
    this.showServicePrompt = showServicePrompt;
  }

  public ConnectionSettingsOptionPresModel widgetAttrConnectiontype(String widgetAttrConnectiontype) {
    this.widgetAttrConnectiontype = widgetAttrConnectiontype;
    return this;
  }

   /**
   * Get widgetAttrConnectiontype
   * @return widgetAttrConnectiontype
  **/
  @ApiModelProperty(value = "")
  public String getWidgetAttrConnectiontype() {
    return widgetAttrConnectiontype;
  }

  public void setWidgetAttrConnectiontype(String widgetAttrConnectiontype) {
    this.widgetAttrConnectiontype = widgetAttrConnectiontype;
  }


  /**
   * Two instances are equal only when their runtime classes match exactly and each of the five
   * fields is equal by Objects.equals, which treats two nulls as equal. An instance of a subclass
   * is therefore never equal to an instance of this class.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionSettingsOptionPresModel connectionSettingsOptionPresModel = (ConnectionSettingsOptionPresModel) o;
    return Objects.equals(this.connectionOptionName, connectionSettingsOptionPresModel.connectionOptionName) &&
        Objects.equals(this.serverNamePrompt, connectionSettingsOptionPresModel.serverNamePrompt) &&
        Objects.equals(this.showPortPrompt, connectionSettingsOptionPresModel.showPortPrompt) &&
        Objects.equals(this.showServicePrompt, connectionSettingsOptionPresModel.showServicePrompt) &&
        Objects.equals(this.widgetAttrConnectiontype, connectionSettingsOptionPresModel.widgetAttrConnectiontype);
  }

  /**
   * Hashes the same five fields that equals compares, in a fixed order, so equal instances give
   * equal hashes. A field added to equals must be added here as well.
   */
  @Override
  public int hashCode() {
    return Objects.hash(connectionOptionName, serverNamePrompt, showPortPrompt, showServicePrompt, widgetAttrConnectiontype);
  }


  /**
   * Builds a multi-line dump with one indented "name: value" line per field. For example,
   * showPortPrompt set to true gives the line "    showPortPrompt: true", and an unset field
   * prints as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionSettingsOptionPresModel {\n");
    
    sb.append("    connectionOptionName: ").append(toIndentedString(connectionOptionName)).append("\n");
    sb.append("    serverNamePrompt: ").append(toIndentedString(serverNamePrompt)).append("\n");
    sb.append("    showPortPrompt: ").append(toIndentedString(showPortPrompt)).append("\n");
    sb.append("    showServicePrompt: ").append(toIndentedString(showServicePrompt)).append("\n");
    sb.append("    widgetAttrConnectiontype: ").append(toIndentedString(widgetAttrConnectiontype)).append("\n");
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
    // Indents every line after the first by four spaces so that a value's own multi-line text
    // stays under its field. For example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}

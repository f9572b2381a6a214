/*
 * Holds seven string values for a DSN (database, driver, name, password, port, server and
 * username), each read from and written to the JSON key of the same name. Every value can be set
 * in two ways: a fluent method that returns the same instance so calls chain, or a void setter. A
 * getter returns the stored value. equals and hashCode compare all seven values, and toString
 * prints them one per line, indenting any nested multi-line text through toIndentedString.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DsnSettingsOptionPresModel  {
  
  /**
   * The JSON key is given explicitly, so it stays fixed even if the field is renamed. Every field
   * starts as null, and nothing here checks the values that are assigned.
   */
  @JsonProperty("dsnDatabase")
  private String dsnDatabase;

  @JsonProperty("dsnDriver")
  private String dsnDriver;

  @JsonProperty("dsnName")
  private String dsnName;

  @JsonProperty("dsnPassword")
  private String dsnPassword;

  /**
   * The port is kept as text, not as a number, so a value such as "5432" passes through unparsed
   * and a non-numeric value is accepted as it is.
   */
  @JsonProperty("dsnPort")
  private String dsnPort;

  @JsonProperty("dsnServer")
  private String dsnServer;

  @JsonProperty("dsnUsername")
  private String dsnUsername;

  /**
   * Returns this so settings can chain, e.g. new
   * DsnSettingsOptionPresModel().dsnServer("h").dsnPort("1") sets both fields on one instance and
   * yields that instance.
   */
  public DsnSettingsOptionPresModel dsnDatabase(String dsnDatabase) {
    this.dsnDatabase = dsnDatabase;
    return this;
  }

   /**
   * Get dsnDatabase
   * @return dsnDatabase
  **/
  @ApiModelProperty(value = "")
  public String getDsnDatabase() {
    return dsnDatabase;
  }

  /**
   * Void counterpart of the fluent dsnDatabase method. It assigns the field in the same way but
   * returns nothing.
   */
  public void setDsnDatabase(String dsnDatabase) {
    this.dsnDatabase = dsnDatabase;
  }

  public DsnSettingsOptionPresModel dsnDriver(String dsnDriver) {
    this.dsnDriver = dsnDriver;
    return this;
  }

   /**
   * Get dsnDriver
   * @return dsnDriver
  **/
  @ApiModelProperty(value = "")
  public String getDsnDriver() {
    return dsnDriver;
  }

  public void setDsnDriver(String dsnDriver) {
    this.dsnDriver = dsnDriver;
  }

  public DsnSettingsOptionPresModel dsnName(String dsnName) {
    this.dsnName = dsnName;
    return this;
  }

   /**
   * Get dsnName
   * @return dsnName
  **/
  @ApiModelProperty(value = "")
  public String getDsnName() {
    return dsnName;
  }

  public void setDsnName(String dsnName) {
    this.dsnName = dsnName;
  }

  public DsnSettingsOptionPresModel dsnPassword(String dsnPassword) {
    this.dsnPassword = dsnPassword;
    return this;
  }

   /**
   * Get dsnPassword
   * @return dsnPassword
  **/
  @ApiModelProperty(value = "")
  public String getDsnPassword() {
    return dsnPassword;
  }

  public void setDsnPassword(String dsnPassword) {
    this.dsnPassword = dsnPassword;
  }

  public DsnSettingsOptionPresModel dsnPort(String dsnPort) {
    this.dsnPort = dsnPort;
    return this;
  }

   /**
   * Get dsnPort
   * @return dsnPort
  **/
  @ApiModelProperty(value = "")
  public String getDsnPort() {
    return dsnPort;
  }

  public void setDsnPort(String dsnPort) {
    this.dsnPort = dsnPort;
  }

  public DsnSettingsOptionPresModel dsnServer(String dsnServer) {
    this.dsnServer = dsnServer;
    return this;
  }

   /**
   * Get dsnServer
   * @return dsnServer
  **/
  @ApiModelProperty(value = "")
  public String getDsnServer() {
    return dsnServer;
  }

  public void setDsnServer(String dsnServer) {
    this.dsnServer = dsnServer;
  }

  public DsnSettingsOptionPresModel dsnUsername(String dsnUsername) {
    this.dsnUsername = dsnUsername;
    return this;
  }

   /**
   * Get dsnUsername
   * @return dsnUsername
  **/
  @ApiModelProperty(value = "")
  public String getDsnUsername() {
    return dsnUsername;
  }

  public void setDsnUsername(String dsnUsername) {
    this.dsnUsername = dsnUsername;
  }


  /**
   * The getClass comparison, rather than instanceof, means an instance of a subclass is never
   * equal to an instance of this class, even when all seven fields match.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DsnSettingsOptionPresModel dsnSettingsOptionPresModel = (DsnSettingsOptionPresModel) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances with nothing set
    // compare equal.
    return Objects.equals(this.dsnDatabase, dsnSettingsOptionPresModel.dsnDatabase) &&
        Objects.equals(this.dsnDriver, dsnSettingsOptionPresModel.dsnDriver) &&
        Objects.equals(this.dsnName, dsnSettingsOptionPresModel.dsnName) &&
        Objects.equals(this.dsnPassword, dsnSettingsOptionPresModel.dsnPassword) &&
        Objects.equals(this.dsnPort, dsnSettingsOptionPresModel.dsnPort) &&
        Objects.equals(this.dsnServer, dsnSettingsOptionPresModel.dsnServer) &&
        Objects.equals(this.dsnUsername, dsnSettingsOptionPresModel.dsnUsername);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, which keeps the two consistent. Changing
    // a field after the instance is stored in a HashSet or used as a HashMap key changes its hash,
    // and lookups will then miss it.
    return Objects.hash(dsnDatabase, dsnDriver, dsnName, dsnPassword, dsnPort, dsnServer, dsnUsername);
  }


  @Override
  public String toString() {
    // Output has the form "class DsnSettingsOptionPresModel {", then one "    key: value" line per
    // field, then "}".
    StringBuilder sb = new StringBuilder();
    sb.append("class DsnSettingsOptionPresModel {\n");
    
    sb.append("    dsnDatabase: ").append(toIndentedString(dsnDatabase)).append("\n");
    sb.append("    dsnDriver: ").append(toIndentedString(dsnDriver)).append("\n");
    sb.append("    dsnName: ").append(toIndentedString(dsnName)).append("\n");
    sb.append("    dsnPassword: ").append(toIndentedString(dsnPassword)).append("\n");
    sb.append("    dsnPort: ").append(toIndentedString(dsnPort)).append("\n");
    sb.append("    dsnServer: ").append(toIndentedString(dsnServer)).append("\n");
    sb.append("    dsnUsername: ").append(toIndentedString(dsnUsername)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is printed as the text "null" instead of causing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // For example, "a\nb" becomes "a\n    b", so continuation lines line up under the field's
    // indent.
    return o.toString().replace("\n", "\n    ");
  }

}

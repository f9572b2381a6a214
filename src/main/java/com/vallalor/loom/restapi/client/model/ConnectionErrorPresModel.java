/*
 * Describes a failed connection: a fixed error code, the driver's error text, a list of detail
 * lines and a headline, mapped to JSON by Jackson. The nested enum maps each code to a lowercase
 * hyphenated string that Jackson writes out through getValue and reads back through fromValue.
 * Fields are filled with chained fluent methods, plain setters or addErrorDetailsPrepItem, and
 * equals, hashCode and toString cover all four fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ConnectionErrorPresModel {
  /**
   * Each constant holds the string used for it in JSON, which differs from the constant name, as
   * with BAD_PASSWORD and bad-password.
   */
  public enum ConnectionErrorCodeEnum {
    GENERAL("general"),

    BAD_PASSWORD("bad-password"),

    NO_DRIVER("no-driver");

    private String value;

    ConnectionErrorCodeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the JSON string rather than the constant name, so toString of the outer model
      // prints no-driver, not NO_DRIVER.
      return String.valueOf(value);
    }

    @JsonCreator
    public static ConnectionErrorCodeEnum fromValue(String text) {
      // Scans every constant and matches its string exactly, case included, so bad-password yields
      // BAD_PASSWORD while BAD_PASSWORD or Bad-Password fall through.
      for (ConnectionErrorCodeEnum b : ConnectionErrorCodeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Any text that matches no constant, null included, ends here, so Jackson fails to read a
      // connectionErrorCode outside the three known strings.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("connectionErrorCode")
  private ConnectionErrorCodeEnum connectionErrorCode;

  @JsonProperty("driverError")
  private String driverError;

  /**
   * Null until a list is set or the first item is added, so an error with no details may hold null
   * instead of an empty list.
   */
  @JsonProperty("errorDetailsPrep")
  private List<String> errorDetailsPrep = null;

  @JsonProperty("errorHeadline")
  private String errorHeadline;

  public ConnectionErrorPresModel connectionErrorCode(ConnectionErrorCodeEnum connectionErrorCode) {
    this.connectionErrorCode = connectionErrorCode;
    return this;
  }

  @ApiModelProperty("")
  public ConnectionErrorCodeEnum getConnectionErrorCode() {
    return connectionErrorCode;
  }

  public void setConnectionErrorCode(ConnectionErrorCodeEnum connectionErrorCode) {
    this.connectionErrorCode = connectionErrorCode;
  }

  public ConnectionErrorPresModel driverError(String driverError) {
    this.driverError = driverError;
    return this;
  }

  @ApiModelProperty("")
  public String getDriverError() {
    return driverError;
  }

  public void setDriverError(String driverError) {
    this.driverError = driverError;
  }

  public ConnectionErrorPresModel errorDetailsPrep(List<String> errorDetailsPrep) {
    this.errorDetailsPrep = errorDetailsPrep;
    return this;
  }

  /**
   * Creates an ArrayList on first use and appends in call order; duplicates are kept, so adding
   * the same line twice stores it twice.
   */
  public ConnectionErrorPresModel addErrorDetailsPrepItem(String errorDetailsPrepItem) {
    if (this.errorDetailsPrep == null) {
      this.errorDetailsPrep = new ArrayList<>();
    }
    this.errorDetailsPrep.add(errorDetailsPrepItem);
    return this;
  }

  @ApiModelProperty("")
  public List<String> getErrorDetailsPrep() {
    return errorDetailsPrep;
  }

  public void setErrorDetailsPrep(List<String> errorDetailsPrep) {
    this.errorDetailsPrep = errorDetailsPrep;
  }

  public ConnectionErrorPresModel errorHeadline(String errorHeadline) {
    this.errorHeadline = errorHeadline;
    return this;
  }

  @ApiModelProperty("")
  public String getErrorHeadline() {
    return errorHeadline;
  }

  public void setErrorHeadline(String errorHeadline) {
    this.errorHeadline = errorHeadline;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionErrorPresModel connectionErrorPresModel = (ConnectionErrorPresModel) o;
    // Lists compare element by element in order, so the same details in a different order make two
    // errors unequal.
    return Objects.equals(this.connectionErrorCode, connectionErrorPresModel.connectionErrorCode) &&
        Objects.equals(this.driverError, connectionErrorPresModel.driverError) &&
        Objects.equals(this.errorDetailsPrep, connectionErrorPresModel.errorDetailsPrep) &&
        Objects.equals(this.errorHeadline, connectionErrorPresModel.errorHeadline);
  }

  @Override
  public int hashCode() {
    return Objects.hash(connectionErrorCode, driverError, errorDetailsPrep, errorHeadline);
  }

  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionErrorPresModel {\n");

    sb.append("    connectionErrorCode: ").append(toIndentedString(connectionErrorCode)).append("\n");
    sb.append("    driverError: ").append(toIndentedString(driverError)).append("\n");
    sb.append("    errorDetailsPrep: ").append(toIndentedString(errorDetailsPrep)).append("\n");
    sb.append("    errorHeadline: ").append(toIndentedString(errorHeadline)).append("\n");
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

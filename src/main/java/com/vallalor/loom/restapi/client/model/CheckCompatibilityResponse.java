/*
 * Describes the answer to a compatibility check: a status code drawn from a fixed set, two version
 * strings and a Boolean flag, all bound to JSON by Jackson. The nested enum controls how the
 * status looks in JSON. Each constant is written as its hyphenated text, and text read from JSON
 * is turned back into a constant by fromValue, which rejects anything outside the set. The outer
 * class is a plain bean with chained and void setters, and its equals, hashCode and toString cover
 * all four fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class CheckCompatibilityResponse  {
  
  /**
   * There are six constants. The JSON form of each is its lowercase hyphenated text rather than
   * the Java constant name, so COMPATIBLE appears as "compatible".
   */
  public enum CheckCompatibilityStatusCodeEnum {
    COMPATIBLE("compatible"),
    
    GENERAL_ERROR("general-error"),
    
    SSL_ERROR("ssl-error"),
    
    BAD_HOST("bad-host"),
    
    REST_API_DISABLED("rest-api-disabled"),
    
    VERSION_INCOMPATIBLE("version-incompatible");

    private String value;

    CheckCompatibilityStatusCodeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the same text used in JSON, so the status shown by the outer toString matches what
     * appears in JSON.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static CheckCompatibilityStatusCodeEnum fromValue(String text) {
      for (CheckCompatibilityStatusCodeEnum b : CheckCompatibilityStatusCodeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Reached for any text with no matching constant. This includes a different case such as
      // "Compatible", and null, because equals(null) is false. Any status text outside the six
      // makes deserialization fail instead of producing null.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }
  @JsonProperty("checkCompatibilityStatusCode")
  private CheckCompatibilityStatusCodeEnum checkCompatibilityStatusCode = null;

  /**
   * The version values are kept as raw strings, and nothing in this class parses or compares them.
   */
  @JsonProperty("minimumCompatibleVersion")
  private String minimumCompatibleVersion = null;

  @JsonProperty("serverDocumentVersion")
  private String serverDocumentVersion = null;

  /**
   * This is a boxed Boolean, so a response without the flag leaves it null rather than false.
   */
  @JsonProperty("supportsIba")
  private Boolean supportsIba = null;

  public CheckCompatibilityResponse checkCompatibilityStatusCode(CheckCompatibilityStatusCodeEnum checkCompatibilityStatusCode) {
    this.checkCompatibilityStatusCode = checkCompatibilityStatusCode;
    return this;
  }

   
  /**
   * Get checkCompatibilityStatusCode
   * @return checkCompatibilityStatusCode
  **/
  @ApiModelProperty("")
  public CheckCompatibilityStatusCodeEnum getCheckCompatibilityStatusCode() {
    return checkCompatibilityStatusCode;
  }

  public void setCheckCompatibilityStatusCode(CheckCompatibilityStatusCodeEnum checkCompatibilityStatusCode) {
    this.checkCompatibilityStatusCode = checkCompatibilityStatusCode;
  }

  public CheckCompatibilityResponse minimumCompatibleVersion(String minimumCompatibleVersion) {
    this.minimumCompatibleVersion = minimumCompatibleVersion;
    return this;
  }

   
  /**
   * Get minimumCompatibleVersion
   * @return minimumCompatibleVersion
  **/
  @ApiModelProperty("")
  public String getMinimumCompatibleVersion() {
    return minimumCompatibleVersion;
  }

  public void setMinimumCompatibleVersion(String minimumCompatibleVersion) {
    this.minimumCompatibleVersion = minimumCompatibleVersion;
  }

  public CheckCompatibilityResponse serverDocumentVersion(String serverDocumentVersion) {
    this.serverDocumentVersion = serverDocumentVersion;
    return this;
  }

   
  /**
   * Get serverDocumentVersion
   * @return serverDocumentVersion
  **/
  @ApiModelProperty("")
  public String getServerDocumentVersion() {
    return serverDocumentVersion;
  }

  public void setServerDocumentVersion(String serverDocumentVersion) {
    this.serverDocumentVersion = serverDocumentVersion;
  }

  public CheckCompatibilityResponse supportsIba(Boolean supportsIba) {
    this.supportsIba = supportsIba;
    return this;
  }

   
  /**
   * Get supportsIba
   * @return supportsIba
  **/
  @ApiModelProperty("")
  public Boolean getSupportsIba() {
    return supportsIba;
  }

  public void setSupportsIba(Boolean supportsIba) {
    this.supportsIba = supportsIba;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CheckCompatibilityResponse checkCompatibilityResponse = (CheckCompatibilityResponse) o;
    // Enum constants are compared by identity, and fields left null on both sides count as equal.
    return Objects.equals(this.checkCompatibilityStatusCode, checkCompatibilityResponse.checkCompatibilityStatusCode) &&
        Objects.equals(this.minimumCompatibleVersion, checkCompatibilityResponse.minimumCompatibleVersion) &&
        Objects.equals(this.serverDocumentVersion, checkCompatibilityResponse.serverDocumentVersion) &&
        Objects.equals(this.supportsIba, checkCompatibilityResponse.supportsIba);
  }

  @Override
  public int hashCode() {
    // Enum constants use the identity hash from Object, so the hash of an instance with a status
    // set can differ from one JVM run to the next.
    return Objects.hash(checkCompatibilityStatusCode, minimumCompatibleVersion, serverDocumentVersion, supportsIba);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CheckCompatibilityResponse {\n");
    
    sb.append("    checkCompatibilityStatusCode: ").append(toIndentedString(checkCompatibilityStatusCode)).append("\n");
    sb.append("    minimumCompatibleVersion: ").append(toIndentedString(minimumCompatibleVersion)).append("\n");
    sb.append("    serverDocumentVersion: ").append(toIndentedString(serverDocumentVersion)).append("\n");
    sb.append("    supportsIba: ").append(toIndentedString(supportsIba)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}

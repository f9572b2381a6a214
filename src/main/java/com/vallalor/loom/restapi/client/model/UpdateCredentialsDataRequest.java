/*
 * Carries two string-to-string maps, regular and sensitive, as a Jackson-mapped bean in which each
 * map starts as null. A map can be set whole, which stores the caller's map itself, or filled one
 * entry at a time. equals, hashCode and toString all cover both maps.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Request object to update credentials data.
 */
public class UpdateCredentialsDataRequest {
  @JsonProperty("regular")
  private Map<String, String> regular = null;

  @JsonProperty("sensitive")
  private Map<String, String> sensitive = null;

  public UpdateCredentialsDataRequest regular(Map<String, String> regular) {
    this.regular = regular;
    return this;
  }

  /**
   * Creates a HashMap the first time while the field is null. A repeated key replaces the earlier
   * value, so putRegularItem("a", "1").putRegularItem("a", "2") leaves {a=2}, and entry order is
   * not kept.
   */
  public UpdateCredentialsDataRequest putRegularItem(String key, String regularItem) {
    if (this.regular == null) {
      this.regular = new HashMap<String, String>();
    }
    this.regular.put(key, regularItem);
    return this;
  }

  /**
   * Get regular
   * @return regular
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getRegular() {
    return regular;
  }

  public void setRegular(Map<String, String> regular) {
    this.regular = regular;
  }

  public UpdateCredentialsDataRequest sensitive(Map<String, String> sensitive) {
    this.sensitive = sensitive;
    return this;
  }

  /**
   * Follows the same rules as putRegularItem. If a map set earlier does not support put, this call
   * fails with that map's exception.
   */
  public UpdateCredentialsDataRequest putSensitiveItem(String key, String sensitiveItem) {
    if (this.sensitive == null) {
      this.sensitive = new HashMap<String, String>();
    }
    this.sensitive.put(key, sensitiveItem);
    return this;
  }

  /**
   * Get sensitive
   * @return sensitive
  **/
  @ApiModelProperty(value = "")
  public Map<String, String> getSensitive() {
    return sensitive;
  }

  public void setSensitive(Map<String, String> sensitive) {
    this.sensitive = sensitive;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateCredentialsDataRequest updateCredentialsDataRequest = (UpdateCredentialsDataRequest) o;
    // Map equality ignores entry order, but a null map and an empty map are not equal.
    return Objects.equals(this.regular, updateCredentialsDataRequest.regular) &&
        Objects.equals(this.sensitive, updateCredentialsDataRequest.sensitive);
  }

  @Override
  public int hashCode() {
    return Objects.hash(regular, sensitive);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UpdateCredentialsDataRequest {\n");
    
    sb.append("    regular: ").append(toIndentedString(regular)).append("\n");
    sb.append("    sensitive: ").append(toIndentedString(sensitive)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // An unset map prints as null; otherwise the map's own text is used, with every line after the
    // first indented by four more spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

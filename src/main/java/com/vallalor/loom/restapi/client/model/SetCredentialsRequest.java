/*
 * A request body of three string properties, each bound by @JsonProperty to a private field, with
 * setters but no getters. Unlike the free-form models, it has no map for other properties, so
 * equality, hashing and the text form cover just these three fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/**
 * SetCredentialsRequest
 */
public class SetCredentialsRequest  {
  /**
   * Starts as null until set; with no getter for any of the three fields, the annotation is what
   * lets Jackson find each of them.
   */
  @JsonProperty("serverHostUrl")
  private String serverHostUrl = null;

  @JsonProperty("workgroupSessionId")
  private String workgroupSessionId = null;

  @JsonProperty("xsrfToken")
  private String xsrfToken = null;

  /**
   * Plain setters that return void, unlike the fluent setters of other models, so calls cannot be
   * chained.
   */
  public void setServerHostUrl(String serverHostUrl) {
    this.serverHostUrl = serverHostUrl;
  }

  public void setWorkgroupSessionId(String workgroupSessionId) {
    this.workgroupSessionId = workgroupSessionId;
  }

  public void setXsrfToken(String xsrfToken) {
    this.xsrfToken = xsrfToken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetCredentialsRequest setCredentialsRequest = (SetCredentialsRequest) o;
    // Equal only when all three strings match, with a null matching only another null through
    // Objects.equals.
    return Objects.equals(this.serverHostUrl, setCredentialsRequest.serverHostUrl) &&
        Objects.equals(this.workgroupSessionId, setCredentialsRequest.workgroupSessionId) &&
        Objects.equals(this.xsrfToken, setCredentialsRequest.xsrfToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(serverHostUrl, workgroupSessionId, xsrfToken);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetCredentialsRequest {\n");
    
    sb.append("    serverHostUrl: ").append(toIndentedString(serverHostUrl)).append("\n");
    sb.append("    workgroupSessionId: ").append(toIndentedString(workgroupSessionId)).append("\n");
    sb.append("    xsrfToken: ").append(toIndentedString(xsrfToken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value prints as the word null; a value over several lines, such as "a\nb", becomes
    // "a\n    b", so its later lines stay inside the block.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}

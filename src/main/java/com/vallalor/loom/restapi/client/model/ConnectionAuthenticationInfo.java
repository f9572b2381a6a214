/*
 * Pairs the authentication option chosen for a connection with a flag for OAuth use, as a
 * Jackson-mapped model set through chained fluent methods or plain setters. equals, hashCode and
 * toString each cover both fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Information about the connection authentication.
 */
public class ConnectionAuthenticationInfo {
  /**
   * Defaults to null, so an info object built without this option reports null rather than a
   * default choice.
   */
  @JsonProperty("selectedAuthenticationOption")
  private AuthenticationOption selectedAuthenticationOption = null;

  /**
   * Boxed, so null means the flag was never set, which equals and hashCode treat as different from
   * false.
   */
  @JsonProperty("usesOAuth")
  private Boolean usesOAuth;

  public ConnectionAuthenticationInfo selectedAuthenticationOption(AuthenticationOption selectedAuthenticationOption) {
    this.selectedAuthenticationOption = selectedAuthenticationOption;
    return this;
  }

  @ApiModelProperty("")
  public AuthenticationOption getSelectedAuthenticationOption() {
    return selectedAuthenticationOption;
  }

  public void setSelectedAuthenticationOption(AuthenticationOption selectedAuthenticationOption) {
    this.selectedAuthenticationOption = selectedAuthenticationOption;
  }

  public ConnectionAuthenticationInfo usesOAuth(Boolean usesOAuth) {
    this.usesOAuth = usesOAuth;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getUsesOAuth() {
    return usesOAuth;
  }

  public void setUsesOAuth(Boolean usesOAuth) {
    this.usesOAuth = usesOAuth;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionAuthenticationInfo connectionAuthenticationInfo = (ConnectionAuthenticationInfo) o;
    // Requires the same runtime class and both fields equal, with the option compared by its own
    // equals method.
    return Objects.equals(this.selectedAuthenticationOption, connectionAuthenticationInfo.selectedAuthenticationOption)
        && Objects.equals(this.usesOAuth, connectionAuthenticationInfo.usesOAuth);
  }

  @Override
  public int hashCode() {
    return Objects.hash(selectedAuthenticationOption, usesOAuth);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionAuthenticationInfo {\n");

    // A multi-line toString of the option has each following line indented by four more spaces,
    // keeping it nested under its label.
    sb.append("    selectedAuthenticationOption: ").append(toIndentedString(selectedAuthenticationOption)).append("\n");
    sb.append("    usesOAuth: ").append(toIndentedString(usesOAuth)).append("\n");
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

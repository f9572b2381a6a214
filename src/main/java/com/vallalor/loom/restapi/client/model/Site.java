/*
 * Holds one site record from JSON: two Boolean flags and four strings, an identifier, a name, a
 * role and a URL name. Jackson binds each key to its field through the field annotations, and each
 * field has a chaining setter, a getter and a void setter that all read or write the same private
 * field without checks. The equals, hashCode and toString methods cover all six fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Wrapper types let absent JSON keys stay null, so callers must check for null before unboxing the
 * flags.
 */
public class Site {
  @JsonProperty("flowsOnSiteEnabled")
  private Boolean flowsOnSiteEnabled;

  @JsonProperty("luid")
  private String luid;

  @JsonProperty("name")
  private String name;

  @JsonProperty("nlsemanticsServiceCustomDataRoleEnabled")
  private Boolean nlsemanticsServiceCustomDataRoleEnabled;

  @JsonProperty("role")
  private String role;

  @JsonProperty("urlName")
  private String urlName;

  /**
   * Returns this so calls chain, e.g. new Site().luid("x").name("n") sets two fields and leaves
   * four null.
   */
  public Site flowsOnSiteEnabled(Boolean flowsOnSiteEnabled) {
    this.flowsOnSiteEnabled = flowsOnSiteEnabled;
    return this;
  }

  /**
   * Returns the stored value unchanged, which is null when the key was not in the JSON.
   */
  @ApiModelProperty("")
  public Boolean getFlowsOnSiteEnabled() {
    return flowsOnSiteEnabled;
  }

  public void setFlowsOnSiteEnabled(Boolean flowsOnSiteEnabled) {
    this.flowsOnSiteEnabled = flowsOnSiteEnabled;
  }

  public Site luid(String luid) {
    this.luid = luid;
    return this;
  }

  @ApiModelProperty("")
  public String getLuid() {
    return luid;
  }

  public void setLuid(String luid) {
    this.luid = luid;
  }

  public Site name(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty("")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Site nlsemanticsServiceCustomDataRoleEnabled(Boolean nlsemanticsServiceCustomDataRoleEnabled) {
    this.nlsemanticsServiceCustomDataRoleEnabled = nlsemanticsServiceCustomDataRoleEnabled;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getNlsemanticsServiceCustomDataRoleEnabled() {
    return nlsemanticsServiceCustomDataRoleEnabled;
  }

  public void setNlsemanticsServiceCustomDataRoleEnabled(Boolean nlsemanticsServiceCustomDataRoleEnabled) {
    this.nlsemanticsServiceCustomDataRoleEnabled = nlsemanticsServiceCustomDataRoleEnabled;
  }

  public Site role(String role) {
    this.role = role;
    return this;
  }

  @ApiModelProperty("")
  public String getRole() {
    return role;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public Site urlName(String urlName) {
    this.urlName = urlName;
    return this;
  }

  @ApiModelProperty("")
  public String getUrlName() {
    return urlName;
  }

  public void setUrlName(String urlName) {
    this.urlName = urlName;
  }


  /**
   * Equal only for the exact same class with all six fields equal under the null-safe
   * Objects.equals; subclass instances never match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Site site = (Site) o;
    return Objects.equals(this.flowsOnSiteEnabled, site.flowsOnSiteEnabled) &&
        Objects.equals(this.luid, site.luid) &&
        Objects.equals(this.name, site.name) &&
        Objects.equals(this.nlsemanticsServiceCustomDataRoleEnabled, site.nlsemanticsServiceCustomDataRoleEnabled) &&
        Objects.equals(this.role, site.role) &&
        Objects.equals(this.urlName, site.urlName);
  }

  /**
   * Uses the same six fields as equals so equal sites hash alike; mutating a site used as a map
   * key breaks lookups.
   */
  @Override
  public int hashCode() {
    return Objects.hash(flowsOnSiteEnabled, luid, name, nlsemanticsServiceCustomDataRoleEnabled, role, urlName);
  }

  /**
   * Prints one indented line per field in declaration order, with null shown as the text null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Site {\n");
    sb.append("    flowsOnSiteEnabled: ").append(toIndentedString(flowsOnSiteEnabled)).append("\n");
    sb.append("    luid: ").append(toIndentedString(luid)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    nlsemanticsServiceCustomDataRoleEnabled: ").append(toIndentedString(nlsemanticsServiceCustomDataRoleEnabled)).append("\n");
    sb.append("    role: ").append(toIndentedString(role)).append("\n");
    sb.append("    urlName: ").append(toIndentedString(urlName)).append("\n");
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
    // Adds four spaces after each newline so nested multi-line values stay aligned under their
    // label.
    return o.toString().replace("\n", "\n    ");
  }

}

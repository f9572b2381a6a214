/*
 * Carries four nullable values between Java and JSON: two Booleans and two lists of strings, each
 * bound by Jackson to the key named in its @JsonProperty annotation. Each value can be set through
 * a plain setter or through a chainable method that returns this. The lists also have an add
 * method that creates the list on first use. equals, hashCode and toString all read the same four
 * fields, so a field added later must go into all three to keep them consistent.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GetServerSettingsResponse {
  @JsonProperty("embeddedCredentialsEnabled")
  private Boolean embeddedCredentialsEnabled;

  /**
   * Starts as null rather than an empty list, so a response whose JSON lacked this key can be told
   * apart from one that sent an empty array; equals treats null and an empty list as different.
   */
  @JsonProperty("flowInputNodeAllowList")
  private List<String> flowInputNodeAllowList = null;

  @JsonProperty("flowOutputNodeAllowList")
  private List<String> flowOutputNodeAllowList = null;

  @JsonProperty("flowShowAllowedPaths")
  private Boolean flowShowAllowedPaths;

  public GetServerSettingsResponse embeddedCredentialsEnabled(Boolean embeddedCredentialsEnabled) {
    this.embeddedCredentialsEnabled = embeddedCredentialsEnabled;
    return this;
  }

   /**
   * Get embeddedCredentialsEnabled
   * @return embeddedCredentialsEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getEmbeddedCredentialsEnabled() {
    return embeddedCredentialsEnabled;
  }

  public void setEmbeddedCredentialsEnabled(Boolean embeddedCredentialsEnabled) {
    this.embeddedCredentialsEnabled = embeddedCredentialsEnabled;
  }

  public GetServerSettingsResponse flowInputNodeAllowList(List<String> flowInputNodeAllowList) {
    // Keeps a reference to the caller's list rather than a copy, so later changes to that list
    // show up here and in equals and hashCode.
    this.flowInputNodeAllowList = flowInputNodeAllowList;
    return this;
  }

  public GetServerSettingsResponse addFlowInputNodeAllowListItem(String flowInputNodeAllowListItem) {
    // Creates the list on the first add; if the list came through the setter or fluent method and
    // is unmodifiable, the add below throws UnsupportedOperationException instead.
    if (this.flowInputNodeAllowList == null) {
      this.flowInputNodeAllowList = new ArrayList<>();
    }
    this.flowInputNodeAllowList.add(flowInputNodeAllowListItem);
    return this;
  }

   /**
   * Get flowInputNodeAllowList
   * @return flowInputNodeAllowList
  **/
  @ApiModelProperty(value = "")
  public List<String> getFlowInputNodeAllowList() {
    return flowInputNodeAllowList;
  }

  public void setFlowInputNodeAllowList(List<String> flowInputNodeAllowList) {
    this.flowInputNodeAllowList = flowInputNodeAllowList;
  }

  public GetServerSettingsResponse flowOutputNodeAllowList(List<String> flowOutputNodeAllowList) {
    this.flowOutputNodeAllowList = flowOutputNodeAllowList;
    return this;
  }

  public GetServerSettingsResponse addFlowOutputNodeAllowListItem(String flowOutputNodeAllowListItem) {
    if (this.flowOutputNodeAllowList == null) {
      this.flowOutputNodeAllowList = new ArrayList<>();
    }
    this.flowOutputNodeAllowList.add(flowOutputNodeAllowListItem);
    return this;
  }

   /**
   * Get flowOutputNodeAllowList
   * @return flowOutputNodeAllowList
  **/
  @ApiModelProperty(value = "")
  public List<String> getFlowOutputNodeAllowList() {
    return flowOutputNodeAllowList;
  }

  public void setFlowOutputNodeAllowList(List<String> flowOutputNodeAllowList) {
    this.flowOutputNodeAllowList = flowOutputNodeAllowList;
  }

  public GetServerSettingsResponse flowShowAllowedPaths(Boolean flowShowAllowedPaths) {
    this.flowShowAllowedPaths = flowShowAllowedPaths;
    return this;
  }

   /**
   * Get flowShowAllowedPaths
   * @return flowShowAllowedPaths
  **/
  @ApiModelProperty(value = "")
  public Boolean getFlowShowAllowedPaths() {
    return flowShowAllowedPaths;
  }

  public void setFlowShowAllowedPaths(Boolean flowShowAllowedPaths) {
    this.flowShowAllowedPaths = flowShowAllowedPaths;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means an instance of a subclass never equals an
    // instance of this class, even with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetServerSettingsResponse getServerSettingsResponse = (GetServerSettingsResponse) o;
    // Objects.equals makes two nulls equal, so two freshly constructed instances compare equal;
    // lists compare element by element in order, so ["a","b"] and ["b","a"] differ.
    return Objects.equals(this.embeddedCredentialsEnabled, getServerSettingsResponse.embeddedCredentialsEnabled) &&
        Objects.equals(this.flowInputNodeAllowList, getServerSettingsResponse.flowInputNodeAllowList) &&
        Objects.equals(this.flowOutputNodeAllowList, getServerSettingsResponse.flowOutputNodeAllowList) &&
        Objects.equals(this.flowShowAllowedPaths, getServerSettingsResponse.flowShowAllowedPaths);
  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals uses, so equal objects hash alike; with every
    // field null the result is 31^4 = 923521.
    return Objects.hash(embeddedCredentialsEnabled, flowInputNodeAllowList, flowOutputNodeAllowList, flowShowAllowedPaths);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetServerSettingsResponse {\n");
    
    sb.append("    embeddedCredentialsEnabled: ").append(toIndentedString(embeddedCredentialsEnabled)).append("\n");
    sb.append("    flowInputNodeAllowList: ").append(toIndentedString(flowInputNodeAllowList)).append("\n");
    sb.append("    flowOutputNodeAllowList: ").append(toIndentedString(flowOutputNodeAllowList)).append("\n");
    sb.append("    flowShowAllowedPaths: ").append(toIndentedString(flowShowAllowedPaths)).append("\n");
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
    // Indents every line after the first by four more spaces so a nested value's own toString sits
    // under its label: "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}

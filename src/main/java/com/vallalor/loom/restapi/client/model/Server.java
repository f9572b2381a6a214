/*
 * Holds server-level settings: five nullable Boolean flags, two lists of strings and a list of
 * OAuthSetting objects, each mapped to a same-named JSON key by @JsonProperty. Every field has a
 * chaining method that stores the value and returns this, a getter and a setter. Each of the three
 * list fields also has an add method that creates an ArrayList the first time it is called on a
 * null field. No method reads one field to decide another, so the flags and lists are independent
 * values. equals, hashCode and toString cover all eight fields in declaration order.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Server {

    /**
     * Each Boolean here can be null, true or false; equals treats a null flag as different from
     * false, and code that unboxes one into a boolean must handle null first, or the unboxing
     * throws NullPointerException.
     */
    @JsonProperty("embeddedCredentialsEnabled")
    private Boolean embeddedCredentialsEnabled;

    /**
     * Both allow-list fields start null; a null list and an empty list differ for equals and
     * hashCode, and toString prints them as null and [] respectively.
     */
    @JsonProperty("flowInputNodeAllowList")
    private List<String> flowInputNodeAllowList = null;

    @JsonProperty("flowOutputNodeAllowList")
    private List<String> flowOutputNodeAllowList = null;

    @JsonProperty("flowShowAllowedPathsEnabled")
    private Boolean flowShowAllowedPathsEnabled;

    @JsonProperty("oauthGoogleEnabled")
    private Boolean oauthGoogleEnabled;

    @JsonProperty("oauthSalesforceEnabled")
    private Boolean oauthSalesforceEnabled;

    @JsonProperty("oauthSettings")
    private List<OAuthSetting> oauthSettings = null;

    @JsonProperty("savedCredentialsEnabled")
    private Boolean savedCredentialsEnabled;

    /**
     * Stores the flag and returns this so settings can be chained, e.g. new
     * Server().savedCredentialsEnabled(true).addOauthSettingsItem(setting).
     */
    public Server embeddedCredentialsEnabled(Boolean embeddedCredentialsEnabled) {
        this.embeddedCredentialsEnabled = embeddedCredentialsEnabled;
        return this;
    }

    /**
     * Get embeddedCredentialsEnabled
     * @return embeddedCredentialsEnabled  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getEmbeddedCredentialsEnabled() {
        return embeddedCredentialsEnabled;
    }

    public void setEmbeddedCredentialsEnabled(Boolean embeddedCredentialsEnabled) {
        this.embeddedCredentialsEnabled = embeddedCredentialsEnabled;
    }

    public Server flowInputNodeAllowList(List<String> flowInputNodeAllowList) {
        this.flowInputNodeAllowList = flowInputNodeAllowList;
        return this;
    }

    /**
     * Allocates the list only on first use; later calls append to whatever list is stored,
     * including one passed in through flowInputNodeAllowList or the setter, so that caller-owned
     * list is modified in place.
     */
    public Server addFlowInputNodeAllowListItem(String flowInputNodeAllowListItem) {
        if (this.flowInputNodeAllowList == null) {
            this.flowInputNodeAllowList = new ArrayList<>();
        }
        this.flowInputNodeAllowList.add(flowInputNodeAllowListItem);
        return this;
    }

    /**
     * Get flowInputNodeAllowList
     * @return flowInputNodeAllowList  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<String> getFlowInputNodeAllowList() {
        // Returns the stored list itself, not a copy, so changes made through it show up in this
        // object's equals, hashCode and toString.
        return flowInputNodeAllowList;
    }

    public void setFlowInputNodeAllowList(List<String> flowInputNodeAllowList) {
        this.flowInputNodeAllowList = flowInputNodeAllowList;
    }

    public Server flowOutputNodeAllowList(List<String> flowOutputNodeAllowList) {
        this.flowOutputNodeAllowList = flowOutputNodeAllowList;
        return this;
    }

    /**
     * Same lazy creation as the input allow list; duplicates are not filtered, so adding "a" twice
     * leaves two entries.
     */
    public Server addFlowOutputNodeAllowListItem(String flowOutputNodeAllowListItem) {
        if (this.flowOutputNodeAllowList == null) {
            this.flowOutputNodeAllowList = new ArrayList<>();
        }
        this.flowOutputNodeAllowList.add(flowOutputNodeAllowListItem);
        return this;
    }

    /**
     * Get flowOutputNodeAllowList
     * @return flowOutputNodeAllowList  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<String> getFlowOutputNodeAllowList() {
        return flowOutputNodeAllowList;
    }

    public void setFlowOutputNodeAllowList(List<String> flowOutputNodeAllowList) {
        this.flowOutputNodeAllowList = flowOutputNodeAllowList;
    }

    public Server flowShowAllowedPathsEnabled(Boolean flowShowAllowedPathsEnabled) {
        this.flowShowAllowedPathsEnabled = flowShowAllowedPathsEnabled;
        return this;
    }

    /**
     * Get flowShowAllowedPathsEnabled
     * @return flowShowAllowedPathsEnabled  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getFlowShowAllowedPathsEnabled() {
        return flowShowAllowedPathsEnabled;
    }

    public void setFlowShowAllowedPathsEnabled(Boolean flowShowAllowedPathsEnabled) {
        this.flowShowAllowedPathsEnabled = flowShowAllowedPathsEnabled;
    }

    public Server oauthGoogleEnabled(Boolean oauthGoogleEnabled) {
        this.oauthGoogleEnabled = oauthGoogleEnabled;
        return this;
    }

    /**
     * Get oauthGoogleEnabled
     * @return oauthGoogleEnabled  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getOauthGoogleEnabled() {
        return oauthGoogleEnabled;
    }

    public void setOauthGoogleEnabled(Boolean oauthGoogleEnabled) {
        this.oauthGoogleEnabled = oauthGoogleEnabled;
    }

    public Server oauthSalesforceEnabled(Boolean oauthSalesforceEnabled) {
        this.oauthSalesforceEnabled = oauthSalesforceEnabled;
        return this;
    }

    /**
     * Get oauthSalesforceEnabled
     * @return oauthSalesforceEnabled  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getOauthSalesforceEnabled() {
        return oauthSalesforceEnabled;
    }

    public void setOauthSalesforceEnabled(Boolean oauthSalesforceEnabled) {
        this.oauthSalesforceEnabled = oauthSalesforceEnabled;
    }

    public Server oauthSettings(List<OAuthSetting> oauthSettings) {
        this.oauthSettings = oauthSettings;
        return this;
    }

    /**
     * Null items are appended as given; an ArrayList accepts them, and toString prints each one as
     * null.
     */
    public Server addOauthSettingsItem(OAuthSetting oauthSettingsItem) {
        if (this.oauthSettings == null) {
            this.oauthSettings = new ArrayList<>();
        }
        this.oauthSettings.add(oauthSettingsItem);
        return this;
    }

    /**
     * Get oauthSettings
     * @return oauthSettings  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<OAuthSetting> getOauthSettings() {
        return oauthSettings;
    }

    public void setOauthSettings(List<OAuthSetting> oauthSettings) {
        this.oauthSettings = oauthSettings;
    }

    public Server savedCredentialsEnabled(Boolean savedCredentialsEnabled) {
        this.savedCredentialsEnabled = savedCredentialsEnabled;
        return this;
    }

    /**
     * Get savedCredentialsEnabled
     * @return savedCredentialsEnabled  @nullable
    **/
    @ApiModelProperty(value = "")
    public Boolean getSavedCredentialsEnabled() {
        return savedCredentialsEnabled;
    }

    public void setSavedCredentialsEnabled(Boolean savedCredentialsEnabled) {
        this.savedCredentialsEnabled = savedCredentialsEnabled;
    }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison means an instance of a Server subclass never equals a plain Server, even
    // when their fields are identical.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Server server = (Server) o;
    // Compares the eight fields with Objects.equals and stops at the first mismatch; lists are
    // compared element by element in order, so the same strings in a different order are unequal.
    return Objects.equals(this.embeddedCredentialsEnabled, server.embeddedCredentialsEnabled) &&
        Objects.equals(this.flowInputNodeAllowList, server.flowInputNodeAllowList) &&
        Objects.equals(this.flowOutputNodeAllowList, server.flowOutputNodeAllowList) &&
        Objects.equals(this.flowShowAllowedPathsEnabled, server.flowShowAllowedPathsEnabled) &&
        Objects.equals(this.oauthGoogleEnabled, server.oauthGoogleEnabled) &&
        Objects.equals(this.oauthSalesforceEnabled, server.oauthSalesforceEnabled) &&
        Objects.equals(this.oauthSettings, server.oauthSettings) &&
        Objects.equals(this.savedCredentialsEnabled, server.savedCredentialsEnabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects get equal hashes;
    // Objects.hash starts at 1 and for each field computes 31 times the running result plus the
    // field's hash, with a null field adding 0.
    return Objects.hash(embeddedCredentialsEnabled, flowInputNodeAllowList, flowOutputNodeAllowList, flowShowAllowedPathsEnabled, oauthGoogleEnabled, oauthSalesforceEnabled, oauthSettings, savedCredentialsEnabled);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Server {\n");
    // Each line pairs a field name with its value, and toIndentedString pushes any line breaks
    // inside a value's text four spaces deeper so they stay under that label.
    sb.append("    embeddedCredentialsEnabled: ").append(toIndentedString(embeddedCredentialsEnabled)).append("\n");
    sb.append("    flowInputNodeAllowList: ").append(toIndentedString(flowInputNodeAllowList)).append("\n");
    sb.append("    flowOutputNodeAllowList: ").append(toIndentedString(flowOutputNodeAllowList)).append("\n");
    sb.append("    flowShowAllowedPathsEnabled: ").append(toIndentedString(flowShowAllowedPathsEnabled)).append("\n");
    sb.append("    oauthGoogleEnabled: ").append(toIndentedString(oauthGoogleEnabled)).append("\n");
    sb.append("    oauthSalesforceEnabled: ").append(toIndentedString(oauthSalesforceEnabled)).append("\n");
    sb.append("    oauthSettings: ").append(toIndentedString(oauthSettings)).append("\n");
    sb.append("    savedCredentialsEnabled: ").append(toIndentedString(savedCredentialsEnabled)).append("\n");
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
    // Replacing each newline with a newline plus four spaces indents every line after the first;
    // e.g. "x\ny" becomes "x\n    y", and null prints as the literal text null.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds a JSON payload of fifteen nullable fields: eight Boolean flags and seven strings
 * describing a user, a site and which credential and connection features are available. Jackson
 * maps each JSON key to its field through the field annotations. Each field has three accessors: a
 * fluent setter that returns this, a getter and a void setter, and all of them read or write the
 * same private field with no checks. The equals, hashCode and toString methods cover all fifteen
 * fields, so two instances with the same values compare equal and print identically.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Every field uses a wrapper type rather than a primitive, so a key missing from the JSON leaves
 * the field null instead of false; callers must handle null before unboxing.
 */
public class SetCredentialsResponse {
  /**
   * The annotation on the field ties this JSON key to the private field, so the key stays fixed
   * even if the accessor names change.
   */
  @JsonProperty("canConnectToDatasources")
  private Boolean canConnectToDatasources;

  @JsonProperty("canEmbedCredentials")
  private Boolean canEmbedCredentials;

  @JsonProperty("domainName")
  private String domainName;

  /**
   * The field keeps its is prefix, and the explicit key stores it under exactly that name in JSON.
   */
  @JsonProperty("isDataRoleServerAvailable")
  private Boolean isDataRoleServerAvailable;

  @JsonProperty("isOnPrem")
  private Boolean isOnPrem;

  @JsonProperty("isPrepServerAvailable")
  private Boolean isPrepServerAvailable;

  @JsonProperty("oauthGoogleEnabled")
  private Boolean oauthGoogleEnabled;

  @JsonProperty("oauthSalesforceEnabled")
  private Boolean oauthSalesforceEnabled;

  @JsonProperty("savedCredentialsEnabled")
  private Boolean savedCredentialsEnabled;

  @JsonProperty("siteName")
  private String siteName;

  @JsonProperty("siteUrlName")
  private String siteUrlName;

  @JsonProperty("userDisplayName")
  private String userDisplayName;

  @JsonProperty("userId")
  private String userId;

  @JsonProperty("userImageUrl")
  private String userImageUrl;

  @JsonProperty("userName")
  private String userName;

  /**
   * Fluent setters return this so values can be chained, e.g. new
   * SetCredentialsResponse().userId("u1").siteName("s1") yields one object with both fields set
   * and the rest null.
   */
  public SetCredentialsResponse canConnectToDatasources(Boolean canConnectToDatasources) {
    this.canConnectToDatasources = canConnectToDatasources;
    return this;
  }

  /**
   * The annotation only adds documentation metadata with an empty description. The getter returns
   * the stored reference unchanged, which is null when the key was absent.
   */
  @ApiModelProperty("")
  public Boolean getCanConnectToDatasources() {
    return canConnectToDatasources;
  }

  /**
   * Does the same as the fluent method above but returns nothing, which suits bean-style code that
   * expects void setters.
   */
  public void setCanConnectToDatasources(Boolean canConnectToDatasources) {
    this.canConnectToDatasources = canConnectToDatasources;
  }

  public SetCredentialsResponse canEmbedCredentials(Boolean canEmbedCredentials) {
    this.canEmbedCredentials = canEmbedCredentials;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getCanEmbedCredentials() {
    return canEmbedCredentials;
  }

  public void setCanEmbedCredentials(Boolean canEmbedCredentials) {
    this.canEmbedCredentials = canEmbedCredentials;
  }

  public SetCredentialsResponse domainName(String domainName) {
    this.domainName = domainName;
    return this;
  }

  @ApiModelProperty("")
  public String getDomainName() {
    return domainName;
  }

  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }

  /**
   * Despite the is prefix, this takes an argument and overwrites the flag; reading it goes through
   * getIsDataRoleServerAvailable.
   */
  public SetCredentialsResponse isDataRoleServerAvailable(Boolean isDataRoleServerAvailable) {
    this.isDataRoleServerAvailable = isDataRoleServerAvailable;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getIsDataRoleServerAvailable() {
    return isDataRoleServerAvailable;
  }

  public void setIsDataRoleServerAvailable(Boolean isDataRoleServerAvailable) {
    this.isDataRoleServerAvailable = isDataRoleServerAvailable;
  }

  /**
   * Calling isOnPrem(x) stores x and does not query anything; getIsOnPrem() is the reader and may
   * return null, so if (r.getIsOnPrem()) throws NullPointerException when the key was missing.
   */
  public SetCredentialsResponse isOnPrem(Boolean isOnPrem) {
    this.isOnPrem = isOnPrem;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getIsOnPrem() {
    return isOnPrem;
  }

  public void setIsOnPrem(Boolean isOnPrem) {
    this.isOnPrem = isOnPrem;
  }

  public SetCredentialsResponse isPrepServerAvailable(Boolean isPrepServerAvailable) {
    this.isPrepServerAvailable = isPrepServerAvailable;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getIsPrepServerAvailable() {
    return isPrepServerAvailable;
  }

  public void setIsPrepServerAvailable(Boolean isPrepServerAvailable) {
    this.isPrepServerAvailable = isPrepServerAvailable;
  }

  public SetCredentialsResponse oauthGoogleEnabled(Boolean oauthGoogleEnabled) {
    this.oauthGoogleEnabled = oauthGoogleEnabled;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getOauthGoogleEnabled() {
    return oauthGoogleEnabled;
  }

  public void setOauthGoogleEnabled(Boolean oauthGoogleEnabled) {
    this.oauthGoogleEnabled = oauthGoogleEnabled;
  }

  public SetCredentialsResponse oauthSalesforceEnabled(Boolean oauthSalesforceEnabled) {
    this.oauthSalesforceEnabled = oauthSalesforceEnabled;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getOauthSalesforceEnabled() {
    return oauthSalesforceEnabled;
  }

  public void setOauthSalesforceEnabled(Boolean oauthSalesforceEnabled) {
    this.oauthSalesforceEnabled = oauthSalesforceEnabled;
  }

  public SetCredentialsResponse savedCredentialsEnabled(Boolean savedCredentialsEnabled) {
    this.savedCredentialsEnabled = savedCredentialsEnabled;
    return this;
  }

  @ApiModelProperty("")
  public Boolean getSavedCredentialsEnabled() {
    return savedCredentialsEnabled;
  }

  public void setSavedCredentialsEnabled(Boolean savedCredentialsEnabled) {
    this.savedCredentialsEnabled = savedCredentialsEnabled;
  }

  public SetCredentialsResponse siteName(String siteName) {
    this.siteName = siteName;
    return this;
  }

  @ApiModelProperty("")
  public String getSiteName() {
    return siteName;
  }

  public void setSiteName(String siteName) {
    this.siteName = siteName;
  }

  public SetCredentialsResponse siteUrlName(String siteUrlName) {
    this.siteUrlName = siteUrlName;
    return this;
  }

  @ApiModelProperty("")
  public String getSiteUrlName() {
    return siteUrlName;
  }

  public void setSiteUrlName(String siteUrlName) {
    this.siteUrlName = siteUrlName;
  }

  public SetCredentialsResponse userDisplayName(String userDisplayName) {
    this.userDisplayName = userDisplayName;
    return this;
  }

  @ApiModelProperty("")
  public String getUserDisplayName() {
    return userDisplayName;
  }

  public void setUserDisplayName(String userDisplayName) {
    this.userDisplayName = userDisplayName;
  }

  public SetCredentialsResponse userId(String userId) {
    this.userId = userId;
    return this;
  }

  @ApiModelProperty("")
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public SetCredentialsResponse userImageUrl(String userImageUrl) {
    this.userImageUrl = userImageUrl;
    return this;
  }

  @ApiModelProperty("")
  public String getUserImageUrl() {
    return userImageUrl;
  }

  public void setUserImageUrl(String userImageUrl) {
    this.userImageUrl = userImageUrl;
  }

  public SetCredentialsResponse userName(String userName) {
    this.userName = userName;
    return this;
  }

  @ApiModelProperty("")
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }


  /**
   * Two objects are equal only if they have the same runtime class and all fifteen fields match
   * under the null-safe Objects.equals. A subclass instance is therefore never equal to a plain
   * one, and two freshly built empty instances are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing with getClass() rather than instanceof keeps equals symmetric if a subclass adds
    // its own fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SetCredentialsResponse setCredentialsResponse = (SetCredentialsResponse) o;
    return Objects.equals(this.canConnectToDatasources, setCredentialsResponse.canConnectToDatasources) &&
        Objects.equals(this.canEmbedCredentials, setCredentialsResponse.canEmbedCredentials) &&
        Objects.equals(this.domainName, setCredentialsResponse.domainName) &&
        Objects.equals(this.isDataRoleServerAvailable, setCredentialsResponse.isDataRoleServerAvailable) &&
        Objects.equals(this.isOnPrem, setCredentialsResponse.isOnPrem) &&
        Objects.equals(this.isPrepServerAvailable, setCredentialsResponse.isPrepServerAvailable) &&
        Objects.equals(this.oauthGoogleEnabled, setCredentialsResponse.oauthGoogleEnabled) &&
        Objects.equals(this.oauthSalesforceEnabled, setCredentialsResponse.oauthSalesforceEnabled) &&
        Objects.equals(this.savedCredentialsEnabled, setCredentialsResponse.savedCredentialsEnabled) &&
        Objects.equals(this.siteName, setCredentialsResponse.siteName) &&
        Objects.equals(this.siteUrlName, setCredentialsResponse.siteUrlName) &&
        Objects.equals(this.userDisplayName, setCredentialsResponse.userDisplayName) &&
        Objects.equals(this.userId, setCredentialsResponse.userId) &&
        Objects.equals(this.userImageUrl, setCredentialsResponse.userImageUrl) &&
        Objects.equals(this.userName, setCredentialsResponse.userName);
  }

  /**
   * Hashes exactly the fields that equals compares, so equal objects get equal hashes; changing
   * any field after putting the object in a HashSet or HashMap key changes its hash and makes it
   * unfindable.
   */
  @Override
  public int hashCode() {
    return Objects.hash(canConnectToDatasources, canEmbedCredentials, domainName, isDataRoleServerAvailable, isOnPrem, isPrepServerAvailable, oauthGoogleEnabled, oauthSalesforceEnabled, savedCredentialsEnabled, siteName, siteUrlName, userDisplayName, userId, userImageUrl, userName);
  }

  /**
   * Builds a multi-line dump with one indented "name: value" line per field, e.g. "    userId: u1"
   * or "    siteName: null". Identifiers and names appear in full, so the output should not be
   * written where those fields must stay private.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SetCredentialsResponse {\n");
    sb.append("    canConnectToDatasources: ").append(toIndentedString(canConnectToDatasources)).append("\n");
    sb.append("    canEmbedCredentials: ").append(toIndentedString(canEmbedCredentials)).append("\n");
    sb.append("    domainName: ").append(toIndentedString(domainName)).append("\n");
    sb.append("    isDataRoleServerAvailable: ").append(toIndentedString(isDataRoleServerAvailable)).append("\n");
    sb.append("    isOnPrem: ").append(toIndentedString(isOnPrem)).append("\n");
    sb.append("    isPrepServerAvailable: ").append(toIndentedString(isPrepServerAvailable)).append("\n");
    sb.append("    oauthGoogleEnabled: ").append(toIndentedString(oauthGoogleEnabled)).append("\n");
    sb.append("    oauthSalesforceEnabled: ").append(toIndentedString(oauthSalesforceEnabled)).append("\n");
    sb.append("    savedCredentialsEnabled: ").append(toIndentedString(savedCredentialsEnabled)).append("\n");
    sb.append("    siteName: ").append(toIndentedString(siteName)).append("\n");
    sb.append("    siteUrlName: ").append(toIndentedString(siteUrlName)).append("\n");
    sb.append("    userDisplayName: ").append(toIndentedString(userDisplayName)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    userImageUrl: ").append(toIndentedString(userImageUrl)).append("\n");
    sb.append("    userName: ").append(toIndentedString(userName)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing on o.toString().
    if (o == null) {
      return "null";
    }
    // Indents the lines after the first by four spaces so multi-line values nest under their
    // label, e.g. "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}

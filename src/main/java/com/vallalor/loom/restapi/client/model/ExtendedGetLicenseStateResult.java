/*
 * Wraps the answer to a license-state request: an extended info object, a license-state
 * presentation model and a licensing error model, any of which may be null. Jackson maps each
 * field by its @JsonProperty key, and values are set either through the chaining methods that
 * return this or through plain setters. Nothing here requires that exactly one of the state and
 * the error be present, so readers must null-check each getter. equals and hashCode defer to the
 * equality of the three nested types.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.nativeapi.presmodels.LicenseStateInfoPresModel;
import com.vallalor.loom.nativeapi.presmodels.LicensingErrorPresModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * The result of getting the current license state.
 */
public class ExtendedGetLicenseStateResult {
  /**
   * Nested objects are held by reference; the getter hands back the same instance, so changes made
   * through it alter this result as well.
   */
  @JsonProperty("extendedLicenseStateInfo")
  private ExtendedLicenseStateInfo extendedLicenseStateInfo = null;

  @JsonProperty("licenseStateInfo")
  private LicenseStateInfoPresModel licenseStateInfo = null;

  @JsonProperty("licensingError")
  private LicensingErrorPresModel licensingError = null;

  /**
   * Chainable form, e.g. new ExtendedGetLicenseStateResult().licenseStateInfo(s).licensingError(e)
   * sets both in one expression.
   */
  public ExtendedGetLicenseStateResult extendedLicenseStateInfo(ExtendedLicenseStateInfo extendedLicenseStateInfo) {
    this.extendedLicenseStateInfo = extendedLicenseStateInfo;
    return this;
  }

   /**
   * Get extendedLicenseStateInfo
   * @return extendedLicenseStateInfo
  **/
  @ApiModelProperty("")
  public ExtendedLicenseStateInfo getExtendedLicenseStateInfo() {
    return extendedLicenseStateInfo;
  }

  public void setExtendedLicenseStateInfo(ExtendedLicenseStateInfo extendedLicenseStateInfo) {
    this.extendedLicenseStateInfo = extendedLicenseStateInfo;
  }

  public ExtendedGetLicenseStateResult licenseStateInfo(LicenseStateInfoPresModel licenseStateInfo) {
    this.licenseStateInfo = licenseStateInfo;
    return this;
  }

   /**
   * Get licenseStateInfo
   * @return licenseStateInfo
  **/
  @ApiModelProperty("")
  public LicenseStateInfoPresModel getLicenseStateInfo() {
    return licenseStateInfo;
  }

  public void setLicenseStateInfo(LicenseStateInfoPresModel licenseStateInfo) {
    this.licenseStateInfo = licenseStateInfo;
  }

  public ExtendedGetLicenseStateResult licensingError(LicensingErrorPresModel licensingError) {
    this.licensingError = licensingError;
    return this;
  }

   /**
   * Get licensingError
   * @return licensingError
  **/
  @ApiModelProperty("")
  public LicensingErrorPresModel getLicensingError() {
    return licensingError;
  }

  public void setLicensingError(LicensingErrorPresModel licensingError) {
    this.licensingError = licensingError;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so subclasses are never equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExtendedGetLicenseStateResult extendedGetLicenseStateResult = (ExtendedGetLicenseStateResult) o;
    // The result depends on the nested models' own equals; if they compare by identity, two
    // results match only when they share the same nested instances.
    return Objects.equals(this.extendedLicenseStateInfo, extendedGetLicenseStateResult.extendedLicenseStateInfo) &&
        Objects.equals(this.licenseStateInfo, extendedGetLicenseStateResult.licenseStateInfo) &&
        Objects.equals(this.licensingError, extendedGetLicenseStateResult.licensingError);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields equals compares, so it follows whatever hashCode the nested
    // models define.
    return Objects.hash(extendedLicenseStateInfo, licenseStateInfo, licensingError);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExtendedGetLicenseStateResult {\n");
    
    sb.append("    extendedLicenseStateInfo: ").append(toIndentedString(extendedLicenseStateInfo)).append("\n");
    sb.append("    licenseStateInfo: ").append(toIndentedString(licenseStateInfo)).append("\n");
    sb.append("    licensingError: ").append(toIndentedString(licensingError)).append("\n");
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
    // Indents the lines after the first by four spaces so a nested model's multi-line text lines
    // up under its label; null prints as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}

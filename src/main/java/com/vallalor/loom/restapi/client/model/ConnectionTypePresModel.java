/*
 * Describes one connection type for presentation: a category from the nested enum, a list of file
 * extensions, four Boolean flags, a label and two more strings. Jackson maps each field to the
 * JSON key named in its annotation. The category enum is written as, and parsed from, fixed
 * lowercase strings through getValue and fromValue, and unknown text is rejected. The extension
 * list can be replaced as a whole, or grown one item at a time, in which case the list is created
 * on first use. equals, hashCode and toString each cover all nine fields, and toString indents
 * nested output through toIndentedString.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * ConnectionTypePresModel
 */
public class ConnectionTypePresModel   {
  /**
   * Gets or Sets connectionTypeCategory
   */
  public enum ConnectionTypeCategoryEnum {
    /**
     * Each constant maps to a lowercase string, for example SEARCHFORDATASET to
     * "searchfordataset". INVALID is an ordinary member: fromValue("invalid") returns it, which is
     * different from the exception thrown for unknown text.
     */
    DATABASE("database"),
    
    CLOUDFILE("cloudfile"),
    
    LEGACYOAUTH("legacyoauth"),
    
    MORE("more"),
    
    SEARCHFORDATASET("searchfordataset"),
    
    OTHER("other"),
    
    INVALID("invalid");

    private String value;

    ConnectionTypeCategoryEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson uses this factory to turn JSON text into a constant. It scans values() and compares
     * with case-sensitive equals, so "cloudfile" gives CLOUDFILE, while "CloudFile", null or an
     * empty string reaches the throw.
     */
    @JsonCreator
    public static ConnectionTypeCategoryEnum fromValue(String text) {
      for (ConnectionTypeCategoryEnum b : ConnectionTypeCategoryEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // The message includes the rejected text, for example Unexpected value 'file'.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("connectionTypeCategory")
  private ConnectionTypeCategoryEnum connectionTypeCategory = null;

  /**
   * Starts as null, not as an empty list. getFileExtensions returns null until a list is set or an
   * item is added.
   */
  @JsonProperty("fileExtensions")
  private List<String> fileExtensions = null;

  /**
   * The Boolean flags stay null until set, so unboxing them directly throws a
   * NullPointerException.
   */
  @JsonProperty("hasDriver")
  private Boolean hasDriver = null;

  @JsonProperty("isDisabledDataConnection")
  private Boolean isDisabledDataConnection = null;

  @JsonProperty("isEnabled")
  private Boolean isEnabled = null;

  @JsonProperty("isLicensed")
  private Boolean isLicensed = null;

  @JsonProperty("label")
  private String label = null;

  @JsonProperty("proxyUrlPrefix")
  private String proxyUrlPrefix = null;

  @JsonProperty("valueClassAttr")
  private String valueClassAttr = null;

  public ConnectionTypePresModel connectionTypeCategory(ConnectionTypeCategoryEnum connectionTypeCategory) {
    this.connectionTypeCategory = connectionTypeCategory;
    return this;
  }

   /**
   * Get connectionTypeCategory
   * @return connectionTypeCategory
  **/
  @ApiModelProperty(value = "")
  public ConnectionTypeCategoryEnum getConnectionTypeCategory() {
    return connectionTypeCategory;
  }

  public void setConnectionTypeCategory(ConnectionTypeCategoryEnum connectionTypeCategory) {
    this.connectionTypeCategory = connectionTypeCategory;
  }

  /**
   * Stores the caller's list reference as it is. Later changes the caller makes to that list
   * therefore show up in this model and in its equals and hashCode.
   */
  public ConnectionTypePresModel fileExtensions(List<String> fileExtensions) {
    this.fileExtensions = fileExtensions;
    return this;
  }

  /**
   * Creates an ArrayList on the first call, so items can be added to a fresh instance. For
   * example, addFileExtensionsItem("csv").addFileExtensionsItem("xlsx") leaves [csv, xlsx].
   * Duplicate and null items are appended without any check.
   */
  public ConnectionTypePresModel addFileExtensionsItem(String fileExtensionsItem) {
    if (this.fileExtensions == null) {
      this.fileExtensions = new ArrayList<String>();
    }
    // Appends to whatever list is currently held. If that list came from fileExtensions or
    // setFileExtensions and does not support add, such as an unmodifiable list, this call throws
    // UnsupportedOperationException.
    this.fileExtensions.add(fileExtensionsItem);
    return this;
  }

   /**
   * Get fileExtensions
   * @return fileExtensions
  **/
  @ApiModelProperty(value = "")
  public List<String> getFileExtensions() {
    // Returns the held list itself, not a copy, so changes made through the returned list alter
    // this model.
    return fileExtensions;
  }

  public void setFileExtensions(List<String> fileExtensions) {
    this.fileExtensions = fileExtensions;
  }

  public ConnectionTypePresModel hasDriver(Boolean hasDriver) {
    this.hasDriver = hasDriver;
    return this;
  }

   /**
   * Get hasDriver
   * @return hasDriver
  **/
  @ApiModelProperty(value = "")
  public Boolean getHasDriver() {
    return hasDriver;
  }

  public void setHasDriver(Boolean hasDriver) {
    this.hasDriver = hasDriver;
  }

  public ConnectionTypePresModel isDisabledDataConnection(Boolean isDisabledDataConnection) {
    this.isDisabledDataConnection = isDisabledDataConnection;
    return this;
  }

   /**
   * Get isDisabledDataConnection
   * @return isDisabledDataConnection
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsDisabledDataConnection() {
    return isDisabledDataConnection;
  }

  public void setIsDisabledDataConnection(Boolean isDisabledDataConnection) {
    this.isDisabledDataConnection = isDisabledDataConnection;
  }

  public ConnectionTypePresModel isEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

   /**
   * Get isEnabled
   * @return isEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public void setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  public ConnectionTypePresModel isLicensed(Boolean isLicensed) {
    this.isLicensed = isLicensed;
    return this;
  }

   /**
   * Get isLicensed
   * @return isLicensed
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsLicensed() {
    return isLicensed;
  }

  public void setIsLicensed(Boolean isLicensed) {
    this.isLicensed = isLicensed;
  }

  public ConnectionTypePresModel label(String label) {
    this.label = label;
    return this;
  }

   /**
   * Get label
   * @return label
  **/
  @ApiModelProperty(value = "")
  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public ConnectionTypePresModel proxyUrlPrefix(String proxyUrlPrefix) {
    this.proxyUrlPrefix = proxyUrlPrefix;
    return this;
  }

   /**
   * Get proxyUrlPrefix
   * @return proxyUrlPrefix
  **/
  @ApiModelProperty(value = "")
  public String getProxyUrlPrefix() {
    return proxyUrlPrefix;
  }

  public void setProxyUrlPrefix(String proxyUrlPrefix) {
    this.proxyUrlPrefix = proxyUrlPrefix;
  }

  public ConnectionTypePresModel valueClassAttr(String valueClassAttr) {
    this.valueClassAttr = valueClassAttr;
    return this;
  }

   /**
   * Get valueClassAttr
   * @return valueClassAttr
  **/
  @ApiModelProperty(value = "")
  public String getValueClassAttr() {
    return valueClassAttr;
  }

  public void setValueClassAttr(String valueClassAttr) {
    this.valueClassAttr = valueClassAttr;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionTypePresModel connectionTypePresModel = (ConnectionTypePresModel) o;
    // The extension lists are compared with List.equals, so order matters: [csv, xlsx] is not
    // equal to [xlsx, csv], and a null list is not equal to an empty one.
    return Objects.equals(this.connectionTypeCategory, connectionTypePresModel.connectionTypeCategory) &&
        Objects.equals(this.fileExtensions, connectionTypePresModel.fileExtensions) &&
        Objects.equals(this.hasDriver, connectionTypePresModel.hasDriver) &&
        Objects.equals(this.isDisabledDataConnection, connectionTypePresModel.isDisabledDataConnection) &&
        Objects.equals(this.isEnabled, connectionTypePresModel.isEnabled) &&
        Objects.equals(this.isLicensed, connectionTypePresModel.isLicensed) &&
        Objects.equals(this.label, connectionTypePresModel.label) &&
        Objects.equals(this.proxyUrlPrefix, connectionTypePresModel.proxyUrlPrefix) &&
        Objects.equals(this.valueClassAttr, connectionTypePresModel.valueClassAttr);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields, in the order equals checks them. Because the list's hash
    // depends on its contents, changing the list after the model is placed in a HashSet or used as
    // a HashMap key makes it unfindable there.
    return Objects.hash(connectionTypeCategory, fileExtensions, hasDriver, isDisabledDataConnection, isEnabled, isLicensed, label, proxyUrlPrefix, valueClassAttr);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionTypePresModel {\n");
    
    sb.append("    connectionTypeCategory: ").append(toIndentedString(connectionTypeCategory)).append("\n");
    // The list prints through its own toString, for example [csv, xlsx], or as null when unset.
    sb.append("    fileExtensions: ").append(toIndentedString(fileExtensions)).append("\n");
    sb.append("    hasDriver: ").append(toIndentedString(hasDriver)).append("\n");
    sb.append("    isDisabledDataConnection: ").append(toIndentedString(isDisabledDataConnection)).append("\n");
    sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
    sb.append("    isLicensed: ").append(toIndentedString(isLicensed)).append("\n");
    sb.append("    label: ").append(toIndentedString(label)).append("\n");
    sb.append("    proxyUrlPrefix: ").append(toIndentedString(proxyUrlPrefix)).append("\n");
    sb.append("    valueClassAttr: ").append(toIndentedString(valueClassAttr)).append("\n");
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
    // Indents every line after the first by four spaces, so a multi-line value stays under its
    // field name in the dump.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries seven presentation values for one table entry, and Jackson maps each field to the JSON
 * key named in its annotation. The icon type is limited to the nested enum, whose constants are
 * written as, and parsed from, fixed lowercase hyphenated strings through getValue and fromValue.
 * JSON holding any other string for that key therefore fails to deserialize. The other fields are
 * strings or a Boolean, each set by a chaining method or a void setter and read by a getter.
 * equals, hashCode and toString all cover the same seven fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * ConnectionTableInfoPresModel
 */
public class ConnectionTableInfoPresModel   {
  /**
   * This is a Boolean rather than a boolean, so it stays null until set. Unboxing it while null
   * throws a NullPointerException.
   */
  @JsonProperty("isEnabled")
  private Boolean isEnabled = null;

  @JsonProperty("tableCaption")
  private String tableCaption = null;

  @JsonProperty("tableName")
  private String tableName = null;

  /**
   * Gets or Sets tablePillIconType
   */
  public enum TablePillIconTypeEnum {
    /**
     * Each constant is paired with the exact string used in JSON, and the constant name differs
     * from that string. For example, LIST_ITEM is written as "list-item".
     */
    LIST_ITEM("list-item"),
    
    SHEET("sheet"),
    
    FOUND_TABLE("found-table"),
    
    NAMED_RANGE("named-range"),
    
    STORED_PROCEDURE("stored-procedure");

    private String value;

    TablePillIconTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the same string that appears in JSON, so the model's toString shows "sheet", not
      // SHEET.
      return String.valueOf(value);
    }

    /**
     * Jackson uses this factory to turn JSON text into a constant. It scans values() in
     * declaration order and compares with case-sensitive equals, so "sheet" gives SHEET, while
     * "Sheet" or null matches nothing and reaches the throw.
     */
    @JsonCreator
    public static TablePillIconTypeEnum fromValue(String text) {
      for (TablePillIconTypeEnum b : TablePillIconTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // The message includes the rejected text, for example Unexpected value 'table'. A null input
      // appears as 'null'.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("tablePillIconType")
  private TablePillIconTypeEnum tablePillIconType = null;

  /**
   * Kept as a plain String. No parsing or range check is done here, so any text, including an
   * empty string, is stored as given.
   */
  @JsonProperty("tableRanking")
  private String tableRanking = null;

  @JsonProperty("tableSortkey")
  private String tableSortkey = null;

  @JsonProperty("tableTooltip")
  private String tableTooltip = null;

  /**
   * Assigns the value and returns this so that calls can be chained, for example
   * .isEnabled(true).tableName("t").
   */
  public ConnectionTableInfoPresModel isEnabled(Boolean isEnabled) {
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

  public ConnectionTableInfoPresModel tableCaption(String tableCaption) {
    this.tableCaption = tableCaption;
    return this;
  }

   /**
   * Get tableCaption
   * @return tableCaption
  **/
  @ApiModelProperty(value = "")
  public String getTableCaption() {
    return tableCaption;
  }

  public void setTableCaption(String tableCaption) {
    this.tableCaption = tableCaption;
  }

  public ConnectionTableInfoPresModel tableName(String tableName) {
    this.tableName = tableName;
    return this;
  }

   /**
   * Get tableName
   * @return tableName
  **/
  @ApiModelProperty(value = "")
  public String getTableName() {
    return tableName;
  }

  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  public ConnectionTableInfoPresModel tablePillIconType(TablePillIconTypeEnum tablePillIconType) {
    this.tablePillIconType = tablePillIconType;
    return this;
  }

   /**
   * Get tablePillIconType
   * @return tablePillIconType
  **/
  @ApiModelProperty(value = "")
  public TablePillIconTypeEnum getTablePillIconType() {
    return tablePillIconType;
  }

  public void setTablePillIconType(TablePillIconTypeEnum tablePillIconType) {
    this.tablePillIconType = tablePillIconType;
  }

  public ConnectionTableInfoPresModel tableRanking(String tableRanking) {
    this.tableRanking = tableRanking;
    return this;
  }

   /**
   * Get tableRanking
   * @return tableRanking
  **/
  @ApiModelProperty(value = "")
  public String getTableRanking() {
    return tableRanking;
  }

  public void setTableRanking(String tableRanking) {
    this.tableRanking = tableRanking;
  }

  public ConnectionTableInfoPresModel tableSortkey(String tableSortkey) {
    this.tableSortkey = tableSortkey;
    return this;
  }

   /**
   * Get tableSortkey
   * @return tableSortkey
  **/
  @ApiModelProperty(value = "")
  public String getTableSortkey() {
    return tableSortkey;
  }

  public void setTableSortkey(String tableSortkey) {
    this.tableSortkey = tableSortkey;
  }

  public ConnectionTableInfoPresModel tableTooltip(String tableTooltip) {
    this.tableTooltip = tableTooltip;
    return this;
  }

   /**
   * Get tableTooltip
   * @return tableTooltip
  **/
  @ApiModelProperty(value = "")
  public String getTableTooltip() {
    return tableTooltip;
  }

  public void setTableTooltip(String tableTooltip) {
    this.tableTooltip = tableTooltip;
  }


  /**
   * Two instances are equal only when their runtime classes match exactly and all seven fields are
   * equal by Objects.equals. The enum field compares by identity of the constant, and two nulls
   * count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionTableInfoPresModel connectionTableInfoPresModel = (ConnectionTableInfoPresModel) o;
    return Objects.equals(this.isEnabled, connectionTableInfoPresModel.isEnabled) &&
        Objects.equals(this.tableCaption, connectionTableInfoPresModel.tableCaption) &&
        Objects.equals(this.tableName, connectionTableInfoPresModel.tableName) &&
        Objects.equals(this.tablePillIconType, connectionTableInfoPresModel.tablePillIconType) &&
        Objects.equals(this.tableRanking, connectionTableInfoPresModel.tableRanking) &&
        Objects.equals(this.tableSortkey, connectionTableInfoPresModel.tableSortkey) &&
        Objects.equals(this.tableTooltip, connectionTableInfoPresModel.tableTooltip);
  }

  /**
   * Hashes the same seven fields that equals compares, in the same order, so equal instances give
   * equal hashes. Keep the two methods in step when fields change.
   */
  @Override
  public int hashCode() {
    return Objects.hash(isEnabled, tableCaption, tableName, tablePillIconType, tableRanking, tableSortkey, tableTooltip);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectionTableInfoPresModel {\n");
    
    sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
    sb.append("    tableCaption: ").append(toIndentedString(tableCaption)).append("\n");
    sb.append("    tableName: ").append(toIndentedString(tableName)).append("\n");
    // The enum value prints through its toString, so this line shows the JSON string, such as
    // "named-range", or null when unset.
    sb.append("    tablePillIconType: ").append(toIndentedString(tablePillIconType)).append("\n");
    sb.append("    tableRanking: ").append(toIndentedString(tableRanking)).append("\n");
    sb.append("    tableSortkey: ").append(toIndentedString(tableSortkey)).append("\n");
    sb.append("    tableTooltip: ").append(toIndentedString(tableTooltip)).append("\n");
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
    // Indents every line after the first by four spaces, so a multi-line value such as "a\nb"
    // prints as "a\n    b" under its field.
    return o.toString().replace("\n", "\n    ");
  }
}

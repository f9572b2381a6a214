/*
 * Holds a filter made of two lists of free-form flag strings, an enabled list and a disabled list
 * of named kinds, and a scope value, as a Jackson-mapped bean whose fields all start as null. A
 * list can be given whole through its fluent method or setter, which store the caller's list
 * itself, or built one item at a time through the add methods, which create an ArrayList on first
 * use. Three nested enums translate between constants and exact JSON strings. equals, hashCode and
 * toString cover all five fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SuggestionFilter {
  /**
   * Holds plain strings, and nothing here checks their values, so any text, duplicates or null
   * items are kept as given.
   */
  @JsonProperty("adpSuggestionFlags")
  private List<String> adpSuggestionFlags = null;

  /**
   * Gets or Sets disabledList
   */
  public enum DisabledListEnum {
    /**
     * NONE and ALL are ordinary constants here: nothing in this class stops a list from holding
     * both, or the same constant twice.
     */
    NONE("None"),
    
    NULLCOLUMN("NullColumn"),
    
    DUPLICATEDROW("DuplicatedRow"),
    
    WHITERIVER("WhiteRiver"),
    
    FUZZYMATCH("FuzzyMatch"),
    
    UNIQUEKEY("UniqueKey"),
    
    NODE("Node"),
    
    ALL("All");

    private String value;

    DisabledListEnum(String value) {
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

    @JsonCreator
    public static DisabledListEnum fromValue(String text) {
      // Requires an exact, case-sensitive match. "FuzzyMatch" gives FUZZYMATCH, while "fuzzymatch"
      // or null throws IllegalArgumentException and fails the JSON read.
      for (DisabledListEnum b : DisabledListEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  /**
   * Null and an empty list are different values: a filter with null here is not equal to one
   * holding an empty list, and they print as null and [] respectively.
   */
  @JsonProperty("disabledList")
  private List<DisabledListEnum> disabledList = null;

  /**
   * Gets or Sets enabledList
   */
  public enum EnabledListEnum {
    /**
     * Has the same strings as DisabledListEnum but is a separate type, so DisabledListEnum.NODE
     * cannot be added to enabledList. To move a kind across, call getValue on it, then pass that
     * string to the other enum's fromValue.
     */
    NONE("None"),
    
    NULLCOLUMN("NullColumn"),
    
    DUPLICATEDROW("DuplicatedRow"),
    
    WHITERIVER("WhiteRiver"),
    
    FUZZYMATCH("FuzzyMatch"),
    
    UNIQUEKEY("UniqueKey"),
    
    NODE("Node"),
    
    ALL("All");

    private String value;

    EnabledListEnum(String value) {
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

    @JsonCreator
    public static EnabledListEnum fromValue(String text) {
      // Follows the same exact-match rule as DisabledListEnum.fromValue; an unknown string throws
      // IllegalArgumentException.
      for (EnabledListEnum b : EnabledListEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("enabledList")
  private List<EnabledListEnum> enabledList = null;

  @JsonProperty("maestroSuggestionFlags")
  private List<String> maestroSuggestionFlags = null;

  /**
   * Gets or Sets suggestionScope
   */
  public enum SuggestionScopeEnum {
    /**
     * NONE's text is mixed-case "None", while the other three are upper-case. So "None" gives NONE
     * but "NONE" throws, and "FIELD" is accepted but "Field" throws.
     */
    NONE("None"),
    
    FIELD("FIELD"),
    
    NODE("NODE"),
    
    ALL("ALL");

    private String value;

    SuggestionScopeEnum(String value) {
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

    @JsonCreator
    public static SuggestionScopeEnum fromValue(String text) {
      for (SuggestionScopeEnum b : SuggestionScopeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("suggestionScope")
  private SuggestionScopeEnum suggestionScope = null;

  /**
   * Stores the caller's list itself, so later changes through either reference are seen by both.
   */
  public SuggestionFilter adpSuggestionFlags(List<String> adpSuggestionFlags) {
    this.adpSuggestionFlags = adpSuggestionFlags;
    return this;
  }

  /**
   * Creates an ArrayList only while the field is null, then appends. If a list set earlier does
   * not support add, this call fails with that list's exception.
   */
  public SuggestionFilter addAdpSuggestionFlagsItem(String adpSuggestionFlagsItem) {
    if (this.adpSuggestionFlags == null) {
      this.adpSuggestionFlags = new ArrayList<String>();
    }
    this.adpSuggestionFlags.add(adpSuggestionFlagsItem);
    return this;
  }

  /**
   * Get adpSuggestionFlags
   * @return adpSuggestionFlags
  **/
  @ApiModelProperty(value = "")
  public List<String> getAdpSuggestionFlags() {
    return adpSuggestionFlags;
  }

  public void setAdpSuggestionFlags(List<String> adpSuggestionFlags) {
    this.adpSuggestionFlags = adpSuggestionFlags;
  }

  public SuggestionFilter disabledList(List<DisabledListEnum> disabledList) {
    this.disabledList = disabledList;
    return this;
  }

  /**
   * Appends without checking for duplicates. On a fresh filter,
   * addDisabledListItem(NODE).addDisabledListItem(NODE) leaves the list as [NODE, NODE].
   */
  public SuggestionFilter addDisabledListItem(DisabledListEnum disabledListItem) {
    if (this.disabledList == null) {
      this.disabledList = new ArrayList<DisabledListEnum>();
    }
    this.disabledList.add(disabledListItem);
    return this;
  }

  /**
   * Get disabledList
   * @return disabledList
  **/
  @ApiModelProperty(value = "")
  public List<DisabledListEnum> getDisabledList() {
    // Returns the stored list itself, so a caller's changes to it change this filter.
    return disabledList;
  }

  public void setDisabledList(List<DisabledListEnum> disabledList) {
    this.disabledList = disabledList;
  }

  public SuggestionFilter enabledList(List<EnabledListEnum> enabledList) {
    this.enabledList = enabledList;
    return this;
  }

  public SuggestionFilter addEnabledListItem(EnabledListEnum enabledListItem) {
    if (this.enabledList == null) {
      this.enabledList = new ArrayList<EnabledListEnum>();
    }
    this.enabledList.add(enabledListItem);
    return this;
  }

  /**
   * Get enabledList
   * @return enabledList
  **/
  @ApiModelProperty(value = "")
  public List<EnabledListEnum> getEnabledList() {
    return enabledList;
  }

  public void setEnabledList(List<EnabledListEnum> enabledList) {
    this.enabledList = enabledList;
  }

  public SuggestionFilter maestroSuggestionFlags(List<String> maestroSuggestionFlags) {
    this.maestroSuggestionFlags = maestroSuggestionFlags;
    return this;
  }

  public SuggestionFilter addMaestroSuggestionFlagsItem(String maestroSuggestionFlagsItem) {
    if (this.maestroSuggestionFlags == null) {
      this.maestroSuggestionFlags = new ArrayList<String>();
    }
    this.maestroSuggestionFlags.add(maestroSuggestionFlagsItem);
    return this;
  }

  /**
   * Get maestroSuggestionFlags
   * @return maestroSuggestionFlags
  **/
  @ApiModelProperty(value = "")
  public List<String> getMaestroSuggestionFlags() {
    return maestroSuggestionFlags;
  }

  public void setMaestroSuggestionFlags(List<String> maestroSuggestionFlags) {
    this.maestroSuggestionFlags = maestroSuggestionFlags;
  }

  public SuggestionFilter suggestionScope(SuggestionScopeEnum suggestionScope) {
    this.suggestionScope = suggestionScope;
    return this;
  }

  /**
   * Get suggestionScope
   * @return suggestionScope
  **/
  @ApiModelProperty(value = "")
  public SuggestionScopeEnum getSuggestionScope() {
    return suggestionScope;
  }

  public void setSuggestionScope(SuggestionScopeEnum suggestionScope) {
    this.suggestionScope = suggestionScope;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SuggestionFilter suggestionFilter = (SuggestionFilter) o;
    // List comparison depends on order: a filter with disabledList [NODE, ALL] is not equal to one
    // with [ALL, NODE].
    return Objects.equals(this.adpSuggestionFlags, suggestionFilter.adpSuggestionFlags) &&
        Objects.equals(this.disabledList, suggestionFilter.disabledList) &&
        Objects.equals(this.enabledList, suggestionFilter.enabledList) &&
        Objects.equals(this.maestroSuggestionFlags, suggestionFilter.maestroSuggestionFlags) &&
        Objects.equals(this.suggestionScope, suggestionFilter.suggestionScope);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so the hash also depends on list order and
    // content.
    return Objects.hash(adpSuggestionFlags, disabledList, enabledList, maestroSuggestionFlags, suggestionScope);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SuggestionFilter {\n");
    
    // Lists print through their own toString, and the enum toString returns its text. A disabled
    // list of NULLCOLUMN and ALL therefore shows as [NullColumn, All].
    sb.append("    adpSuggestionFlags: ").append(toIndentedString(adpSuggestionFlags)).append("\n");
    sb.append("    disabledList: ").append(toIndentedString(disabledList)).append("\n");
    sb.append("    enabledList: ").append(toIndentedString(enabledList)).append("\n");
    sb.append("    maestroSuggestionFlags: ").append(toIndentedString(maestroSuggestionFlags)).append("\n");
    sb.append("    suggestionScope: ").append(toIndentedString(suggestionScope)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints null for a field that was never set.
    if (o == null) {
      return "null";
    }
    // Indents each line after the first by four more spaces so nested output lines up inside the
    // braces.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Carries a column name, search options and two lists of arbitrary values as a JSON object whose
 * keys Jackson takes from the @JsonProperty names. Each field has a chaining setter and a void
 * setter. Each list can also grow one item at a time, and that append method creates the list on
 * first use. equals, hashCode and toString read the same four fields, and the nested SearchOptions
 * takes part in each through its own methods.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DistinctValueListContextV2 {
  /**
   * Every field starts null, meaning absent. The value lists hold plain Object elements, so no
   * element type is checked here.
   */
  @JsonProperty("columnName")
  private String columnName = null;

  @JsonProperty("searchOptions")
  private SearchOptions searchOptions = null;

  @JsonProperty("selectedValues")
  private List<Object> selectedValues = null;

  @JsonProperty("outOfSampleValues")
  private List<Object> outOfSampleValues = null;

  public DistinctValueListContextV2 columnName(String columnName) {
    this.columnName = columnName;
    return this;
  }

  /**
   * Get columnName
   * @return columnName
  **/
  @ApiModelProperty("")
  public String getColumnName() {
    return columnName;
  }

  public void setColumnName(String columnName) {
    this.columnName = columnName;
  }

  public DistinctValueListContextV2 searchOptions(SearchOptions searchOptions) {
    this.searchOptions = searchOptions;
    return this;
  }

  /**
   * Get searchOptions
   * @return searchOptions
  **/
  @ApiModelProperty("")
  public SearchOptions getSearchOptions() {
    return searchOptions;
  }

  public void setSearchOptions(SearchOptions searchOptions) {
    this.searchOptions = searchOptions;
  }

  /**
   * Stores the caller's list reference itself, so later addSelectedValuesItem calls append to that
   * same list and the caller sees the change.
   */
  public DistinctValueListContextV2 selectedValues(List<Object> selectedValues) {
    this.selectedValues = selectedValues;
    return this;
  }

  public DistinctValueListContextV2 addSelectedValuesItem(Object selectedValuesItem) {
    // Creates the list on the first add, so on a fresh object the first call yields a one-element
    // list instead of throwing. A list supplied through the setter is appended to as given.
    if (this.selectedValues == null) {
      this.selectedValues = new ArrayList<>();
    }
    this.selectedValues.add(selectedValuesItem);
    return this;
  }

  /**
   * Get selectedValues
   * @return selectedValues
  **/
  @ApiModelProperty("")
  public List<Object> getSelectedValues() {
    return selectedValues;
  }

  public void setSelectedValues(List<Object> selectedValues) {
    this.selectedValues = selectedValues;
  }

  public DistinctValueListContextV2 outOfSampleValues(List<Object> outOfSampleValues) {
    this.outOfSampleValues = outOfSampleValues;
    return this;
  }

  public DistinctValueListContextV2 addOutOfSampleValuesItem(Object outOfSampleValuesItem) {
    // Uses the same lazy creation as selectedValues, and the two lists are kept apart, so adding
    // here never touches the selected values.
    if (this.outOfSampleValues == null) {
      this.outOfSampleValues = new ArrayList<>();
    }
    this.outOfSampleValues.add(outOfSampleValuesItem);
    return this;
  }

  /**
   * Get outOfSampleValues
   * @return outOfSampleValues
  **/
  @ApiModelProperty("")
  public List<Object> getOutOfSampleValues() {
    return outOfSampleValues;
  }

  public void setOutOfSampleValues(List<Object> outOfSampleValues) {
    this.outOfSampleValues = outOfSampleValues;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DistinctValueListContextV2 distinctValueListContextV2 = (DistinctValueListContextV2) o;
    // List equality is element by element and in order, so selected values [1, 2] and [2, 1] make
    // two objects unequal, and a null list differs from an empty one.
    return Objects.equals(this.columnName, distinctValueListContextV2.columnName) &&
        Objects.equals(this.searchOptions, distinctValueListContextV2.searchOptions) &&
        Objects.equals(this.selectedValues, distinctValueListContextV2.selectedValues) &&
        Objects.equals(this.outOfSampleValues, distinctValueListContextV2.outOfSampleValues);
  }

  @Override
  public int hashCode() {
    // Covers the same four fields as equals, so a list mutated after the object is put in a
    // HashSet changes its hash and can hide it from lookups.
    return Objects.hash(columnName, searchOptions, selectedValues, outOfSampleValues);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DistinctValueListContextV2 {\n");
    
    sb.append("    columnName: ").append(toIndentedString(columnName)).append("\n");
    sb.append("    searchOptions: ").append(toIndentedString(searchOptions)).append("\n");
    sb.append("    selectedValues: ").append(toIndentedString(selectedValues)).append("\n");
    sb.append("    outOfSampleValues: ").append(toIndentedString(outOfSampleValues)).append("\n");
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
    // A multi-line nested dump, such as the SearchOptions text, has its later lines shifted four
    // spaces right so they nest under this object's field label.
    return o.toString().replace("\n", "\n    ");
  }
}

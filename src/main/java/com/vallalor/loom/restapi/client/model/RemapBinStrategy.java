/*
 * Holds three list-valued properties on top of whatever DynamicBinStrategy holds, each mapped to a
 * same-named JSON key by @JsonProperty. Each list starts null and can be replaced whole through a
 * chaining method or a setter, or grown one element at a time by an add method that first creates
 * an ArrayList when the field is still null. equals, hashCode and toString each also call the
 * superclass's version, so two instances match only when these lists and the inherited state both
 * match.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RemapBinStrategy extends DynamicBinStrategy {

    @JsonProperty("remapValues")
    private List<String> remapValues = null;

    @JsonProperty("prepopulatedInRemapValues")
    private List<Object> prepopulatedInRemapValues = null;

    @JsonProperty("prepopulatedOutRemapValues")
    private List<Object> prepopulatedOutRemapValues = null;

    /**
     * Stores the given reference as is, including null, and returns this for chaining; e.g. new
     * RemapBinStrategy().remapValues(list).addRemapValuesItem("x") appends "x" to the caller's own
     * list.
     */
    public RemapBinStrategy remapValues(List<String> remapValues) {
        this.remapValues = remapValues;
        return this;
    }

    public RemapBinStrategy addRemapValuesItem(String remapValuesItem) {
        // Lazy creation keeps an untouched field null, and equals treats that null as different
        // from an empty list.
        if (this.remapValues == null) {
            this.remapValues = new ArrayList<>();
        }
        this.remapValues.add(remapValuesItem);
        return this;
    }

    /**
     * Get remapValues
     * @return remapValues  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<String> getRemapValues() {
        return remapValues;
    }

    public void setRemapValues(List<String> remapValues) {
        this.remapValues = remapValues;
    }

    public RemapBinStrategy prepopulatedInRemapValues(List<Object> prepopulatedInRemapValues) {
        this.prepopulatedInRemapValues = prepopulatedInRemapValues;
        return this;
    }

    public RemapBinStrategy addPrepopulatedInRemapValuesItem(Object prepopulatedInRemapValuesItem) {
        if (this.prepopulatedInRemapValues == null) {
            this.prepopulatedInRemapValues = new ArrayList<>();
        }
        this.prepopulatedInRemapValues.add(prepopulatedInRemapValuesItem);
        return this;
    }

    /**
     * Get prepopulatedInRemapValues
     * @return prepopulatedInRemapValues  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<Object> getPrepopulatedInRemapValues() {
        return prepopulatedInRemapValues;
    }

    public void setPrepopulatedInRemapValues(List<Object> prepopulatedInRemapValues) {
        this.prepopulatedInRemapValues = prepopulatedInRemapValues;
    }

    public RemapBinStrategy prepopulatedOutRemapValues(List<Object> prepopulatedOutRemapValues) {
        this.prepopulatedOutRemapValues = prepopulatedOutRemapValues;
        return this;
    }

    public RemapBinStrategy addPrepopulatedOutRemapValuesItem(Object prepopulatedOutRemapValuesItem) {
        if (this.prepopulatedOutRemapValues == null) {
            this.prepopulatedOutRemapValues = new ArrayList<>();
        }
        this.prepopulatedOutRemapValues.add(prepopulatedOutRemapValuesItem);
        return this;
    }

    /**
     * Get prepopulatedOutRemapValues
     * @return prepopulatedOutRemapValues  @nullable
    **/
    @ApiModelProperty(value = "")
    public List<Object> getPrepopulatedOutRemapValues() {
        return prepopulatedOutRemapValues;
    }

    public void setPrepopulatedOutRemapValues(List<Object> prepopulatedOutRemapValues) {
        this.prepopulatedOutRemapValues = prepopulatedOutRemapValues;
    }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a RemapBinStrategy never equals a
    // plain DynamicBinStrategy or a subclass instance, even when their fields are identical.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RemapBinStrategy remapBinStrategy = (RemapBinStrategy) o;
    // The && chain short-circuits, so super.equals runs only after all three lists already match
    // in order, element by element.
    return Objects.equals(this.remapValues, remapBinStrategy.remapValues) &&
        Objects.equals(this.prepopulatedInRemapValues, remapBinStrategy.prepopulatedInRemapValues) &&
        Objects.equals(this.prepopulatedOutRemapValues, remapBinStrategy.prepopulatedOutRemapValues) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    // super.hashCode() is hashed as a fourth element, so the hash covers the same inherited state
    // that equals checks; a null list contributes 0 while an empty list contributes 1.
    return Objects.hash(remapValues, prepopulatedInRemapValues, prepopulatedOutRemapValues, super.hashCode());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RemapBinStrategy {\n");
    // The inherited toString output comes first, with no label, and its inner line breaks are
    // indented one level so it nests inside this block.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    remapValues: ").append(toIndentedString(remapValues)).append("\n");
    sb.append("    prepopulatedInRemapValues: ").append(toIndentedString(prepopulatedInRemapValues)).append("\n");
    sb.append("    prepopulatedOutRemapValues: ").append(toIndentedString(prepopulatedOutRemapValues)).append("\n");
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
    // e.g. "a\nb" becomes "a\n    b", and null prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }

}

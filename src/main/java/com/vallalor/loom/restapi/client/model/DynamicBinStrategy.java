/*
 * A bin strategy with one named property, maxBins, bound by @JsonProperty to its own field. Every
 * other JSON property goes to the map inherited through BinStrategy from FreeFormModel. Equality,
 * hashing and the text form each combine the field with that map.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * DynamicBinStrategy
 */
public class DynamicBinStrategy extends BinStrategy {
  @JsonProperty("maxBins")
  private Integer maxBins = null;

  /**
   * Fluent setter that returns this, so calls can be chained; maxBins starts as null and stays
   * null until one of the setters is called.
   */
  public DynamicBinStrategy maxBins(Integer maxBins) {
    this.maxBins = maxBins;
    return this;
  }

   /**
   * Get maxBins
   * @return maxBins
  **/
  @ApiModelProperty("")
  public Integer getMaxBins() {
    return maxBins;
  }

  public void setMaxBins(Integer maxBins) {
    this.maxBins = maxBins;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DynamicBinStrategy dynamicBinStrategy = (DynamicBinStrategy) o;
    // Both the field and the inherited map must match; super.equals repeats the class check before
    // it compares the map.
    return Objects.equals(this.maxBins, dynamicBinStrategy.maxBins) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(maxBins, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DynamicBinStrategy {\n");
    // The inherited text already opens with the runtime class's simple name, so a second, nested
    // block for this class appears inside this one.
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    sb.append("    maxBins: ").append(toIndentedString(maxBins)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}

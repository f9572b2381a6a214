/*
 * Holds a hexCss string and an rgba list of strings as a Jackson-mapped bean with chained and
 * plain setters. equals, hashCode and toString use both fields. Nothing in this class checks that
 * the two values agree with each other.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ColorObject  {
  @JsonProperty("hexCss")
  private String hexCss = null;

  @JsonProperty("rgba")
  private List<String> rgba = null;

  public ColorObject hexCss(String hexCss) {
    this.hexCss = hexCss;
    return this;
  }

   
  /**
   * Get hexCss
   * @return hexCss
  **/
  @ApiModelProperty("")
  public String getHexCss() {
    return hexCss;
  }

  public void setHexCss(String hexCss) {
    this.hexCss = hexCss;
  }

  public ColorObject rgba(List<String> rgba) {
    this.rgba = rgba;
    return this;
  }

  /**
   * Creates an ArrayList on first use and then appends, so items stay in call order. Nothing
   * limits how many items there are or what format they take. A list set earlier is appended to in
   * place.
   */
  public ColorObject addRgbaItem(String rgbaItem) {
    if (this.rgba == null) {
      this.rgba = new ArrayList<String>();
    }
    this.rgba.add(rgbaItem);
    return this;
  }

   
  /**
   * Get rgba
   * @return rgba
  **/
  @ApiModelProperty("")
  public List<String> getRgba() {
    // Returns the stored list itself, so changes made through it change this object's equality and
    // hash.
    return rgba;
  }

  public void setRgba(List<String> rgba) {
    this.rgba = rgba;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ColorObject colorObject = (ColorObject) o;
    // Order matters: lists with the same items in a different order are not equal, and a null list
    // differs from an empty one.
    return Objects.equals(this.hexCss, colorObject.hexCss) &&
        Objects.equals(this.rgba, colorObject.rgba);
  }

  @Override
  public int hashCode() {
    return Objects.hash(hexCss, rgba);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ColorObject {\n");
    
    sb.append("    hexCss: ").append(toIndentedString(hexCss)).append("\n");
    sb.append("    rgba: ").append(toIndentedString(rgba)).append("\n");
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

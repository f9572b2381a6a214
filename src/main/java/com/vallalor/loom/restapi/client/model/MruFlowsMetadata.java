/*
 * Groups a list of document items, a map of sample flow metadata keyed by string and a view type
 * string into one Jackson-mapped bean. The list and map start null and are created lazily by their
 * add and put helpers. Otherwise they are replaced wholesale by the setters, which keep the
 * caller's reference. equals, hashCode and toString cover all three fields, so a new field needs
 * to be added to each.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MruFlowsMetadata  {
  @JsonProperty("mostRecentListOfDocs")
  private List<MruFlowMetadataItem> mostRecentListOfDocs = null;
  
  /**
   * Starts null. Once it is created, it is a HashMap, so no key order is kept when entries are
   * added through the put helper.
   */
  @JsonProperty("sampleFlowsMetadata")
  private Map<String, SampleFlowMetadata> sampleFlowsMetadata = null;
  
  @JsonProperty("viewType")
  private String viewType;

  public MruFlowsMetadata mostRecentListOfDocs(List<MruFlowMetadataItem> mostRecentListOfDocs) {
    this.mostRecentListOfDocs = mostRecentListOfDocs;
    return this;
  }

  /**
   * Appends to the list, creating it on the first call, so items keep the order in which they were
   * added.
   */
  public MruFlowsMetadata addMostRecentListOfDocsItem(MruFlowMetadataItem mostRecentListOfDocsItem) {
    if (this.mostRecentListOfDocs == null) {
      this.mostRecentListOfDocs = new ArrayList<>();
    }
    this.mostRecentListOfDocs.add(mostRecentListOfDocsItem);
    return this;
  }

  /**
   * Get mostRecentListOfDocs
   * @return mostRecentListOfDocs
   **/
  @ApiModelProperty(value = "")
  public List<MruFlowMetadataItem> getMostRecentListOfDocs() {
    return mostRecentListOfDocs;
  }

  public void setMostRecentListOfDocs(List<MruFlowMetadataItem> mostRecentListOfDocs) {
    this.mostRecentListOfDocs = mostRecentListOfDocs;
  }

  public MruFlowsMetadata sampleFlowsMetadata(Map<String, SampleFlowMetadata> sampleFlowsMetadata) {
    this.sampleFlowsMetadata = sampleFlowsMetadata;
    return this;
  }

  /**
   * A HashMap replaces the value stored under an existing key. Calling put twice with key "k"
   * leaves only the second metadata object.
   */
  public MruFlowsMetadata putSampleFlowsMetadataItem(String key, SampleFlowMetadata sampleFlowsMetadataItem) {
    if (this.sampleFlowsMetadata == null) {
      this.sampleFlowsMetadata = new HashMap<>();
    }
    this.sampleFlowsMetadata.put(key, sampleFlowsMetadataItem);
    return this;
  }

  /**
   * Get sampleFlowsMetadata
   * @return sampleFlowsMetadata
   **/
  @ApiModelProperty(value = "")
  public Map<String, SampleFlowMetadata> getSampleFlowsMetadata() {
    return sampleFlowsMetadata;
  }

  public void setSampleFlowsMetadata(Map<String, SampleFlowMetadata> sampleFlowsMetadata) {
    this.sampleFlowsMetadata = sampleFlowsMetadata;
  }

  public MruFlowsMetadata viewType(String viewType) {
    this.viewType = viewType;
    return this;
  }

  /**
   * Get viewType
   * @return viewType
   **/
  @ApiModelProperty(value = "")
  public String getViewType() {
    return viewType;
  }

  public void setViewType(String viewType) {
    this.viewType = viewType;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MruFlowsMetadata mruFlowsMetadata = (MruFlowsMetadata) o;
    // Map equality ignores insertion order, but list equality does not. The same items in a
    // different order make two objects unequal.
    return Objects.equals(this.mostRecentListOfDocs, mruFlowsMetadata.mostRecentListOfDocs) &&
        Objects.equals(this.sampleFlowsMetadata, mruFlowsMetadata.sampleFlowsMetadata) &&
        Objects.equals(this.viewType, mruFlowsMetadata.viewType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mostRecentListOfDocs, sampleFlowsMetadata, viewType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MruFlowsMetadata {\n");
    
    sb.append("    mostRecentListOfDocs: ").append(toIndentedString(mostRecentListOfDocs)).append("\n");
    sb.append("    sampleFlowsMetadata: ").append(toIndentedString(sampleFlowsMetadata)).append("\n");
    sb.append("    viewType: ").append(toIndentedString(viewType)).append("\n");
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
    // Adds four spaces after every newline in a nested value's text, so nested items and map
    // entries line up under their field labels.
    return o.toString().replace("\n", "\n    ");
  }
}

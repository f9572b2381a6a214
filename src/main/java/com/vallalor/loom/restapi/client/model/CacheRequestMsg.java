/*
 * Holds the parameters of a cache request as a mutable bean that Jackson reads from and writes to
 * JSON, with each field bound to the JSON key named in its @JsonProperty. Every field starts null,
 * so a field that was never set can be told apart from a zero, false or empty value. Callers fill
 * the bean with the void setters or with the same-named fluent methods, which return the instance
 * so calls can be chained. addSortListItem builds the sort list one entry at a time, and equals,
 * hashCode and toString all read the same seven fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CacheRequestMsg  {
  @JsonProperty("analyzerDescriptor")
  private AnalyzerDescriptor analyzerDescriptor = null;

  @JsonProperty("brushFilter")
  private Filter brushFilter = null;

  @JsonProperty("filter")
  private Filter filter = null;

  @JsonProperty("flowHash")
  private String flowHash = null;

  @JsonProperty("highWaterMark")
  private Long highWaterMark = null;

  /**
   * Stays null until a list is set or the first item is added. An empty list and null are
   * different values for equals and hashCode.
   */
  @JsonProperty("sortList")
  private List<Sort> sortList = null;

  /**
   * This is a boxed Boolean, so null (unset) is a third state besides true and false.
   */
  @JsonProperty("fallbackWhenCacheResourceNotFound")
  private Boolean fallbackWhenCacheResourceNotFound = null;

  public CacheRequestMsg analyzerDescriptor(AnalyzerDescriptor analyzerDescriptor) {
    this.analyzerDescriptor = analyzerDescriptor;
    return this;
  }

   
  /**
   * Get analyzerDescriptor
   * @return analyzerDescriptor
  **/
  @ApiModelProperty("")
  public AnalyzerDescriptor getAnalyzerDescriptor() {
    return analyzerDescriptor;
  }

  public void setAnalyzerDescriptor(AnalyzerDescriptor analyzerDescriptor) {
    this.analyzerDescriptor = analyzerDescriptor;
  }

  public CacheRequestMsg brushFilter(Filter brushFilter) {
    this.brushFilter = brushFilter;
    return this;
  }

   
  /**
   * Get brushFilter
   * @return brushFilter
  **/
  @ApiModelProperty("")
  public Filter getBrushFilter() {
    return brushFilter;
  }

  public void setBrushFilter(Filter brushFilter) {
    this.brushFilter = brushFilter;
  }

  public CacheRequestMsg filter(Filter filter) {
    this.filter = filter;
    return this;
  }

   
  /**
   * Get filter
   * @return filter
  **/
  @ApiModelProperty("")
  public Filter getFilter() {
    return filter;
  }

  public void setFilter(Filter filter) {
    this.filter = filter;
  }

  public CacheRequestMsg flowHash(String flowHash) {
    this.flowHash = flowHash;
    return this;
  }

   
  /**
   * Get flowHash
   * @return flowHash
  **/
  @ApiModelProperty("")
  public String getFlowHash() {
    return flowHash;
  }

  public void setFlowHash(String flowHash) {
    this.flowHash = flowHash;
  }

  public CacheRequestMsg highWaterMark(Long highWaterMark) {
    this.highWaterMark = highWaterMark;
    return this;
  }

   
  /**
   * Get highWaterMark
   * @return highWaterMark
  **/
  @ApiModelProperty("")
  public Long getHighWaterMark() {
    return highWaterMark;
  }

  public void setHighWaterMark(Long highWaterMark) {
    this.highWaterMark = highWaterMark;
  }

  public CacheRequestMsg sortList(List<Sort> sortList) {
    this.sortList = sortList;
    return this;
  }

  /**
   * Creates an ArrayList on first use and then appends, so chained calls keep items in call order.
   * A list supplied earlier through sortList or setSortList is appended to in place, so the
   * caller's list grows too. If that list is unmodifiable, add throws
   * UnsupportedOperationException.
   */
  public CacheRequestMsg addSortListItem(Sort sortListItem) {
    if (this.sortList == null) {
      this.sortList = new ArrayList<Sort>();
    }
    this.sortList.add(sortListItem);
    return this;
  }

   
  /**
   * Get sortList
   * @return sortList
  **/
  @ApiModelProperty("")
  public List<Sort> getSortList() {
    // Returns the stored list itself, so changes made through it show up in this object and in its
    // equals and hashCode results.
    return sortList;
  }

  public void setSortList(List<Sort> sortList) {
    this.sortList = sortList;
  }

  public CacheRequestMsg fallbackWhenCacheResourceNotFound(Boolean fallbackWhenCacheResourceNotFound) {
    this.fallbackWhenCacheResourceNotFound = fallbackWhenCacheResourceNotFound;
    return this;
  }

   
  /**
   * Get fallbackWhenCacheResourceNotFound
   * @return fallbackWhenCacheResourceNotFound
  **/
  @ApiModelProperty("")
  public Boolean getFallbackWhenCacheResourceNotFound() {
    return fallbackWhenCacheResourceNotFound;
  }

  public void setFallbackWhenCacheResourceNotFound(Boolean fallbackWhenCacheResourceNotFound) {
    this.fallbackWhenCacheResourceNotFound = fallbackWhenCacheResourceNotFound;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means a subclass instance never equals a
    // plain CacheRequestMsg, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheRequestMsg cacheRequestMsg = (CacheRequestMsg) o;
    // Objects.equals treats two nulls as equal, so two fresh instances with nothing set are equal.
    // The sort lists are compared element by element in order.
    return Objects.equals(this.analyzerDescriptor, cacheRequestMsg.analyzerDescriptor) &&
        Objects.equals(this.brushFilter, cacheRequestMsg.brushFilter) &&
        Objects.equals(this.filter, cacheRequestMsg.filter) &&
        Objects.equals(this.flowHash, cacheRequestMsg.flowHash) &&
        Objects.equals(this.highWaterMark, cacheRequestMsg.highWaterMark) &&
        Objects.equals(this.sortList, cacheRequestMsg.sortList) &&
        Objects.equals(this.fallbackWhenCacheResourceNotFound, cacheRequestMsg.fallbackWhenCacheResourceNotFound);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal objects always get equal hash codes. Changing
    // a field, or the contents of the sort list, after the object is stored as a hash set entry or
    // map key changes its hash, and later lookups no longer find it.
    return Objects.hash(analyzerDescriptor, brushFilter, filter, flowHash, highWaterMark, sortList, fallbackWhenCacheResourceNotFound);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CacheRequestMsg {\n");
    
    // Each value goes through toIndentedString so that a multi-line toString from a nested object
    // lines up under its field label.
    sb.append("    analyzerDescriptor: ").append(toIndentedString(analyzerDescriptor)).append("\n");
    sb.append("    brushFilter: ").append(toIndentedString(brushFilter)).append("\n");
    sb.append("    filter: ").append(toIndentedString(filter)).append("\n");
    sb.append("    flowHash: ").append(toIndentedString(flowHash)).append("\n");
    sb.append("    highWaterMark: ").append(toIndentedString(highWaterMark)).append("\n");
    sb.append("    sortList: ").append(toIndentedString(sortList)).append("\n");
    sb.append("    fallbackWhenCacheResourceNotFound: ").append(toIndentedString(fallbackWhenCacheResourceNotFound)).append("\n");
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
    // For example, "a\nb" becomes "a\n    b". Every line after the first gains four spaces, while
    // the first line continues directly after the field label.
    return o.toString().replace("\n", "\n    ");
  }
}

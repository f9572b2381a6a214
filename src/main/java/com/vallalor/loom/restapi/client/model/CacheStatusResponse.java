/*
 * Reports cache status as a map of CacheEntryStatus values keyed by string plus a Long cache size,
 * and Jackson maps both to JSON under their @JsonProperty names. Values are set through plain or
 * chainable setters. equals, hashCode and toString use both fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class CacheStatusResponse  {
  @JsonProperty("cacheEntryStatuses")
  private Map<String, CacheEntryStatus> cacheEntryStatuses = null;

  /**
   * Left null when absent, which is distinct from a reported size of zero.
   */
  @JsonProperty("cacheSize")
  private Long cacheSize = null;

  /**
   * Get cacheEntryStatuses
   * @return cacheEntryStatuses
  **/
  @ApiModelProperty("")
  public Map<String, CacheEntryStatus> getCacheEntryStatuses() {
    return cacheEntryStatuses;
  }

  public void setCacheEntryStatuses(Map<String, CacheEntryStatus> cacheEntryStatuses) {
    this.cacheEntryStatuses = cacheEntryStatuses;
  }

  public CacheStatusResponse cacheEntryStatuses(Map<String, CacheEntryStatus> cacheEntryStatuses) {
    this.cacheEntryStatuses = cacheEntryStatuses;
    return this;
  }

  /**
   * Creates a HashMap on first use. Putting an existing key replaces its entry, so the map holds
   * at most one status per key. A map set earlier is written into in place.
   */
  public CacheStatusResponse putCacheEntryStatusesItem(String key, CacheEntryStatus cacheEntryStatusesItem) {
    if (this.cacheEntryStatuses == null) {
      this.cacheEntryStatuses = new HashMap<String, CacheEntryStatus>();
    }
    this.cacheEntryStatuses.put(key, cacheEntryStatusesItem);
    return this;
  }

  public CacheStatusResponse cacheSize(Long cacheSize) {
    this.cacheSize = cacheSize;
    return this;
  }

   
  /**
   * Get cacheSize
   * @return cacheSize
  **/
  @ApiModelProperty("")
  public Long getCacheSize() {
    return cacheSize;
  }

  public void setCacheSize(Long cacheSize) {
    this.cacheSize = cacheSize;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CacheStatusResponse cacheStatusResponse = (CacheStatusResponse) o;
    // Two responses whose maps are both null are equal, but a null map and an empty map are not.
    return Objects.equals(this.cacheEntryStatuses, cacheStatusResponse.cacheEntryStatuses) &&
        Objects.equals(this.cacheSize, cacheStatusResponse.cacheSize);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so the hash changes if the stored map's
    // contents change afterwards.
    return Objects.hash(cacheEntryStatuses, cacheSize);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CacheStatusResponse {\n");
    
    sb.append("    cacheEntryStatuses: ").append(toIndentedString(cacheEntryStatuses)).append("\n");
    sb.append("    cacheSize: ").append(toIndentedString(cacheSize)).append("\n");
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

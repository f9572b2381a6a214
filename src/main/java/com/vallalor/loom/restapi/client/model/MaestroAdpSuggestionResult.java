package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * MaestroAdpSuggestionResult: the MaestroAdpResult whose AdpResult is "MaestroAdpSuggestionResult"
 */
@JsonIgnoreProperties("AdpResult")
public class MaestroAdpSuggestionResult extends MaestroAdpResult {
  private Map<String, Object> additionalProperties = new LinkedHashMap<String, Object>();

  @JsonAnySetter
  public MaestroAdpSuggestionResult putAdditionalPropertiesItem(String key, Object additionalPropertiesItem) {
    this.additionalProperties.put(key, additionalPropertiesItem);
    return this;
  }

  /**
   * The properties that no field holds, as read and in that order. It is not a bean getter, so
   * that a property named "additionalProperties" is kept like any other; nulls are written too.
   * @return additionalProperties
  **/
  @JsonAnyGetter
  @JsonInclude(content = JsonInclude.Include.ALWAYS)
  public Map<String, Object> additionalProperties() {
    return additionalProperties;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MaestroAdpSuggestionResult maestroAdpSuggestionResult = (MaestroAdpSuggestionResult) o;
    return Objects.equals(this.additionalProperties, maestroAdpSuggestionResult.additionalProperties) &&
        super.equals(o);
  }

  @Override
  public int hashCode() {
    return Objects.hash(additionalProperties, super.hashCode());
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MaestroAdpSuggestionResult {\n");
    sb.append("    ").append(toIndentedString(super.toString())).append("\n");
    for (Map.Entry<String, Object> entry : additionalProperties.entrySet()) {
      sb.append("    ").append(entry.getKey()).append(": ").append(toIndentedString(entry.getValue())).append("\n");
    }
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

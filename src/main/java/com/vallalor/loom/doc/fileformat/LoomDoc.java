package com.vallalor.loom.doc.fileformat;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A flow document.
 * <p>
 * Its properties are not spelled out here: every JSON property read is kept, in the order read,
 * and written back as it came.
 */
public class LoomDoc {
  private final Map<String, Object> properties = new LinkedHashMap<>();

  @JsonAnySetter
  public void setProperty(String name, Object value) {
    properties.put(name, value);
  }

  /**
   * The properties as read, in that order. It is not a bean getter, so that a property named
   * "properties" is kept like any other; null values are written back too.
   */
  @JsonAnyGetter
  @JsonInclude(content = JsonInclude.Include.ALWAYS)
  public Map<String, Object> properties() {
    return properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return properties.equals(((LoomDoc) o).properties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(properties);
  }

  @Override
  public String toString() {
    return "LoomDoc" + properties;
  }
}

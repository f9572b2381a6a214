package com.vallalor.loom.doc.fileformat.v2019_3_1;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Objects;

/**
 * The semantic role of a field. Its JSON form (a name or an object) is not spelled out here: the
 * value is kept as read and written back as it came.
 */
public class SemanticRole  {
  private final JsonNode value;

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  public SemanticRole(JsonNode value) {
    this.value = value;
  }

  @JsonValue
  public JsonNode getValue() {
    return value;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SemanticRole semanticRole = (SemanticRole) o;
    return Objects.equals(this.value, semanticRole.value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(value);
  }


  @Override
  public String toString() {
    return String.valueOf(value);
  }
}

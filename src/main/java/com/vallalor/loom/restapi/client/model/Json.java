package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Objects;

/**
 * Json: any JSON value (object, array, text, number or boolean), kept as read and written back
 * as it came.
 */
public class Json  {
  private final JsonNode value;

  @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
  public Json(JsonNode value) {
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
    Json json = (Json) o;
    return Objects.equals(this.value, json.value);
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

/*
 * Holds one project record exchanged as JSON, with seven nullable fields that Jackson binds to the
 * keys named in their @JsonProperty annotations, and a nested status enum that is read and written
 * as its wire string. Each field has a chaining setter that returns this, a getter and a void
 * setter, and each of these touches only its own field. equals, hashCode and toString all walk the
 * same seven fields in the same order. A new field must be added to all three so that equal
 * objects still hash alike.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DestinationProject {
  /**
   * Every field starts as null, which stands for a value absent from the JSON rather than zero or
   * false, so callers must check for null before unboxing the Integer or Boolean fields.
   */
  @JsonProperty("childProjectCount")
  private Integer childProjectCount = null;

  @JsonProperty("controlledPermissionsEnabled")
  private Boolean controlledPermissionsEnabled = null;

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("parentProjectId")
  private String parentProjectId = null;

  /**
   * Gets or Sets status
   */
  public enum StatusEnum {
    /**
     * Each constant carries the exact string used in JSON, so VALID travels as "valid", and a new
     * state needs a constant here because fromValue has no fallback.
     */
    VALID("valid"),

    INSUFFICIENT_PERMISSIONS("insufficient_permissions"),

    STRUCTURALLY_INVALID("structurally_invalid");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returning the wire string means the outer class's toString prints "valid" rather than
      // "VALID".
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading a status. It scans the constants in declaration order and
     * returns the first whose string matches the text exactly, so "valid" gives VALID. "Valid" or
     * null matches nothing and throws IllegalArgumentException, which makes reading the whole
     * object fail.
     */
    @JsonCreator
    public static StatusEnum fromValue(String text) {
      for (StatusEnum b : StatusEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  @JsonProperty("status")
  private StatusEnum status = null;

  @JsonProperty("topLevelProject")
  private Boolean topLevelProject = null;

  /**
   * Returns this so setters chain, e.g. new DestinationProject().id("p1").name("Sales") fills two
   * fields in one expression.
   */
  public DestinationProject childProjectCount(Integer childProjectCount) {
    this.childProjectCount = childProjectCount;
    return this;
  }

  /**
   * Get childProjectCount
   * @return childProjectCount
  **/
  @ApiModelProperty("")
  public Integer getChildProjectCount() {
    return childProjectCount;
  }

  public void setChildProjectCount(Integer childProjectCount) {
    this.childProjectCount = childProjectCount;
  }

  public DestinationProject controlledPermissionsEnabled(Boolean controlledPermissionsEnabled) {
    this.controlledPermissionsEnabled = controlledPermissionsEnabled;
    return this;
  }

  /**
   * Get controlledPermissionsEnabled
   * @return controlledPermissionsEnabled
  **/
  @ApiModelProperty("")
  public Boolean getControlledPermissionsEnabled() {
    return controlledPermissionsEnabled;
  }

  public void setControlledPermissionsEnabled(Boolean controlledPermissionsEnabled) {
    this.controlledPermissionsEnabled = controlledPermissionsEnabled;
  }

  public DestinationProject id(String id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
  **/
  @ApiModelProperty("")
  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public DestinationProject name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Get name
   * @return name
  **/
  @ApiModelProperty("")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public DestinationProject parentProjectId(String parentProjectId) {
    this.parentProjectId = parentProjectId;
    return this;
  }

  /**
   * Get parentProjectId
   * @return parentProjectId
  **/
  @ApiModelProperty("")
  public String getParentProjectId() {
    return parentProjectId;
  }

  public void setParentProjectId(String parentProjectId) {
    this.parentProjectId = parentProjectId;
  }

  public DestinationProject status(StatusEnum status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty("")
  public StatusEnum getStatus() {
    return status;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public DestinationProject topLevelProject(Boolean topLevelProject) {
    this.topLevelProject = topLevelProject;
    return this;
  }

  /**
   * Get topLevelProject
   * @return topLevelProject
  **/
  @ApiModelProperty("")
  public Boolean getTopLevelProject() {
    return topLevelProject;
  }

  public void setTopLevelProject(Boolean topLevelProject) {
    this.topLevelProject = topLevelProject;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // DestinationProject, even with identical fields, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DestinationProject destinationProject = (DestinationProject) o;
    // Objects.equals treats two nulls as equal, so two fresh objects with every field unset
    // compare equal.
    return Objects.equals(this.childProjectCount, destinationProject.childProjectCount) &&
        Objects.equals(this.controlledPermissionsEnabled, destinationProject.controlledPermissionsEnabled) &&
        Objects.equals(this.id, destinationProject.id) &&
        Objects.equals(this.name, destinationProject.name) &&
        Objects.equals(this.parentProjectId, destinationProject.parentProjectId) &&
        Objects.equals(this.status, destinationProject.status) &&
        Objects.equals(this.topLevelProject, destinationProject.topLevelProject);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects give equal hashes, and an
    // all-null object still gets a fixed hash.
    return Objects.hash(childProjectCount, controlledPermissionsEnabled, id, name, parentProjectId, status, topLevelProject);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line dump with one indented "field: value" line per field, in the same order
    // that equals and hashCode use.
    sb.append("class DestinationProject {\n");
    
    sb.append("    childProjectCount: ").append(toIndentedString(childProjectCount)).append("\n");
    sb.append("    controlledPermissionsEnabled: ").append(toIndentedString(controlledPermissionsEnabled)).append("\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    parentProjectId: ").append(toIndentedString(parentProjectId)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    topLevelProject: ").append(toIndentedString(topLevelProject)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Calling toString on null would throw, so an unset field prints as the literal text null.
    if (o == null) {
      return "null";
    }
    // A nested value whose text is "a\nb" comes out as "a\n    b", so its second line lines up
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Describes one document feature for JSON exchange: an id, a name, two software versions held as
 * MaestroSoftwareVersion objects, and a list of messages. Jackson maps each field to the key named
 * in its @JsonProperty annotation. Each field has a getter, a void setter and a chaining setter
 * that returns this. The message list also has an append method that creates the list when needed.
 * equals, hashCode and toString cover all five fields in one order and rely on the version type's
 * own methods for the two version fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.versioning.MaestroSoftwareVersion;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DocumentFeature {
  /**
   * Fields default to null, so an unset version or message list can be told apart from an empty
   * one.
   */
  @JsonProperty("id")
  private String id = null;

  /**
   * Equality, hashing and the text dump of both version fields depend entirely on
   * MaestroSoftwareVersion's own equals, hashCode and toString.
   */
  @JsonProperty("minimumCompatibleSoftwareVersion")
  private MaestroSoftwareVersion minimumCompatibleSoftwareVersion = null;

  @JsonProperty("featureName")
  private String featureName = null;

  @JsonProperty("firstSoftwareVersionSupportedIn")
  private MaestroSoftwareVersion firstSoftwareVersionSupportedIn = null;

  @JsonProperty("notSupportedMessages")
  private List<String> notSupportedMessages = null;

  public DocumentFeature id(String id) {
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

  /**
   * Returns this so several fields can be set in one expression. Only the reference is stored, and
   * the two version fields are not compared with each other.
   */
  public DocumentFeature minimumCompatibleSoftwareVersion(MaestroSoftwareVersion minimumCompatibleSoftwareVersion) {
    this.minimumCompatibleSoftwareVersion = minimumCompatibleSoftwareVersion;
    return this;
  }

  /**
   * Get minimumCompatibleSoftwareVersion
   * @return minimumCompatibleSoftwareVersion
  **/
  @ApiModelProperty("")
  public MaestroSoftwareVersion getMinimumCompatibleSoftwareVersion() {
    return minimumCompatibleSoftwareVersion;
  }

  public void setMinimumCompatibleSoftwareVersion(MaestroSoftwareVersion minimumCompatibleSoftwareVersion) {
    this.minimumCompatibleSoftwareVersion = minimumCompatibleSoftwareVersion;
  }

  public DocumentFeature featureName(String featureName) {
    this.featureName = featureName;
    return this;
  }

  /**
   * Get featureName
   * @return featureName
  **/
  @ApiModelProperty("")
  public String getFeatureName() {
    return featureName;
  }

  public void setFeatureName(String featureName) {
    this.featureName = featureName;
  }

  public DocumentFeature firstSoftwareVersionSupportedIn(MaestroSoftwareVersion firstSoftwareVersionSupportedIn) {
    this.firstSoftwareVersionSupportedIn = firstSoftwareVersionSupportedIn;
    return this;
  }

  /**
   * Get firstSoftwareVersionSupportedIn
   * @return firstSoftwareVersionSupportedIn
  **/
  @ApiModelProperty("")
  public MaestroSoftwareVersion getFirstSoftwareVersionSupportedIn() {
    return firstSoftwareVersionSupportedIn;
  }

  public void setFirstSoftwareVersionSupportedIn(MaestroSoftwareVersion firstSoftwareVersionSupportedIn) {
    this.firstSoftwareVersionSupportedIn = firstSoftwareVersionSupportedIn;
  }

  /**
   * Keeps the caller's list itself, so a later addNotSupportedMessagesItem appends to the caller's
   * list.
   */
  public DocumentFeature notSupportedMessages(List<String> notSupportedMessages) {
    this.notSupportedMessages = notSupportedMessages;
    return this;
  }

  public DocumentFeature addNotSupportedMessagesItem(String notSupportedMessagesItem) {
    // Starts a new ArrayList when none exists, so the first call on a fresh object yields a
    // one-item list. A null message is added like any other element.
    if (this.notSupportedMessages == null) {
      this.notSupportedMessages = new ArrayList<>();
    }
    this.notSupportedMessages.add(notSupportedMessagesItem);
    return this;
  }

  /**
   * Get notSupportedMessages
   * @return notSupportedMessages
  **/
  @ApiModelProperty("")
  public List<String> getNotSupportedMessages() {
    return notSupportedMessages;
  }

  public void setNotSupportedMessages(List<String> notSupportedMessages) {
    this.notSupportedMessages = notSupportedMessages;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DocumentFeature documentFeature = (DocumentFeature) o;
    // Because of the exact-class check above, only DocumentFeature instances can be equal, and the
    // message lists must match element by element in order, so ["a","b"] and ["b","a"] are
    // unequal.
    return Objects.equals(this.id, documentFeature.id) &&
        Objects.equals(this.minimumCompatibleSoftwareVersion, documentFeature.minimumCompatibleSoftwareVersion) &&
        Objects.equals(this.featureName, documentFeature.featureName) &&
        Objects.equals(this.firstSoftwareVersionSupportedIn, documentFeature.firstSoftwareVersionSupportedIn) &&
        Objects.equals(this.notSupportedMessages, documentFeature.notSupportedMessages);
  }

  @Override
  public int hashCode() {
    // Uses the same five fields as equals so that equal features hash alike. Mutating the message
    // list after the object is in a HashSet changes its hash and can hide it from lookups.
    return Objects.hash(id, minimumCompatibleSoftwareVersion, featureName, firstSoftwareVersionSupportedIn, notSupportedMessages);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class DocumentFeature {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    minimumCompatibleSoftwareVersion: ").append(toIndentedString(minimumCompatibleSoftwareVersion)).append("\n");
    sb.append("    featureName: ").append(toIndentedString(featureName)).append("\n");
    sb.append("    firstSoftwareVersionSupportedIn: ").append(toIndentedString(firstSoftwareVersionSupportedIn)).append("\n");
    sb.append("    notSupportedMessages: ").append(toIndentedString(notSupportedMessages)).append("\n");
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
    // If a version's toString spans two lines, its second line is printed four spaces in, under
    // the field label, and null prints as the text null.
    return o.toString().replace("\n", "\n    ");
  }
}

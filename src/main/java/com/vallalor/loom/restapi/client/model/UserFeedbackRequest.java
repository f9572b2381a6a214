/*
 * Carries a feedback request that Jackson serializes as a JSON body, mapping each private field to
 * the property of the same name. Callers fill it either through the fluent methods, which set one
 * field and return this so calls chain, or through the plain setters. appFeedback is an open map
 * of extra values that starts null and is only created on the first putAppFeedbackItem call.
 * equals, hashCode and toString all cover the same six fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class UserFeedbackRequest {

  @JsonProperty("feedbackId")
  private String feedbackId;

  @JsonProperty("generationId")
  private String generationId;

  @JsonProperty("feedback")
  private String feedback;

  @JsonProperty("feedbackText")
  private String feedbackText;

  @JsonProperty("source")
  private String source;

  /**
   * Stays null until appFeedback, setAppFeedback or putAppFeedbackItem assigns it, so a freshly
   * built request has no map and getAppFeedback returns null.
   */
  @JsonProperty("appFeedback")
  private Map<String, Object> appFeedback = null;

  /**
   * Fluent setter: assigns the field and returns this, so a request can be built as new
   * UserFeedbackRequest().feedbackId(a).generationId(b) in one expression.
   */
  public UserFeedbackRequest feedbackId(String feedbackId) {
    this.feedbackId = feedbackId;
    return this;
  }
  @ApiModelProperty(value = "")


  public String getFeedbackId() {
    return feedbackId;
  }

  public void setFeedbackId(String feedbackId) {
    this.feedbackId = feedbackId;
  }

  public UserFeedbackRequest generationId(String generationId) {
    this.generationId = generationId;
    return this;
  }
  @ApiModelProperty(value = "")


  public String getGenerationId() {
    return generationId;
  }

  public void setGenerationId(String generationId) {
    this.generationId = generationId;
  }

  public UserFeedbackRequest feedback(String feedback) {
    this.feedback = feedback;
    return this;
  }
  @ApiModelProperty(value = "")


  public String getFeedback() {
    return feedback;
  }

  public void setFeedback(String feedback) {
    this.feedback = feedback;
  }

  public UserFeedbackRequest feedbackText(String feedbackText) {
    this.feedbackText = feedbackText;
    return this;
  }
  @ApiModelProperty(value = "")


  public String getFeedbackText() {
    return feedbackText;
  }

  public void setFeedbackText(String feedbackText) {
    this.feedbackText = feedbackText;
  }

  public UserFeedbackRequest source(String source) {
    this.source = source;
    return this;
  }
  @ApiModelProperty(value = "")


  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }

  /**
   * Stores the caller's map itself rather than a copy, so later changes to that map and later
   * putAppFeedbackItem calls show up on both sides.
   */
  public UserFeedbackRequest appFeedback(Map<String, Object> appFeedback) {
    this.appFeedback = appFeedback;
    return this;
  }

  /**
   * Creates a HashMap on first use, so items can be added without setting a map first, and a
   * repeated key replaces the earlier value. If a map was supplied through appFeedback or
   * setAppFeedback, the item goes into that map, which must accept put.
   */
  public UserFeedbackRequest putAppFeedbackItem(String key, Object appFeedbackItem) {
    if (this.appFeedback == null) {
      this.appFeedback = new HashMap<>();
    }
    this.appFeedback.put(key, appFeedbackItem);
    return this;
  }
  @ApiModelProperty(value = "")


  public Map<String, Object> getAppFeedback() {
    return appFeedback;
  }

  public void setAppFeedback(Map<String, Object> appFeedback) {
    this.appFeedback = appFeedback;
  }

  /**
   * Two requests are equal only when they are the same class and all six fields match under
   * Objects.equals, which treats two nulls as equal and compares appFeedback by map contents.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserFeedbackRequest userFeedbackRequest = (UserFeedbackRequest) o;
    return Objects.equals(this.feedbackId, userFeedbackRequest.feedbackId) &&
            Objects.equals(this.generationId, userFeedbackRequest.generationId) &&
            Objects.equals(this.feedback, userFeedbackRequest.feedback) &&
            Objects.equals(this.feedbackText, userFeedbackRequest.feedbackText) &&
            Objects.equals(this.source, userFeedbackRequest.source) &&
            Objects.equals(this.appFeedback, userFeedbackRequest.appFeedback);
  }

  /**
   * Hashes the same six fields that equals compares, so equal requests always get equal hash
   * codes.
   */
  @Override
  public int hashCode() {
    return Objects.hash(feedbackId, generationId, feedback, feedbackText, source, appFeedback);
  }

  /**
   * Renders one field per line, indented four spaces. For example, feedbackId "f1" becomes the
   * line "    feedbackId: f1", and multi-line values are indented further by toIndentedString.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserFeedbackRequest {\n");

    sb.append("    feedbackId: ").append(toIndentedString(feedbackId)).append("\n");
    sb.append("    generationId: ").append(toIndentedString(generationId)).append("\n");
    sb.append("    feedback: ").append(toIndentedString(feedback)).append("\n");
    sb.append("    feedbackText: ").append(toIndentedString(feedbackText)).append("\n");
    sb.append("    source: ").append(toIndentedString(source)).append("\n");
    sb.append("    appFeedback: ").append(toIndentedString(appFeedback)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

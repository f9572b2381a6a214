/*
 * Carries one chat request: the newest UserChatMessage, the earlier messages in history, a
 * LoomDoc, a list of selected node paths, a flowHash and a locale, each bound to a JSON key of the
 * same name. Both lists start as empty ArrayLists, so the add...Item methods can append at once.
 * Replacing a list through its setter or fluent method stores the caller's list object itself.
 * Five properties carry the required flag in ApiModelProperty, but nothing in the class enforces
 * it. equals, hashCode and toString cover all six fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.fileformat.LoomDoc;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EinsteinCopilotRequest  {
  
  /**
   * The only property not flagged as required. It stays null until it is set.
   */
  @JsonProperty("lastMessage")
  private UserChatMessage lastMessage = null;

  /**
   * Starts as an empty list, so addHistoryItem works on a new instance without a null check.
   */
  @JsonProperty("history")
  private List<UserChatMessage> history = new ArrayList<UserChatMessage>();

  @JsonProperty("loomDoc")
  private LoomDoc loomDoc = null;

  @JsonProperty("selectedNodePaths")
  private List<String> selectedNodePaths = new ArrayList<String>();

  @JsonProperty("flowHash")
  private String flowHash;

  @JsonProperty("locale")
  private String locale;

  public EinsteinCopilotRequest lastMessage(UserChatMessage lastMessage) {
    this.lastMessage = lastMessage;
    return this;
  }

   /**
   * Get lastMessage
   * @return lastMessage
  **/
  @ApiModelProperty(value = "")
  public UserChatMessage getLastMessage() {
    return lastMessage;
  }

  public void setLastMessage(UserChatMessage lastMessage) {
    this.lastMessage = lastMessage;
  }

  /**
   * Stores the given reference, so later addHistoryItem calls also change the caller's list. If
   * null is passed, a later addHistoryItem throws a NullPointerException.
   */
  public EinsteinCopilotRequest history(List<UserChatMessage> history) {
    this.history = history;
    return this;
  }

  /**
   * Appends to the end, so the list keeps the order of the calls. For example, adding m1 and then
   * m2 gives [m1, m2].
   */
  public EinsteinCopilotRequest addHistoryItem(UserChatMessage historyItem) {
    this.history.add(historyItem);
    return this;
  }

   /**
   * Get history
   * @return history
  **/
  @ApiModelProperty(required = true, value = "")
  public List<UserChatMessage> getHistory() {
    return history;
  }

  public void setHistory(List<UserChatMessage> history) {
    this.history = history;
  }

  public EinsteinCopilotRequest loomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
    return this;
  }

   /**
   * Get loomDoc
   * @return loomDoc
  **/
  @ApiModelProperty(required = true, value = "")
  public LoomDoc getLoomDoc() {
    return loomDoc;
  }

  public void setLoomDoc(LoomDoc loomDoc) {
    this.loomDoc = loomDoc;
  }

  /**
   * Same sharing rule as history: the caller's list is kept, and passing null makes
   * addSelectedNodePathsItem throw.
   */
  public EinsteinCopilotRequest selectedNodePaths(List<String> selectedNodePaths) {
    this.selectedNodePaths = selectedNodePaths;
    return this;
  }

  /**
   * Appends to the end; duplicate paths are kept, not merged.
   */
  public EinsteinCopilotRequest addSelectedNodePathsItem(String selectedNodePathsItem) {
    this.selectedNodePaths.add(selectedNodePathsItem);
    return this;
  }

   /**
   * Get selectedNodePaths
   * @return selectedNodePaths
  **/
  @ApiModelProperty(required = true, value = "")
  public List<String> getSelectedNodePaths() {
    return selectedNodePaths;
  }

  public void setSelectedNodePaths(List<String> selectedNodePaths) {
    this.selectedNodePaths = selectedNodePaths;
  }

  public EinsteinCopilotRequest flowHash(String flowHash) {
    this.flowHash = flowHash;
    return this;
  }

   /**
   * Get flowHash
   * @return flowHash
  **/
  @ApiModelProperty(required = true, value = "")
  public String getFlowHash() {
    return flowHash;
  }

  public void setFlowHash(String flowHash) {
    this.flowHash = flowHash;
  }

  public EinsteinCopilotRequest locale(String locale) {
    this.locale = locale;
    return this;
  }

   /**
   * Get locale
   * @return locale
  **/
  @ApiModelProperty(required = true, value = "")
  public String getLocale() {
    return locale;
  }

  public void setLocale(String locale) {
    this.locale = locale;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EinsteinCopilotRequest einsteinCopilotRequest = (EinsteinCopilotRequest) o;
    // List equality compares elements pairwise in order, so the same messages in a different order
    // make two requests unequal.
    return Objects.equals(this.lastMessage, einsteinCopilotRequest.lastMessage) &&
        Objects.equals(this.history, einsteinCopilotRequest.history) &&
        Objects.equals(this.loomDoc, einsteinCopilotRequest.loomDoc) &&
        Objects.equals(this.selectedNodePaths, einsteinCopilotRequest.selectedNodePaths) &&
        Objects.equals(this.flowHash, einsteinCopilotRequest.flowHash) &&
        Objects.equals(this.locale, einsteinCopilotRequest.locale);
  }

  @Override
  public int hashCode() {
    // Includes both lists, so adding an item to either list changes the hash of the request.
    return Objects.hash(lastMessage, history, loomDoc, selectedNodePaths, flowHash, locale);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EinsteinCopilotRequest {\n");
    
    sb.append("    lastMessage: ").append(toIndentedString(lastMessage)).append("\n");
    // The list's own toString is used, giving the bracketed form "[a, b]". Any newlines inside
    // elements are indented by toIndentedString.
    sb.append("    history: ").append(toIndentedString(history)).append("\n");
    sb.append("    loomDoc: ").append(toIndentedString(loomDoc)).append("\n");
    sb.append("    selectedNodePaths: ").append(toIndentedString(selectedNodePaths)).append("\n");
    sb.append("    flowHash: ").append(toIndentedString(flowHash)).append("\n");
    sb.append("    locale: ").append(toIndentedString(locale)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Applied to every field, including the lists and the LoomDoc, so a missing value prints as
    // "null".
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

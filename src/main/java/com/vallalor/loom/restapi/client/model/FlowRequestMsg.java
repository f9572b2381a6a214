/*
 * Holds the settings of a flow run request as a JSON object. It has eighteen properties, and each
 * is mapped to its JSON key by @JsonProperty. Every property has a fluent setter that returns this
 * for chaining, plus a getter and a setter. The map and list properties also have a put or add
 * helper that creates the container on first use. Two nested enums hold fixed wire strings and
 * convert in both directions through getValue and fromValue. equals, hashCode and toString each
 * cover all eighteen fields, so a new field must be added to all three. No method here validates
 * or copies its input, and collections are stored and returned by reference.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.doc.fileformat.LoomDoc;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class FlowRequestMsg {

  /**
   * Declared as a Boolean wrapper rather than boolean, so an absent value stays null; readers must
   * handle null instead of assuming false.
   */
  @JsonProperty("allIncremental")
  private Boolean allIncremental;

  /**
   * Stores the value and returns this, so a request can be built in one chain, for example new
   * FlowRequestMsg().allIncremental(true).compMode(CompModeEnum.BATCH).
   */
  public FlowRequestMsg allIncremental(Boolean allIncremental) {
    this.allIncremental = allIncremental;
    return this;
  }

  /**
   * Get allIncremental
   *
   * @return allIncremental
   */
  @ApiModelProperty(value = "")
  public Boolean getAllIncremental() {
    return allIncremental;
  }

  public void setAllIncremental(Boolean allIncremental) {
    this.allIncremental = allIncremental;
  }

  @JsonProperty("binSelector")
  private BinSelector binSelector = null;

  public FlowRequestMsg binSelector(BinSelector binSelector) {
    this.binSelector = binSelector;
    return this;
  }

  /**
   * Get binSelector
   *
   * @return binSelector
   */
  @ApiModelProperty(value = "")
  public BinSelector getBinSelector() {
    return binSelector;
  }

  public void setBinSelector(BinSelector binSelector) {
    this.binSelector = binSelector;
  }

  @JsonProperty("binStrategies")
  private Map<String, BinStrategy> binStrategies = null;

  /**
   * Keeps the caller's map instance as it is. Later putBinStrategiesItem calls write into that
   * same object, so the caller sees those additions too.
   */
  public FlowRequestMsg binStrategies(Map<String, BinStrategy> binStrategies) {
    this.binStrategies = binStrategies;
    return this;
  }

  /**
   * Creates a HashMap only while the map is still null, then adds the entry. A repeated key
   * overwrites the earlier strategy, because Map.put keeps one value per key.
   */
  public FlowRequestMsg putBinStrategiesItem(String key, BinStrategy binStrategiesItem) {
    if (this.binStrategies == null) {
      this.binStrategies = new HashMap<>();
    }
    this.binStrategies.put(key, binStrategiesItem);
    return this;
  }

  /**
   * Get binStrategies
   *
   * @return binStrategies
   */
  @ApiModelProperty(value = "")
  public Map<String, BinStrategy> getBinStrategies() {
    // Returns the stored map itself, not a copy, so edits made through it change this message and
    // its equals and hashCode results.
    return binStrategies;
  }

  public void setBinStrategies(Map<String, BinStrategy> binStrategies) {
    this.binStrategies = binStrategies;
  }

  /**
   * Written to JSON as the enum's wire string rather than the constant name, for example BATCH
   * becomes "Batch", through CompModeEnum.getValue.
   */
  @JsonProperty("compMode")
  private CompModeEnum compMode;

  public FlowRequestMsg compMode(CompModeEnum compMode) {
    this.compMode = compMode;
    return this;
  }

  /**
   * Get compMode
   *
   * @return compMode
   */
  @ApiModelProperty(value = "")
  public CompModeEnum getCompMode() {
    return compMode;
  }

  public void setCompMode(CompModeEnum compMode) {
    this.compMode = compMode;
  }

  @JsonProperty("defaultBinStrategy")
  private BinStrategy defaultBinStrategy = null;

  public FlowRequestMsg defaultBinStrategy(BinStrategy defaultBinStrategy) {
    this.defaultBinStrategy = defaultBinStrategy;
    return this;
  }

  /**
   * Get defaultBinStrategy
   *
   * @return defaultBinStrategy
   */
  @ApiModelProperty(value = "")
  public BinStrategy getDefaultBinStrategy() {
    return defaultBinStrategy;
  }

  public void setDefaultBinStrategy(BinStrategy defaultBinStrategy) {
    this.defaultBinStrategy = defaultBinStrategy;
  }

  /**
   * LoomDoc comes from the document file-format package; it takes part in equals, hashCode and
   * toString, so those results also depend on LoomDoc's own implementations.
   */
  @JsonProperty("doc")
  private LoomDoc doc = null;

  public FlowRequestMsg doc(LoomDoc doc) {
    this.doc = doc;
    return this;
  }

  /**
   * Get doc
   *
   * @return doc
   */
  @ApiModelProperty(value = "")
  public LoomDoc getDoc() {
    return doc;
  }

  public void setDoc(LoomDoc doc) {
    this.doc = doc;
  }

  @JsonProperty("fieldOrder")
  private FieldOrderModel fieldOrder = null;

  public FlowRequestMsg fieldOrder(FieldOrderModel fieldOrder) {
    this.fieldOrder = fieldOrder;
    return this;
  }

  /**
   * Get fieldOrder
   *
   * @return fieldOrder
   */
  @ApiModelProperty(value = "")
  public FieldOrderModel getFieldOrder() {
    return fieldOrder;
  }

  public void setFieldOrder(FieldOrderModel fieldOrder) {
    this.fieldOrder = fieldOrder;
  }

  @JsonProperty("filter")
  private Filter filter = null;

  public FlowRequestMsg filter(Filter filter) {
    this.filter = filter;
    return this;
  }

  /**
   * Get filter
   *
   * @return filter
   */
  @ApiModelProperty(value = "")
  public Filter getFilter() {
    return filter;
  }

  public void setFilter(Filter filter) {
    this.filter = filter;
  }

  @JsonProperty("flowRequestSource")
  private FlowRequestSourceEnum flowRequestSource;

  public FlowRequestMsg flowRequestSource(FlowRequestSourceEnum flowRequestSource) {
    this.flowRequestSource = flowRequestSource;
    return this;
  }

  /**
   * Get flowRequestSource
   *
   * @return flowRequestSource
   */
  @ApiModelProperty(value = "")
  public FlowRequestSourceEnum getFlowRequestSource() {
    return flowRequestSource;
  }

  public void setFlowRequestSource(FlowRequestSourceEnum flowRequestSource) {
    this.flowRequestSource = flowRequestSource;
  }

  @JsonProperty("flowRunId")
  private UUID flowRunId;

  public FlowRequestMsg flowRunId(UUID flowRunId) {
    this.flowRunId = flowRunId;
    return this;
  }

  /**
   * Get flowRunId
   *
   * @return flowRunId
   */
  @ApiModelProperty(value = "")
  public UUID getFlowRunId() {
    return flowRunId;
  }

  public void setFlowRunId(UUID flowRunId) {
    this.flowRunId = flowRunId;
  }

  /**
   * A Long wrapper, so a missing user id is null rather than zero.
   */
  @JsonProperty("flowUserId")
  private Long flowUserId;

  public FlowRequestMsg flowUserId(Long flowUserId) {
    this.flowUserId = flowUserId;
    return this;
  }

  /**
   * Get flowUserId
   *
   * @return flowUserId
   */
  @ApiModelProperty(value = "")
  public Long getFlowUserId() {
    return flowUserId;
  }

  public void setFlowUserId(Long flowUserId) {
    this.flowUserId = flowUserId;
  }

  @JsonProperty("includeExecutionPlans")
  private Boolean includeExecutionPlans;

  public FlowRequestMsg includeExecutionPlans(Boolean includeExecutionPlans) {
    this.includeExecutionPlans = includeExecutionPlans;
    return this;
  }

  /**
   * Get includeExecutionPlans
   *
   * @return includeExecutionPlans
   */
  @ApiModelProperty(value = "")
  public Boolean getIncludeExecutionPlans() {
    return includeExecutionPlans;
  }

  public void setIncludeExecutionPlans(Boolean includeExecutionPlans) {
    this.includeExecutionPlans = includeExecutionPlans;
  }

  @JsonProperty("includeFlowMetadata")
  private Boolean includeFlowMetadata;

  public FlowRequestMsg includeFlowMetadata(Boolean includeFlowMetadata) {
    this.includeFlowMetadata = includeFlowMetadata;
    return this;
  }

  /**
   * Get includeFlowMetadata
   *
   * @return includeFlowMetadata
   */
  @ApiModelProperty(value = "")
  public Boolean getIncludeFlowMetadata() {
    return includeFlowMetadata;
  }

  public void setIncludeFlowMetadata(Boolean includeFlowMetadata) {
    this.includeFlowMetadata = includeFlowMetadata;
  }

  @JsonProperty("localFileName")
  private String localFileName;

  public FlowRequestMsg localFileName(String localFileName) {
    this.localFileName = localFileName;
    return this;
  }

  /**
   * Get localFileName
   *
   * @return localFileName
   */
  @ApiModelProperty(value = "")
  public String getLocalFileName() {
    return localFileName;
  }

  public void setLocalFileName(String localFileName) {
    this.localFileName = localFileName;
  }

  /**
   * Plain text; unlike compMode, nothing here limits it to a fixed set of values.
   */
  @JsonProperty("orderingPolicy")
  private String orderingPolicy;

  public FlowRequestMsg orderingPolicy(String orderingPolicy) {
    this.orderingPolicy = orderingPolicy;
    return this;
  }

  /**
   * Get orderingPolicy
   *
   * @return orderingPolicy
   */
  @ApiModelProperty(value = "")
  public String getOrderingPolicy() {
    return orderingPolicy;
  }

  public void setOrderingPolicy(String orderingPolicy) {
    this.orderingPolicy = orderingPolicy;
  }

  @JsonProperty("prevNodeId")
  private String prevNodeId;

  public FlowRequestMsg prevNodeId(String prevNodeId) {
    this.prevNodeId = prevNodeId;
    return this;
  }

  /**
   * Get prevNodeId
   *
   * @return prevNodeId
   */
  @ApiModelProperty(value = "")
  public String getPrevNodeId() {
    return prevNodeId;
  }

  public void setPrevNodeId(String prevNodeId) {
    this.prevNodeId = prevNodeId;
  }

  @JsonProperty("publishingServerUrls")
  private Map<String, String> publishingServerUrls = null;

  public FlowRequestMsg publishingServerUrls(Map<String, String> publishingServerUrls) {
    this.publishingServerUrls = publishingServerUrls;
    return this;
  }

  /**
   * Same lazy creation as putBinStrategiesItem: a HashMap is made on the first call, and a
   * repeated key replaces the earlier URL.
   */
  public FlowRequestMsg putPublishingServerUrlsItem(
      String key, String publishingServerUrlsItem) {
    if (this.publishingServerUrls == null) {
      this.publishingServerUrls = new HashMap<>();
    }
    this.publishingServerUrls.put(key, publishingServerUrlsItem);
    return this;
  }

  /**
   * Get publishingServerUrls
   *
   * @return publishingServerUrls
   */
  @ApiModelProperty(value = "")
  public Map<String, String> getPublishingServerUrls() {
    return publishingServerUrls;
  }

  public void setPublishingServerUrls(Map<String, String> publishingServerUrls) {
    this.publishingServerUrls = publishingServerUrls;
  }

  @JsonProperty("runToSpecifiers")
  private List<RunToSpecifier> runToSpecifiers = null;

  public FlowRequestMsg runToSpecifiers(List<RunToSpecifier> runToSpecifiers) {
    this.runToSpecifiers = runToSpecifiers;
    return this;
  }

  /**
   * Creates an ArrayList on first use and then appends. Call order is kept, and adding the same
   * specifier twice stores it twice, since List.add does not check membership.
   */
  public FlowRequestMsg addRunToSpecifiersItem(RunToSpecifier runToSpecifiersItem) {
    if (this.runToSpecifiers == null) {
      this.runToSpecifiers = new ArrayList<>();
    }
    this.runToSpecifiers.add(runToSpecifiersItem);
    return this;
  }

  /**
   * Get runToSpecifiers
   *
   * @return runToSpecifiers
   */
  @ApiModelProperty(value = "")
  public List<RunToSpecifier> getRunToSpecifiers() {
    // Returns the live list; adding to or removing from it changes this message directly.
    return runToSpecifiers;
  }

  public void setRunToSpecifiers(List<RunToSpecifier> runToSpecifiers) {
    this.runToSpecifiers = runToSpecifiers;
  }

  /**
   * Two messages are equal only when they share the exact runtime class and all eighteen fields
   * match by Objects.equals. A null field matches only null, so a message holding an empty map is
   * not equal to one whose map is null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlowRequestMsg flowRequestMsg = (FlowRequestMsg) o;
    return Objects.equals(this.allIncremental, flowRequestMsg.allIncremental)
        && Objects.equals(this.binSelector, flowRequestMsg.binSelector)
        && Objects.equals(this.binStrategies, flowRequestMsg.binStrategies)
        && Objects.equals(this.compMode, flowRequestMsg.compMode)
        && Objects.equals(this.defaultBinStrategy, flowRequestMsg.defaultBinStrategy)
        && Objects.equals(this.doc, flowRequestMsg.doc)
        && Objects.equals(this.fieldOrder, flowRequestMsg.fieldOrder)
        && Objects.equals(this.filter, flowRequestMsg.filter)
        && Objects.equals(this.flowRequestSource, flowRequestMsg.flowRequestSource)
        && Objects.equals(this.flowRunId, flowRequestMsg.flowRunId)
        && Objects.equals(this.flowUserId, flowRequestMsg.flowUserId)
        && Objects.equals(this.includeExecutionPlans, flowRequestMsg.includeExecutionPlans)
        && Objects.equals(this.includeFlowMetadata, flowRequestMsg.includeFlowMetadata)
        && Objects.equals(this.localFileName, flowRequestMsg.localFileName)
        && Objects.equals(this.orderingPolicy, flowRequestMsg.orderingPolicy)
        && Objects.equals(this.prevNodeId, flowRequestMsg.prevNodeId)
        && Objects.equals(this.publishingServerUrls, flowRequestMsg.publishingServerUrls)
        && Objects.equals(this.runToSpecifiers, flowRequestMsg.runToSpecifiers);
  }

  /**
   * Hashes the same eighteen fields that equals compares, so equal messages get the same hash; a
   * field added to one method must be added to the other.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        allIncremental,
        binSelector,
        binStrategies,
        compMode,
        defaultBinStrategy,
        doc,
        fieldOrder,
        filter,
        flowRequestSource,
        flowRunId,
        flowUserId,
        includeExecutionPlans,
        includeFlowMetadata,
        localFileName,
        orderingPolicy,
        prevNodeId,
        publishingServerUrls,
        runToSpecifiers);
  }

  /**
   * Builds a multi-line dump with one line per field, in declaration order, each indented four
   * spaces. Nested values go through toIndentedString so that their own lines stay indented under
   * this block.
   */
  @Override
  public String toString() {

    StringBuilder sb = new StringBuilder();
    sb.append("class FlowRequestMsg {\n");

    sb.append("    allIncremental: ").append(toIndentedString(allIncremental)).append("\n");
    sb.append("    binSelector: ").append(toIndentedString(binSelector)).append("\n");
    sb.append("    binStrategies: ").append(toIndentedString(binStrategies)).append("\n");
    sb.append("    compMode: ").append(toIndentedString(compMode)).append("\n");
    sb.append("    defaultBinStrategy: ").append(toIndentedString(defaultBinStrategy)).append("\n");
    sb.append("    doc: ").append(toIndentedString(doc)).append("\n");
    sb.append("    fieldOrder: ").append(toIndentedString(fieldOrder)).append("\n");
    sb.append("    filter: ").append(toIndentedString(filter)).append("\n");
    sb.append("    flowRequestSource: ").append(toIndentedString(flowRequestSource)).append("\n");
    sb.append("    flowRunId: ").append(toIndentedString(flowRunId)).append("\n");
    sb.append("    flowUserId: ").append(toIndentedString(flowUserId)).append("\n");
    sb.append("    includeExecutionPlans: ").append(toIndentedString(includeExecutionPlans)).append("\n");
    sb.append("    includeFlowMetadata: ").append(toIndentedString(includeFlowMetadata)).append("\n");
    sb.append("    localFileName: ").append(toIndentedString(localFileName)).append("\n");
    sb.append("    orderingPolicy: ").append(toIndentedString(orderingPolicy)).append("\n");
    sb.append("    prevNodeId: ").append(toIndentedString(prevNodeId)).append("\n");
    sb.append("    publishingServerUrls: ").append(toIndentedString(publishingServerUrls)).append("\n");
    sb.append("    runToSpecifiers: ").append(toIndentedString(runToSpecifiers)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of failing on toString.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every newline, so a nested "class X {\n    a: 1\n}" becomes "class X
    // {\n        a: 1\n    }" under its label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Gets or Sets compMode
   */
  public enum CompModeEnum {
    /**
     * Each of the seven constants pairs a Java name with the exact string used in JSON.
     */
    DEBUG("Debug"),

    LIVE("Live"),

    BATCH("Batch"),

    INCREMENTAL("Incremental"),

    OLDDEBUG("OldDebug"),

    HYBRID("Hybrid"),

    DESTINATION("Destination");

    private String value;

    CompModeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static CompModeEnum fromValue(String text) {
      for (CompModeEnum b : CompModeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  /**
   * Gets or Sets flowRequestSource
   */
  public enum FlowRequestSourceEnum {
    /**
     * Two constants, converted the same way as CompModeEnum: getValue writes "FlowOrchestration"
     * or "FlowOperationApi", and fromValue accepts only those exact strings.
     */
    FLOWORCHESTRATION("FlowOrchestration"),

    FLOWOPERATIONAPI("FlowOperationApi");

    private String value;

    FlowRequestSourceEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static FlowRequestSourceEnum fromValue(String text) {
      for (FlowRequestSourceEnum b : FlowRequestSourceEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }
}

/*
 * Holds four request inputs: a string-to-string attribute map, a file path string, a Node and a
 * ParameterScope. Jackson reads and writes each one under the JSON name given in its
 * @JsonProperty. Every field starts null, so an unset property stays null rather than empty.
 * Callers can fill the object through chaining methods that return this or through plain setters;
 * both write the same field, so the last call wins. equals, hashCode and toString all cover the
 * same four fields, so equal objects always get equal hash codes.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.doc.fileformat.Node;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class NodeRequestParams {
    @JsonProperty("connectionAttrs")
    private Map<String, String> connectionAttrs = null;

    @JsonProperty("localFlowFilePath")
    private String localFlowFilePath = null;

    @JsonProperty("node")
    private Node node = null;

    @JsonProperty("parameterScope")
    private ParameterScope parameterScope = null;

    /**
     * Stores the caller's map reference as it is, replacing any earlier map, including one built
     * by putConnectionAttrsItem.
     */
    public NodeRequestParams connectionAttrs(Map<String, String> connectionAttrs) {
        this.connectionAttrs = connectionAttrs;
        return this;
    }

    /**
     * Creates a HashMap on first use, so entries can be added one at a time without calling a
     * setter first. A repeated key overwrites the earlier value. If a map was passed in earlier,
     * the entry goes into that caller's map.
     */
    public NodeRequestParams putConnectionAttrsItem(String key, String connectionAttrsItem) {
        if (this.connectionAttrs == null) {
            this.connectionAttrs = new HashMap<String, String>();
        }
        this.connectionAttrs.put(key, connectionAttrsItem);
        return this;
    }

    /**
     * Get connectionAttrs
     * 
     * @return connectionAttrs
     *
     */
    @ApiModelProperty("")
    public Map<String, String> getConnectionAttrs() {
        // Returns the stored map itself, so changes made through the result change this object; it
        // is null until a map is set or an item is put.
        return connectionAttrs;
    }

    public void setConnectionAttrs(Map<String, String> connectionAttrs) {
        this.connectionAttrs = connectionAttrs;
    }

    public NodeRequestParams localFlowFilePath(String localFlowFilePath) {
        this.localFlowFilePath = localFlowFilePath;
        return this;
    }

    /**
     * Get localFlowFilePath
     * 
     * @return localFlowFilePath
     *
     */
    @ApiModelProperty("")
    public String getLocalFlowFilePath() {
        return localFlowFilePath;
    }

    public void setLocalFlowFilePath(String localFlowFilePath) {
        this.localFlowFilePath = localFlowFilePath;
    }

    public NodeRequestParams node(Node node) {
        this.node = node;
        return this;
    }

    /**
     * Get node
     * 
     * @return node
     *
     */
    @ApiModelProperty("")
    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public NodeRequestParams parameterScope(ParameterScope parameterScope) {
        this.parameterScope = parameterScope;
        return this;
    }

    /**
     * Get parameterScope
     * 
     * @return parameterScope
     *
     */
    @ApiModelProperty("")
    public ParameterScope getParameterScope() {
        return parameterScope;
    }

    public void setParameterScope(ParameterScope parameterScope) {
        this.parameterScope = parameterScope;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes rather than using instanceof means an instance of a subclass
        // never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NodeRequestParams nodeRequestParams = (NodeRequestParams) o;
        return Objects.equals(this.connectionAttrs, nodeRequestParams.connectionAttrs)
                && Objects.equals(this.localFlowFilePath, nodeRequestParams.localFlowFilePath)
                && Objects.equals(this.node, nodeRequestParams.node)
                && Objects.equals(this.parameterScope, nodeRequestParams.parameterScope);
    }

    @Override
    public int hashCode() {
        return Objects.hash(connectionAttrs, localFlowFilePath, node, parameterScope);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class NodeRequestParams {\n");

        sb.append("    connectionAttrs: ").append(toIndentedString(connectionAttrs)).append("\n");
        sb.append("    localFlowFilePath: ").append(toIndentedString(localFlowFilePath)).append("\n");
        sb.append("    node: ").append(toIndentedString(node)).append("\n");
        sb.append("    parameterScope: ").append(toIndentedString(parameterScope)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so a multi-line nested value lines up
        // under its label; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}

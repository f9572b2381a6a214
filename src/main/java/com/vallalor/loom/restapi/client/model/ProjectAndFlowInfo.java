/*
 * Pairs a list of DestinationProject entries with a map from string keys to lists of FlowInfo,
 * both exchanged with Jackson under the JSON names in @JsonProperty. Both start null. Each can be
 * set whole or built up one item at a time, and the add and put methods create an ArrayList or
 * HashMap on first use. equals, hashCode and toString use just these two fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProjectAndFlowInfo {
    @JsonProperty("destinationProjects")
    private List<DestinationProject> destinationProjects = null;

    @JsonProperty("projectFlowsMap")
    private Map<String, List<FlowInfo>> projectFlowsMap = null;

    public ProjectAndFlowInfo destinationProjects(List<DestinationProject> destinationProjects) {
        this.destinationProjects = destinationProjects;
        return this;
    }

    /**
     * Appends items in call order and keeps duplicates; if a list was supplied earlier, the item
     * lands in that caller's list.
     */
    public ProjectAndFlowInfo addDestinationProjectsItem(DestinationProject destinationProjectsItem) {
        if (this.destinationProjects == null) {
            this.destinationProjects = new ArrayList<DestinationProject>();
        }
        this.destinationProjects.add(destinationProjectsItem);
        return this;
    }

    /**
     * Get destinationProjects
     * 
     * @return destinationProjects
     *
     */
    @ApiModelProperty("")
    public List<DestinationProject> getDestinationProjects() {
        return destinationProjects;
    }

    public void setDestinationProjects(List<DestinationProject> destinationProjects) {
        this.destinationProjects = destinationProjects;
    }

    public ProjectAndFlowInfo projectFlowsMap(Map<String, List<FlowInfo>> projectFlowsMap) {
        this.projectFlowsMap = projectFlowsMap;
        return this;
    }

    /**
     * Putting a key that is already present replaces its whole FlowInfo list; nothing is merged.
     */
    public ProjectAndFlowInfo putProjectFlowsMapItem(String key, List<FlowInfo> projectFlowsMapItem) {
        if (this.projectFlowsMap == null) {
            this.projectFlowsMap = new HashMap<String, List<FlowInfo>>();
        }
        this.projectFlowsMap.put(key, projectFlowsMapItem);
        return this;
    }

    /**
     * Get projectFlowsMap
     * 
     * @return projectFlowsMap
     *
     */
    @ApiModelProperty("")
    public Map<String, List<FlowInfo>> getProjectFlowsMap() {
        // Returns the map without copying it, so edits made through the result change this object.
        return projectFlowsMap;
    }

    public void setProjectFlowsMap(Map<String, List<FlowInfo>> projectFlowsMap) {
        this.projectFlowsMap = projectFlowsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProjectAndFlowInfo projectAndFlowInfo = (ProjectAndFlowInfo) o;
        // Two objects are equal only if both fields match. A null field equals only another null,
        // not an empty list or map.
        return Objects.equals(this.destinationProjects, projectAndFlowInfo.destinationProjects)
                && Objects.equals(this.projectFlowsMap, projectAndFlowInfo.projectFlowsMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(destinationProjects, projectFlowsMap);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class ProjectAndFlowInfo {\n");

        sb.append("    destinationProjects: ").append(toIndentedString(destinationProjects)).append("\n");
        // When the map is the HashMap built by putProjectFlowsMapItem, the order of keys in this
        // output is not fixed.
        sb.append("    projectFlowsMap: ").append(toIndentedString(projectFlowsMap)).append("\n");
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
        return o.toString().replace("\n", "\n    ");
    }
}

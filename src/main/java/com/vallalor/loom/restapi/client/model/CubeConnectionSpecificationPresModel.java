/*
 * Groups a titled set of cube connection options for JSON exchange: a title, an ordered list of
 * CubeConnectionSpecificationOptionPresModel entries, a selected index and a radio-button flag.
 * Options can be set as a whole list or added one at a time, which creates the list on first use.
 * Equality, hashing and the text form all reach into the nested options, so two specifications
 * match only when each option matches field by field in the same order.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CubeConnectionSpecificationPresModel {

    @JsonProperty("connectionSpecificationTitle")
    private String connectionSpecificationTitle;

    @JsonProperty("cubeConnectionSpecificationOptions")
    private List<CubeConnectionSpecificationOptionPresModel> cubeConnectionSpecificationOptions = null;

    @JsonProperty("selectedOptionIndex")
    private Integer selectedOptionIndex;

    @JsonProperty("usesRadioButton")
    private Boolean usesRadioButton;

    public CubeConnectionSpecificationPresModel connectionSpecificationTitle(String connectionSpecificationTitle) {
        this.connectionSpecificationTitle = connectionSpecificationTitle;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getConnectionSpecificationTitle() {
        return connectionSpecificationTitle;
    }

    public void setConnectionSpecificationTitle(String connectionSpecificationTitle) {
        this.connectionSpecificationTitle = connectionSpecificationTitle;
    }

    /**
     * Stores the caller's list reference, so later edits to that list change this model.
     */
    public CubeConnectionSpecificationPresModel cubeConnectionSpecificationOptions(List<CubeConnectionSpecificationOptionPresModel> cubeConnectionSpecificationOptions) {
        this.cubeConnectionSpecificationOptions = cubeConnectionSpecificationOptions;
        return this;
    }

    public CubeConnectionSpecificationPresModel addCubeConnectionSpecificationOptionsItem(CubeConnectionSpecificationOptionPresModel cubeConnectionSpecificationOptionsItem) {
        // Lazily creates the list so a fresh model can take options one at a time; an option added
        // after a list was supplied goes into that same list.
        if (this.cubeConnectionSpecificationOptions == null) {
            this.cubeConnectionSpecificationOptions = new ArrayList<CubeConnectionSpecificationOptionPresModel>();
        }
        this.cubeConnectionSpecificationOptions.add(cubeConnectionSpecificationOptionsItem);
        return this;
    }

    @ApiModelProperty(value = "")

    public List<CubeConnectionSpecificationOptionPresModel> getCubeConnectionSpecificationOptions() {
        // Returns the live list, not a copy, so edits through it change this model's equality and
        // hash.
        return cubeConnectionSpecificationOptions;
    }

    public void setCubeConnectionSpecificationOptions(List<CubeConnectionSpecificationOptionPresModel> cubeConnectionSpecificationOptions) {
        this.cubeConnectionSpecificationOptions = cubeConnectionSpecificationOptions;
    }

    public CubeConnectionSpecificationPresModel selectedOptionIndex(Integer selectedOptionIndex) {
        this.selectedOptionIndex = selectedOptionIndex;
        return this;
    }

    @ApiModelProperty(value = "")

    public Integer getSelectedOptionIndex() {
        return selectedOptionIndex;
    }

    public void setSelectedOptionIndex(Integer selectedOptionIndex) {
        this.selectedOptionIndex = selectedOptionIndex;
    }

    public CubeConnectionSpecificationPresModel usesRadioButton(Boolean usesRadioButton) {
        this.usesRadioButton = usesRadioButton;
        return this;
    }

    @ApiModelProperty(value = "")

    public Boolean getUsesRadioButton() {
        return usesRadioButton;
    }

    public void setUsesRadioButton(Boolean usesRadioButton) {
        this.usesRadioButton = usesRadioButton;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CubeConnectionSpecificationPresModel cubeConnectionSpecificationPresModel = (CubeConnectionSpecificationPresModel) o;
        return Objects.equals(this.connectionSpecificationTitle, cubeConnectionSpecificationPresModel.connectionSpecificationTitle) &&
                Objects.equals(this.cubeConnectionSpecificationOptions, cubeConnectionSpecificationPresModel.cubeConnectionSpecificationOptions) &&
                Objects.equals(this.selectedOptionIndex, cubeConnectionSpecificationPresModel.selectedOptionIndex) &&
                Objects.equals(this.usesRadioButton, cubeConnectionSpecificationPresModel.usesRadioButton);
    }

    @Override
    public int hashCode() {
        // The list's hash combines each option's hash, so changing a nested option after storing
        // this model in a hash-based collection changes its hash.
        return Objects.hash(connectionSpecificationTitle, cubeConnectionSpecificationOptions, selectedOptionIndex, usesRadioButton);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CubeConnectionSpecificationPresModel {\n");

        sb.append("    connectionSpecificationTitle: ").append(toIndentedString(connectionSpecificationTitle)).append("\n");
        // Each option prints over several lines; toIndentedString adds four spaces after every
        // newline so those nested lines sit indented under this label.
        sb.append("    cubeConnectionSpecificationOptions: ").append(toIndentedString(cubeConnectionSpecificationOptions)).append("\n");
        sb.append("    selectedOptionIndex: ").append(toIndentedString(selectedOptionIndex)).append("\n");
        sb.append("    usesRadioButton: ").append(toIndentedString(usesRadioButton)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Null prints as null; otherwise a value whose text is "x\ny" becomes "x\n    y".
        return o.toString().replace("\n", "\n    ");
    }

}

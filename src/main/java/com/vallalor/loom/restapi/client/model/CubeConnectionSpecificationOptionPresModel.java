/*
 * Describes one option of a cube connection specification for JSON exchange: its kind, the current
 * and prompt text, an id, a list of choices with a selected index, and a browse-button flag. The
 * nested enum limits the kind to four wire strings and converts both ways through Jackson's
 * JsonValue and JsonCreator hooks. Fields are filled by fluent methods that return this, by
 * setters, or by Jackson, and the choice list can be built one item at a time, which creates it on
 * first use. Equality, hashing and toString cover all seven fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CubeConnectionSpecificationOptionPresModel {

    @JsonProperty("connectionSpecificationType")
    private ConnectionSpecificationTypeEnum connectionSpecificationType;

    /**
     * Gets or Sets connectionSpecificationType
     */
    public enum ConnectionSpecificationTypeEnum {
        /**
         * Each constant carries the exact string used in JSON; Jackson writes it through getValue
         * and reads it through fromValue, so renaming a constant leaves the wire format unchanged
         * but editing its string does not.
         */
        COMBO_BOX("combo-box"),

        LINE_EDIT("line-edit"),

        LINE_EDIT_BROWSE("line-edit-browse"),

        INVALID("invalid");

        /**
         * Set once by the constructor; every constant here supplies a non-null string.
         */
        private String value;

        ConnectionSpecificationTypeEnum(String value) {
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

        /**
         * Scans the four constants and compares their strings exactly and case-sensitively:
         * "line-edit" gives LINE_EDIT, while "Line-Edit", an unknown string or null throws
         * IllegalArgumentException.
         */
        @JsonCreator
        public static ConnectionSpecificationTypeEnum fromValue(String text) {
            for (ConnectionSpecificationTypeEnum b : ConnectionSpecificationTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + text + "'");
        }
    }

    @JsonProperty("currentText")
    private String currentText;

    @JsonProperty("optionId")
    private String optionId;

    /**
     * Starts null rather than empty, so a model with no choices reports null until a list is set
     * or an item is added.
     */
    @JsonProperty("possibleChoices")
    private List<String> possibleChoices = null;

    @JsonProperty("promptText")
    private String promptText;

    /**
     * Boxed, so null means unset; the class does not check this value against the size of
     * possibleChoices.
     */
    @JsonProperty("selectedOptionIndex")
    private Integer selectedOptionIndex;

    @JsonProperty("showBrowseButton")
    private Boolean showBrowseButton;

    public CubeConnectionSpecificationOptionPresModel connectionSpecificationType(ConnectionSpecificationTypeEnum connectionSpecificationType) {
        this.connectionSpecificationType = connectionSpecificationType;
        return this;
    }

    @ApiModelProperty(value = "")

    public ConnectionSpecificationTypeEnum getConnectionSpecificationType() {
        return connectionSpecificationType;
    }

    public void setConnectionSpecificationType(ConnectionSpecificationTypeEnum connectionSpecificationType) {
        this.connectionSpecificationType = connectionSpecificationType;
    }

    public CubeConnectionSpecificationOptionPresModel currentText(String currentText) {
        this.currentText = currentText;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getCurrentText() {
        return currentText;
    }

    public void setCurrentText(String currentText) {
        this.currentText = currentText;
    }

    public CubeConnectionSpecificationOptionPresModel optionId(String optionId) {
        this.optionId = optionId;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this model.
     */
    public CubeConnectionSpecificationOptionPresModel possibleChoices(List<String> possibleChoices) {
        this.possibleChoices = possibleChoices;
        return this;
    }

    public CubeConnectionSpecificationOptionPresModel addPossibleChoicesItem(String possibleChoicesItem) {
        // Creates the list on first use, so items can be added to a fresh model; once a list has
        // been supplied, items are appended to that same list.
        if (this.possibleChoices == null) {
            this.possibleChoices = new ArrayList<String>();
        }
        this.possibleChoices.add(possibleChoicesItem);
        return this;
    }

    @ApiModelProperty(value = "")

    public List<String> getPossibleChoices() {
        // Returns the stored list itself, so changes made through it alter this model and its
        // equality and hash.
        return possibleChoices;
    }

    public void setPossibleChoices(List<String> possibleChoices) {
        this.possibleChoices = possibleChoices;
    }

    public CubeConnectionSpecificationOptionPresModel promptText(String promptText) {
        this.promptText = promptText;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPromptText() {
        return promptText;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public CubeConnectionSpecificationOptionPresModel selectedOptionIndex(Integer selectedOptionIndex) {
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

    public CubeConnectionSpecificationOptionPresModel showBrowseButton(Boolean showBrowseButton) {
        this.showBrowseButton = showBrowseButton;
        return this;
    }

    @ApiModelProperty(value = "")

    public Boolean getShowBrowseButton() {
        return showBrowseButton;
    }

    public void setShowBrowseButton(Boolean showBrowseButton) {
        this.showBrowseButton = showBrowseButton;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Matching on the exact runtime class keeps a subclass instance from ever equaling a plain
        // one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CubeConnectionSpecificationOptionPresModel cubeConnectionSpecificationOptionPresModel = (CubeConnectionSpecificationOptionPresModel) o;
        return Objects.equals(this.connectionSpecificationType, cubeConnectionSpecificationOptionPresModel.connectionSpecificationType) &&
                Objects.equals(this.currentText, cubeConnectionSpecificationOptionPresModel.currentText) &&
                Objects.equals(this.optionId, cubeConnectionSpecificationOptionPresModel.optionId) &&
                Objects.equals(this.possibleChoices, cubeConnectionSpecificationOptionPresModel.possibleChoices) &&
                Objects.equals(this.promptText, cubeConnectionSpecificationOptionPresModel.promptText) &&
                Objects.equals(this.selectedOptionIndex, cubeConnectionSpecificationOptionPresModel.selectedOptionIndex) &&
                Objects.equals(this.showBrowseButton, cubeConnectionSpecificationOptionPresModel.showBrowseButton);
    }

    @Override
    public int hashCode() {
        // Covers the same seven fields as equals, so the hash changes whenever a field or the
        // list's contents change.
        return Objects.hash(connectionSpecificationType, currentText, optionId, possibleChoices, promptText, selectedOptionIndex, showBrowseButton);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CubeConnectionSpecificationOptionPresModel {\n");

        // The enum prints its wire string through its toString, so COMBO_BOX appears as combo-box.
        sb.append("    connectionSpecificationType: ").append(toIndentedString(connectionSpecificationType)).append("\n");
        sb.append("    currentText: ").append(toIndentedString(currentText)).append("\n");
        sb.append("    optionId: ").append(toIndentedString(optionId)).append("\n");
        sb.append("    possibleChoices: ").append(toIndentedString(possibleChoices)).append("\n");
        sb.append("    promptText: ").append(toIndentedString(promptText)).append("\n");
        sb.append("    selectedOptionIndex: ").append(toIndentedString(selectedOptionIndex)).append("\n");
        sb.append("    showBrowseButton: ").append(toIndentedString(showBrowseButton)).append("\n");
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
        // A null field prints as null, and every newline in a nested value gets four spaces after
        // it so its lines stay under the field label.
        return o.toString().replace("\n", "\n    ");
    }

}

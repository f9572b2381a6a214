/*
 * Carries a validation outcome: a list of NodeError entries, a map from string keys to FieldSymbol
 * lists, an implied expression string and a map of implied string attributes. Each is bound to a
 * JSON name for Jackson through @JsonProperty, and all four start null. The list and the two maps
 * can be supplied whole through a chaining method or setter, or built up piece by piece through
 * add and put methods that create an ArrayList or HashMap on first use. equals and hashCode use
 * the same four fields, and toString prints them with nested lines indented.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class NodeValidationResult {
    @JsonProperty("errors")
    private List<NodeError> errors = null;

    @JsonProperty("fieldSymbols")
    private Map<String, List<FieldSymbol>> fieldSymbols = null;

    @JsonProperty("impliedExpression")
    private String impliedExpression = null;

    @JsonProperty("impliedAttributes")
    private Map<String, String> impliedAttributes = null;

    public NodeValidationResult errors(List<NodeError> errors) {
        this.errors = errors;
        return this;
    }

    /**
     * Creating the list lazily lets callers add errors without setting a list first. Items are
     * appended in call order, and duplicates and null items are kept, since ArrayList accepts
     * both.
     */
    public NodeValidationResult addErrorsItem(NodeError errorsItem) {
        if (this.errors == null) {
            this.errors = new ArrayList<NodeError>();
        }
        this.errors.add(errorsItem);
        return this;
    }

    /**
     * Get errors
     * 
     * @return errors
     *
     */
    @ApiModelProperty("")
    public List<NodeError> getErrors() {
        return errors;
    }

    public void setErrors(List<NodeError> errors) {
        this.errors = errors;
    }

    public NodeValidationResult fieldSymbols(Map<String, List<FieldSymbol>> fieldSymbols) {
        this.fieldSymbols = fieldSymbols;
        return this;
    }

    /**
     * Each key maps to a whole list, so putting an existing key replaces its list rather than
     * merging the two. To add a single symbol, the caller must fetch the stored list and change
     * it.
     */
    public NodeValidationResult putFieldSymbolsItem(String key, List<FieldSymbol> fieldSymbolsItem) {
        if (this.fieldSymbols == null) {
            this.fieldSymbols = new HashMap<String, List<FieldSymbol>>();
        }
        this.fieldSymbols.put(key, fieldSymbolsItem);
        return this;
    }

    /**
     * Get fieldSymbols
     * 
     * @return fieldSymbols
     *
     */
    @ApiModelProperty("")
    public Map<String, List<FieldSymbol>> getFieldSymbols() {
        // Returns the live map, so changes made through it show up in the equals, hashCode and
        // toString of this object.
        return fieldSymbols;
    }

    public void setFieldSymbols(Map<String, List<FieldSymbol>> fieldSymbols) {
        this.fieldSymbols = fieldSymbols;
    }

    public NodeValidationResult impliedExpression(String impliedExpression) {
        this.impliedExpression = impliedExpression;
        return this;
    }

    /**
     * Get impliedExpression
     * 
     * @return impliedExpression
     *
     */
    @ApiModelProperty("")
    public String getImpliedExpression() {
        return impliedExpression;
    }

    public void setImpliedExpression(String impliedExpression) {
        this.impliedExpression = impliedExpression;
    }

    public NodeValidationResult impliedAttributes(Map<String, String> impliedAttributes) {
        this.impliedAttributes = impliedAttributes;
        return this;
    }

    /**
     * Uses the same lazy HashMap creation as putFieldSymbolsItem; a repeated key keeps only the
     * last value.
     */
    public NodeValidationResult putImpliedAttributesItem(String key, String impliedAttributesItem) {
        if (this.impliedAttributes == null) {
            this.impliedAttributes = new HashMap<String, String>();
        }
        this.impliedAttributes.put(key, impliedAttributesItem);
        return this;
    }

    /**
     * Get impliedAttributes
     * 
     * @return impliedAttributes
     *
     */
    @ApiModelProperty("")
    public Map<String, String> getImpliedAttributes() {
        return impliedAttributes;
    }

    public void setImpliedAttributes(Map<String, String> impliedAttributes) {
        this.impliedAttributes = impliedAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison keeps equality symmetric, so objects of different runtime
        // classes never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NodeValidationResult nodeValidationResult = (NodeValidationResult) o;
        return Objects.equals(this.errors, nodeValidationResult.errors)
                && Objects.equals(this.fieldSymbols, nodeValidationResult.fieldSymbols)
                && Objects.equals(this.impliedExpression, nodeValidationResult.impliedExpression)
                && Objects.equals(this.impliedAttributes, nodeValidationResult.impliedAttributes);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so an object with every field unset still hashes without
        // error.
        return Objects.hash(errors, fieldSymbols, impliedExpression, impliedAttributes);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class NodeValidationResult {\n");

        sb.append("    errors: ").append(toIndentedString(errors)).append("\n");
        sb.append("    fieldSymbols: ").append(toIndentedString(fieldSymbols)).append("\n");
        sb.append("    impliedExpression: ").append(toIndentedString(impliedExpression)).append("\n");
        sb.append("    impliedAttributes: ").append(toIndentedString(impliedAttributes)).append("\n");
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
        // The replacement is literal, not a regex, so "\r\n" line endings keep their "\r" before
        // the added spaces; for example "a\r\nb" becomes "a\r\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}

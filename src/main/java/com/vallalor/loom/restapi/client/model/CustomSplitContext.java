/*
 * Holds five values sent as a field split request: field name, sample size, delimiter, a mode from
 * the nested enum and a number of splits, each read and written by Jackson under its own name. The
 * mode enum maps three constants to lowercase wire strings and reads them back through fromValue.
 * The class applies no rule between its values; it only stores them, set fluently or by setters,
 * and compares, hashes and prints all five.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class CustomSplitContext {

    @JsonProperty("fieldName")
    private String fieldName;

    /**
     * Boxed Integer, so null means unset rather than zero.
     */
    @JsonProperty("sampleSize")
    private Integer sampleSize;

    @JsonProperty("splitDelimiter")
    private String splitDelimiter;

    @JsonProperty("splitMode")
    private SplitModeEnum splitMode;

    /**
     * Gets or Sets splitMode
     */
    public enum SplitModeEnum {
        /**
         * Each constant carries its exact JSON string; renaming a constant leaves the wire format
         * unchanged, editing its string changes it.
         */
        ALL("all"),

        FIRST("first"),

        LAST("last");

        private String value;

        SplitModeEnum(String value) {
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
         * Compares the text exactly against all three strings: "first" gives FIRST, while "First",
         * an unknown word or null throws IllegalArgumentException.
         */
        @JsonCreator
        public static SplitModeEnum fromValue(String text) {
            for (SplitModeEnum b : SplitModeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + text + "'");
        }
    }

    /**
     * Boxed like sampleSize, so null means unset; nothing here ties this count to the mode.
     */
    @JsonProperty("numSplits")
    private Integer numSplits;

    public CustomSplitContext fieldName(String fieldName) {
        this.fieldName = fieldName;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public CustomSplitContext sampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    @ApiModelProperty(value = "")

    public Integer getSampleSize() {
        return sampleSize;
    }

    public void setSampleSize(Integer sampleSize) {
        this.sampleSize = sampleSize;
    }

    public CustomSplitContext splitDelimiter(String splitDelimiter) {
        this.splitDelimiter = splitDelimiter;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getSplitDelimiter() {
        return splitDelimiter;
    }

    public void setSplitDelimiter(String splitDelimiter) {
        this.splitDelimiter = splitDelimiter;
    }

    public CustomSplitContext splitMode(SplitModeEnum splitMode) {
        this.splitMode = splitMode;
        return this;
    }

    @ApiModelProperty(value = "")

    public SplitModeEnum getSplitMode() {
        return splitMode;
    }

    public void setSplitMode(SplitModeEnum splitMode) {
        this.splitMode = splitMode;
    }

    /**
     * Stores the value and returns this instance, so a full context can be built in one chained
     * expression.
     */
    public CustomSplitContext numSplits(Integer numSplits) {
        this.numSplits = numSplits;
        return this;
    }

    @ApiModelProperty(value = "")

    public Integer getNumSplits() {
        return numSplits;
    }

    public void setNumSplits(Integer numSplits) {
        this.numSplits = numSplits;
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
        CustomSplitContext customSplitContext = (CustomSplitContext) o;
        // Objects.equals treats two nulls as equal, so two contexts that leave the same fields
        // unset still compare equal.
        return Objects.equals(this.fieldName, customSplitContext.fieldName) &&
                Objects.equals(this.sampleSize, customSplitContext.sampleSize) &&
                Objects.equals(this.splitDelimiter, customSplitContext.splitDelimiter) &&
                Objects.equals(this.splitMode, customSplitContext.splitMode) &&
                Objects.equals(this.numSplits, customSplitContext.numSplits);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal contexts always share a hash.
        return Objects.hash(fieldName, sampleSize, splitDelimiter, splitMode, numSplits);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CustomSplitContext {\n");

        sb.append("    fieldName: ").append(toIndentedString(fieldName)).append("\n");
        sb.append("    sampleSize: ").append(toIndentedString(sampleSize)).append("\n");
        sb.append("    splitDelimiter: ").append(toIndentedString(splitDelimiter)).append("\n");
        // The mode prints through its toString, so FIRST appears as first.
        sb.append("    splitMode: ").append(toIndentedString(splitMode)).append("\n");
        sb.append("    numSplits: ").append(toIndentedString(numSplits)).append("\n");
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
        // Null prints as null; every newline in a value gets four spaces after it so extra lines
        // stay under the field label.
        return o.toString().replace("\n", "\n    ");
    }

}

/*
 * Holds five values sent for date parsing on one field: field name, sample size, the type and
 * calculation of a previous type change, and a date flag, each read and written by Jackson under
 * the same name. Values are set fluently or by setters and start null. Equality, hashing and the
 * text form cover all five.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class DateParseContext {

    @JsonProperty("fieldName")
    private String fieldName;

    /**
     * Boxed Integer, so null means unset rather than zero.
     */
    @JsonProperty("sampleSize")
    private Integer sampleSize;

    @JsonProperty("previousTypeChangeType")
    private String previousTypeChangeType;

    @JsonProperty("previousTypeChangeCalc")
    private String previousTypeChangeCalc;

    /**
     * A Boolean wrapper with three states, true, false and null; the annotation fixes the JSON
     * name as isDate, whatever name the getter has.
     */
    @JsonProperty("isDate")
    private Boolean isDate;

    public DateParseContext fieldName(String fieldName) {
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

    public DateParseContext sampleSize(Integer sampleSize) {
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

    public DateParseContext previousTypeChangeType(String previousTypeChangeType) {
        this.previousTypeChangeType = previousTypeChangeType;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPreviousTypeChangeType() {
        return previousTypeChangeType;
    }

    public void setPreviousTypeChangeType(String previousTypeChangeType) {
        this.previousTypeChangeType = previousTypeChangeType;
    }

    public DateParseContext previousTypeChangeCalc(String previousTypeChangeCalc) {
        this.previousTypeChangeCalc = previousTypeChangeCalc;
        return this;
    }

    @ApiModelProperty(value = "")

    public String getPreviousTypeChangeCalc() {
        return previousTypeChangeCalc;
    }

    public void setPreviousTypeChangeCalc(String previousTypeChangeCalc) {
        this.previousTypeChangeCalc = previousTypeChangeCalc;
    }

    /**
     * Despite its name this is not a test: it stores the flag and returns this instance for
     * chaining.
     */
    public DateParseContext isDate(Boolean isDate) {
        this.isDate = isDate;
        return this;
    }

    @ApiModelProperty(value = "")

    public Boolean getIsDate() {
        return isDate;
    }

    public void setIsDate(Boolean isDate) {
        this.isDate = isDate;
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
        DateParseContext dateParseContext = (DateParseContext) o;
        // Objects.equals treats two nulls as equal, so an unset isDate matches only another unset
        // isDate, not false.
        return Objects.equals(this.fieldName, dateParseContext.fieldName) &&
                Objects.equals(this.sampleSize, dateParseContext.sampleSize) &&
                Objects.equals(this.previousTypeChangeType, dateParseContext.previousTypeChangeType) &&
                Objects.equals(this.previousTypeChangeCalc, dateParseContext.previousTypeChangeCalc) &&
                Objects.equals(this.isDate, dateParseContext.isDate);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal contexts always share a hash.
        return Objects.hash(fieldName, sampleSize, previousTypeChangeType, previousTypeChangeCalc, isDate);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class DateParseContext {\n");

        sb.append("    fieldName: ").append(toIndentedString(fieldName)).append("\n");
        sb.append("    sampleSize: ").append(toIndentedString(sampleSize)).append("\n");
        sb.append("    previousTypeChangeType: ").append(toIndentedString(previousTypeChangeType)).append("\n");
        sb.append("    previousTypeChangeCalc: ").append(toIndentedString(previousTypeChangeCalc)).append("\n");
        // A null flag prints as null, which tells an unset flag apart from false.
        sb.append("    isDate: ").append(toIndentedString(isDate)).append("\n");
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
        // Every newline in a value gets four spaces after it, so "a\nb" prints as "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

}

/*
 * Describes one output field through sixteen JSON properties mapped by @JsonProperty. They include
 * its name and original name, datatype and collation, node and physical node identifiers, position
 * numbers, lineage entries and two SemanticRole values. Flags and positions use boxed Boolean and
 * Integer, so null can mean a value was never given, separate from false or zero. The nested
 * FieldClassificationEnum converts between its constants and fixed strings in both directions for
 * Jackson. Each property has a chaining method and a setter that write the same field, and equals,
 * hashCode and toString each cover all sixteen fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.doc.fileformat.v2019_3_1.SemanticRole;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OutputField {
    @JsonProperty("collation")
    private String collation = null;

    /**
     * Uses a boxed Boolean, so a JSON null or a missing property leaves this null, a third state
     * separate from true and false.
     */
    @JsonProperty("containsNulls")
    private Boolean containsNulls = null;

    @JsonProperty("datatype")
    private String datatype = null;

    @JsonProperty("errorField")
    private Boolean errorField = null;

    /**
     * Each constant carries the exact string used in JSON, and Jackson writes and reads that
     * string, not the constant name. Renaming a constant therefore leaves the JSON unchanged,
     * while changing a string changes it.
     */
    public enum FieldClassificationEnum {
        USER("user"),

        HIGHWATERMARK("highwatermark"),

        INTERNALOPERATION("internalOperation"),

        PREVIOUSFIELD("previousField"),

        BEFOREREMAPFIELD("beforeRemapField"),

        JOINCONDITIONANALYSISFIELD("joinConditionAnalysisField"),

        ROWNUMBER("rowNumber");

        /**
         * Set once by the constructor and never reassigned in this code; both fromValue and
         * getValue depend on it.
         */
        private String value;

        FieldClassificationEnum(String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // String.valueOf guards against a null value by printing "null" instead of throwing;
            // every constant here has a non-null value.
            return String.valueOf(value);
        }

        @JsonCreator
        public static FieldClassificationEnum fromValue(String text) {
            for (FieldClassificationEnum b : FieldClassificationEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + text + "'");
        }
    }

    /**
     * Holds the enum rather than a raw string, so an unrecognised classification in incoming JSON
     * fails while it is read instead of being stored.
     */
    @JsonProperty("fieldClassification")
    private FieldClassificationEnum fieldClassification = null;

    @JsonProperty("fieldId")
    private String fieldId = null;

    @JsonProperty("inputNamespace")
    private String inputNamespace = null;

    @JsonProperty("name")
    private String name = null;

    @JsonProperty("nodeId")
    private String nodeId = null;

    @JsonProperty("originalName")
    private String originalName = null;

    @JsonProperty("physicalNodeId")
    private String physicalNodeId = null;

    /**
     * physicalOrdinal and resultColumnIndex are boxed Integers, so null means unset and is
     * distinct from 0.
     */
    @JsonProperty("physicalOrdinal")
    private Integer physicalOrdinal = null;

    /**
     * Holds the lineage entries for this field; it stays null until it is set or until
     * addPreviousFieldsItem creates a list.
     */
    @JsonProperty("previousFields")
    private List<FieldLineage> previousFields = null;

    @JsonProperty("resultColumnIndex")
    private Integer resultColumnIndex = null;

    /**
     * semanticRole and validSemanticRole share the SemanticRole type but are independent fields,
     * so setting one never changes the other.
     */
    @JsonProperty("semanticRole")
    private SemanticRole semanticRole = null;

    @JsonProperty("validSemanticRole")
    private SemanticRole validSemanticRole = null;

    public OutputField collation(String collation) {
        this.collation = collation;
        return this;
    }

    /**
     * Get collation
     * 
     * @return collation
     *
     */
    @ApiModelProperty("")
    public String getCollation() {
        return collation;
    }

    public void setCollation(String collation) {
        this.collation = collation;
    }

    public OutputField containsNulls(Boolean containsNulls) {
        this.containsNulls = containsNulls;
        return this;
    }

    /**
     * Get containsNulls
     * 
     * @return containsNulls
     *
     */
    @ApiModelProperty("")
    public Boolean getContainsNulls() {
        return containsNulls;
    }

    public void setContainsNulls(Boolean containsNulls) {
        this.containsNulls = containsNulls;
    }

    public OutputField datatype(String datatype) {
        this.datatype = datatype;
        return this;
    }

    /**
     * Get datatype
     * 
     * @return datatype
     *
     */
    @ApiModelProperty("")
    public String getDatatype() {
        return datatype;
    }

    public void setDatatype(String datatype) {
        this.datatype = datatype;
    }

    public OutputField errorField(Boolean errorField) {
        this.errorField = errorField;
        return this;
    }

    /**
     * Get errorField
     * 
     * @return errorField
     *
     */
    @ApiModelProperty("")
    public Boolean getErrorField() {
        return errorField;
    }

    public void setErrorField(Boolean errorField) {
        this.errorField = errorField;
    }

    public OutputField fieldClassification(FieldClassificationEnum fieldClassification) {
        this.fieldClassification = fieldClassification;
        return this;
    }

    /**
     * Get fieldClassification
     * 
     * @return fieldClassification
     *
     */
    @ApiModelProperty("")
    public FieldClassificationEnum getFieldClassification() {
        return fieldClassification;
    }

    public void setFieldClassification(FieldClassificationEnum fieldClassification) {
        this.fieldClassification = fieldClassification;
    }

    public OutputField fieldId(String fieldId) {
        this.fieldId = fieldId;
        return this;
    }

    /**
     * Get fieldId
     * 
     * @return fieldId
     *
     */
    @ApiModelProperty("")
    public String getFieldId() {
        return fieldId;
    }

    public void setFieldId(String fieldId) {
        this.fieldId = fieldId;
    }

    public OutputField inputNamespace(String inputNamespace) {
        this.inputNamespace = inputNamespace;
        return this;
    }

    /**
     * Get inputNamespace
     * 
     * @return inputNamespace
     *
     */
    @ApiModelProperty("")
    public String getInputNamespace() {
        return inputNamespace;
    }

    public void setInputNamespace(String inputNamespace) {
        this.inputNamespace = inputNamespace;
    }

    public OutputField name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Get name
     * 
     * @return name
     *
     */
    @ApiModelProperty("")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OutputField nodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }

    /**
     * Get nodeId
     * 
     * @return nodeId
     *
     */
    @ApiModelProperty("")
    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public OutputField originalName(String originalName) {
        this.originalName = originalName;
        return this;
    }

    /**
     * Get originalName
     * 
     * @return originalName
     *
     */
    @ApiModelProperty("")
    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public OutputField physicalNodeId(String physicalNodeId) {
        this.physicalNodeId = physicalNodeId;
        return this;
    }

    /**
     * Get physicalNodeId
     * 
     * @return physicalNodeId
     *
     */
    @ApiModelProperty("")
    public String getPhysicalNodeId() {
        return physicalNodeId;
    }

    public void setPhysicalNodeId(String physicalNodeId) {
        this.physicalNodeId = physicalNodeId;
    }

    public OutputField physicalOrdinal(Integer physicalOrdinal) {
        this.physicalOrdinal = physicalOrdinal;
        return this;
    }

    /**
     * Get physicalOrdinal
     * 
     * @return physicalOrdinal
     *
     */
    @ApiModelProperty("")
    public Integer getPhysicalOrdinal() {
        return physicalOrdinal;
    }

    public void setPhysicalOrdinal(Integer physicalOrdinal) {
        this.physicalOrdinal = physicalOrdinal;
    }

    public OutputField previousFields(List<FieldLineage> previousFields) {
        this.previousFields = previousFields;
        return this;
    }

    /**
     * Creates an ArrayList on first use, then appends items in call order. If a list was passed in
     * earlier through previousFields or setPreviousFields, the item goes straight into it, so the
     * caller's list changes too.
     */
    public OutputField addPreviousFieldsItem(FieldLineage previousFieldsItem) {
        if (this.previousFields == null) {
            this.previousFields = new ArrayList<FieldLineage>();
        }
        this.previousFields.add(previousFieldsItem);
        return this;
    }

    /**
     * Get previousFields
     * 
     * @return previousFields
     *
     */
    @ApiModelProperty("")
    public List<FieldLineage> getPreviousFields() {
        // Returns the stored list reference, not a copy, so callers can change the contents of
        // this object through it.
        return previousFields;
    }

    public void setPreviousFields(List<FieldLineage> previousFields) {
        this.previousFields = previousFields;
    }

    public OutputField resultColumnIndex(Integer resultColumnIndex) {
        this.resultColumnIndex = resultColumnIndex;
        return this;
    }

    /**
     * Get resultColumnIndex
     * 
     * @return resultColumnIndex
     *
     */
    @ApiModelProperty("")
    public Integer getResultColumnIndex() {
        return resultColumnIndex;
    }

    public void setResultColumnIndex(Integer resultColumnIndex) {
        this.resultColumnIndex = resultColumnIndex;
    }

    public OutputField semanticRole(SemanticRole semanticRole) {
        this.semanticRole = semanticRole;
        return this;
    }

    /**
     * Get semanticRole
     * 
     * @return semanticRole
     *
     */
    @ApiModelProperty("")
    public SemanticRole getSemanticRole() {
        return semanticRole;
    }

    public void setSemanticRole(SemanticRole semanticRole) {
        this.semanticRole = semanticRole;
    }

    public OutputField validSemanticRole(SemanticRole validSemanticRole) {
        this.validSemanticRole = validSemanticRole;
        return this;
    }

    /**
     * Get validSemanticRole
     * 
     * @return validSemanticRole
     *
     */
    @ApiModelProperty("")
    public SemanticRole getValidSemanticRole() {
        return validSemanticRole;
    }

    public void setValidSemanticRole(SemanticRole validSemanticRole) {
        this.validSemanticRole = validSemanticRole;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class comparison keeps equals symmetric, so a subclass instance never equals
        // an OutputField.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OutputField outputField = (OutputField) o;
        // All sixteen fields must match. Lists compare element by element in order, so the same
        // lineage entries in a different order make two fields unequal.
        return Objects.equals(this.collation, outputField.collation)
                && Objects.equals(this.containsNulls, outputField.containsNulls)
                && Objects.equals(this.datatype, outputField.datatype)
                && Objects.equals(this.errorField, outputField.errorField)
                && Objects.equals(this.fieldClassification, outputField.fieldClassification)
                && Objects.equals(this.fieldId, outputField.fieldId)
                && Objects.equals(this.inputNamespace, outputField.inputNamespace)
                && Objects.equals(this.name, outputField.name)
                && Objects.equals(this.nodeId, outputField.nodeId)
                && Objects.equals(this.originalName, outputField.originalName)
                && Objects.equals(this.physicalNodeId, outputField.physicalNodeId)
                && Objects.equals(this.physicalOrdinal, outputField.physicalOrdinal)
                && Objects.equals(this.previousFields, outputField.previousFields)
                && Objects.equals(this.resultColumnIndex, outputField.resultColumnIndex)
                && Objects.equals(this.semanticRole, outputField.semanticRole)
                && Objects.equals(this.validSemanticRole, outputField.validSemanticRole);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares; hashing a field that equals ignores
        // would let equal objects produce different hash codes.
        return Objects.hash(collation, containsNulls, datatype, errorField, fieldClassification, fieldId,
                inputNamespace, name, nodeId, originalName, physicalNodeId, physicalOrdinal, previousFields,
                resultColumnIndex, semanticRole, validSemanticRole);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class OutputField {\n");

        sb.append("    collation: ").append(toIndentedString(collation)).append("\n");
        sb.append("    containsNulls: ").append(toIndentedString(containsNulls)).append("\n");
        sb.append("    datatype: ").append(toIndentedString(datatype)).append("\n");
        sb.append("    errorField: ").append(toIndentedString(errorField)).append("\n");
        // The enum prints through its toString, so the output shows the JSON string, such as
        // "highwatermark", rather than the constant name.
        sb.append("    fieldClassification: ").append(toIndentedString(fieldClassification)).append("\n");
        sb.append("    fieldId: ").append(toIndentedString(fieldId)).append("\n");
        sb.append("    inputNamespace: ").append(toIndentedString(inputNamespace)).append("\n");
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    nodeId: ").append(toIndentedString(nodeId)).append("\n");
        sb.append("    originalName: ").append(toIndentedString(originalName)).append("\n");
        sb.append("    physicalNodeId: ").append(toIndentedString(physicalNodeId)).append("\n");
        sb.append("    physicalOrdinal: ").append(toIndentedString(physicalOrdinal)).append("\n");
        // toIndentedString re-indents a multi-line list rendering so its later lines sit four
        // spaces in.
        sb.append("    previousFields: ").append(toIndentedString(previousFields)).append("\n");
        sb.append("    resultColumnIndex: ").append(toIndentedString(resultColumnIndex)).append("\n");
        sb.append("    semanticRole: ").append(toIndentedString(semanticRole)).append("\n");
        sb.append("    validSemanticRole: ").append(toIndentedString(validSemanticRole)).append("\n");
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
        // Each newline gains four following spaces, so "x\ny" becomes "x\n    y". The first line
        // is left alone because the label before it already sets its position.
        return o.toString().replace("\n", "\n    ");
    }
}

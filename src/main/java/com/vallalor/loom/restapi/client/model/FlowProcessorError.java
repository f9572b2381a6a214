/*
 * Models one flow-processor error record that is exchanged as JSON, adding connection, node,
 * exception, type and stack-trace fields to its parent class. Jackson maps each private field by
 * its @JsonProperty key, and the nested enum converts the error type to and from its wire string.
 * Fields can be set through plain setters or through fluent methods that return this, so those
 * calls can be chained in any order. equals, hashCode and toString each combine these fields with
 * the parent's own result.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Flow processor error model.
 */
public class FlowProcessorError extends Error {

    /**
     * Jackson reads and writes each annotated field under the quoted key. Renaming the Java field
     * leaves the JSON key unchanged, while editing the quoted string changes the wire format.
     */
    @JsonProperty("errorConnectionId")
    private String errorConnectionId;

    @JsonProperty("errorConnectionName")
    private String errorConnectionName;

    /**
     * Starts null rather than empty, so a new instance differs from one holding an empty list:
     * equals fails between them and toString prints "null" versus "[]".
     */
    @JsonProperty("errorMessageParams")
    private List<String> errorMessageParams = null;

    @JsonProperty("errorNodeId")
    private String errorNodeId;

    @JsonProperty("errorNodeName")
    private String errorNodeName;

    @JsonProperty("exceptionName")
    private String exceptionName;

    /**
     * Flow processor error type
     */
    public enum FlowProcessorErrorTypeEnum {
        /**
         * The constructor argument is the exact string sent and accepted on the wire. The constant
         * name is only the Java handle, and fromValue matches against the argument alone.
         */
        FAILEDTOCONNECTEXTERNALRESOURCEERROR("FailedToConnectExternalResourceError"),
        INVALIDCONNECTIONCREDENTIALS("InvalidConnectionCredentials"),
        MISSINGDRIVERSFORCONNECTION("MissingDriversForConnection"),
        MISSINGCONNECTIONINFORMATION("MissingConnectionInformation"),
        FLOWPROCESSORINTERNALCONNECTIONERROR("FlowProcessorInternalConnectionError"),
        CANNOTCONNECTINPUTDATASOURCE("CannotConnectInputDatasource"),
        INPUTDATASOURCEMISSINGDBNAME("InputDatasourceMissingDBName"),
        INPUTDATASOURCEHASUSERREFERENCE("InputDatasourceHasUserReference"),
        UNAPPROVEDINPUTFILEPATH("UnapprovedInputFilePath"),
        UNAPPROVEDOUTPUTFILEPATH("UnapprovedOutputFilePath"),
        WRITETODATABASEDISABLED("WriteToDatabaseDisabled"),
        CANNOTWRITETODATABASE("CannotWriteToDatabase"),
        MISSINGTABLENAMEFORWRITETODATABASE("MissingTableNameForWriteToDatabase"),
        OUTPUTSLOCATIONCONFLICT("OutputsLocationConflict"),
        OUTPUTLOCATIONCONFLICTWITHINPUT("OutputLocationConflictWithInput"),
        INPUTCONNECTIVITYERROR("InputConnectivityError"),
        OUTPUTCONNECTIVITYERROR("OutputConnectivityError"),
        PUBLISHOUTPUTMISSINGURL("PublishOutputMissingURL"),
        PUBLISHPROJECTNOTFOUND("PublishProjectNotFound"),
        PUBLISHFAILEDPERMISSIONDENIED("PublishFailedPermissionDenied"),
        PUBLISHDATASOURCEFAILED("PublishDatasourceFailed"),
        PUBLISHDATAROLEFAILED("PublishDataRoleFailed"),
        GENERALPUBLISHINGERROR("GeneralPublishingError"),
        CANNOTREADFLOWFILE("CannotReadFlowFile"),
        INCOMPATIBLEFLOWDOCUMENT("IncompatibleFlowDocument"),
        CANNOTRUNFLOWWITHWINDOWSAUTH("CannotRunFlowWithWindowsAuth"),
        INCREMENTALREFRESHOUTPUTMUSTRUNTOGETHER("IncrementalRefreshOutputMustRunTogether"),
        INCREMENTALREFRESHOUTPUTMUSTRUNINSAMEMODE("IncrementalRefreshOutputMustRunInSameMode"),
        GENERALFLOWCOMPILATIONERROR("GeneralFlowCompilationError"),
        CANNOTWRITEOUTPUTFILE("CannotWriteOutputFile"),
        INCREMENTALREFRESHFILTERISNULL("IncrementalRefreshFilterIsNull"),
        INCREMENTALREFRESHFAILED("IncrementalRefreshFailed"),
        PYTHONSCRIPTEXECUTIONERROR("PythonScriptExecutionError"),
        TRANSIENTEXECUTIONERROR("TransientExecutionError"),
        GENERALFLOWEXECUTIONERROR("GeneralFlowExecutionError"),
        LOSTSOSACCESS("LostSOSAccess"),
        CANNOTCOPYFILEFROMSOSTOFLOWPROCESSOR("CannotCopyFileFromSOSToFlowProcessor"),
        LOSTVIZPORTAL("LostVizportal"),
        VIZPORTALAUTHENTICATIONERROR("VizportalAuthenticationError"),
        NONLOOMERROR("NonLoomError"),
        GENERALFLOWPROCESSORERROR("GeneralFlowProcessorError");

        /**
         * Holds the wire string that getValue, toString and fromValue all read.
         */
        private String value;

        FlowProcessorErrorTypeEnum(String value) {
            this.value = value;
        }

        /**
         * Jackson writes a constant as this string, so LOSTSOSACCESS is serialised as
         * "LostSOSAccess" rather than as the constant name.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Jackson calls this to turn a JSON string back into a constant, scanning every value in
         * declaration order.
         */
        @JsonCreator
        public static FlowProcessorErrorTypeEnum fromValue(String text) {
            for (FlowProcessorErrorTypeEnum b : FlowProcessorErrorTypeEnum.values()) {
                // The match is exact and case-sensitive: "LostSOSAccess" returns LOSTSOSACCESS,
                // while "lostsosaccess" matches nothing. A null argument never equals a value, so
                // it also falls through the loop.
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            // Reached for any unknown, differently cased or null string. Deserialising an
            // unrecognised type therefore fails instead of leaving the field null, so a new type
            // string needs a new constant here before it can be read.
            throw new IllegalArgumentException("Unexpected value '" + text + "'");
        }
    }

    /**
     * The typed form of the error type. flowProcessorErrorTypeName is a separate free string, and
     * nothing in this class keeps the two in step.
     */
    @JsonProperty("flowProcessorErrorType")
    private FlowProcessorErrorTypeEnum flowProcessorErrorType;

    @JsonProperty("flowProcessorErrorTypeName")
    private String flowProcessorErrorTypeName;

    /**
     * stackTrace and stackTraceStr are independent strings, and each one is compared, hashed and
     * printed on its own.
     */
    @JsonProperty("stackTrace")
    private String stackTrace;

    @JsonProperty("stackTraceStr")
    private String stackTraceStr;

    /**
     * Sets the error connection id and returns this model
     */
    public FlowProcessorError errorConnectionId(String errorConnectionId) {
        this.errorConnectionId = errorConnectionId;
        return this;
    }

    @ApiModelProperty("")
    public String getErrorConnectionId() {
        return errorConnectionId;
    }

    public void setErrorConnectionId(String errorConnectionId) {
        this.errorConnectionId = errorConnectionId;
    }

    /**
     * Sets the error connection name and returns this model
     */
    public FlowProcessorError errorConnectionName(String errorConnectionName) {
        this.errorConnectionName = errorConnectionName;
        return this;
    }

    @ApiModelProperty("")
    public String getErrorConnectionName() {
        return errorConnectionName;
    }

    public void setErrorConnectionName(String errorConnectionName) {
        this.errorConnectionName = errorConnectionName;
    }

    /**
     * Sets the error message params and returns this model
     */
    public FlowProcessorError errorMessageParams(List<String> errorMessageParams) {
        // Stores the caller's list itself, not a copy, so later changes to that list show up in
        // this model.
        this.errorMessageParams = errorMessageParams;
        return this;
    }

    /**
     * Adds an error message param, creating the list if needed, and returns this model
     */
    public FlowProcessorError addErrorMessageParamsItem(String errorMessageParamsItem) {
        // Creates the list on the first add, so a chain of addErrorMessageParamsItem calls works
        // on a new instance whose list starts null.
        if (this.errorMessageParams == null) {
            this.errorMessageParams = new ArrayList<String>();
        }
        // Appends in call order and keeps duplicates and null items. If a list was supplied
        // through the setter or the fluent method, that same list grows, and an unmodifiable one
        // would throw UnsupportedOperationException here.
        this.errorMessageParams.add(errorMessageParamsItem);
        return this;
    }

    @ApiModelProperty("")
    public List<String> getErrorMessageParams() {
        // Returns the internal list reference, which may be null and which callers can modify
        // directly.
        return errorMessageParams;
    }

    public void setErrorMessageParams(List<String> errorMessageParams) {
        this.errorMessageParams = errorMessageParams;
    }

    /**
     * Sets the error node id and returns this model
     */
    public FlowProcessorError errorNodeId(String errorNodeId) {
        this.errorNodeId = errorNodeId;
        return this;
    }

    @ApiModelProperty("")
    public String getErrorNodeId() {
        return errorNodeId;
    }

    public void setErrorNodeId(String errorNodeId) {
        this.errorNodeId = errorNodeId;
    }

    /**
     * Sets the error node name and returns this model
     */
    public FlowProcessorError errorNodeName(String errorNodeName) {
        this.errorNodeName = errorNodeName;
        return this;
    }

    @ApiModelProperty("")
    public String getErrorNodeName() {
        return errorNodeName;
    }

    public void setErrorNodeName(String errorNodeName) {
        this.errorNodeName = errorNodeName;
    }

    /**
     * Sets the exception name and returns this model
     */
    public FlowProcessorError exceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
        return this;
    }

    @ApiModelProperty("")
    public String getExceptionName() {
        return exceptionName;
    }

    public void setExceptionName(String exceptionName) {
        this.exceptionName = exceptionName;
    }

    /**
     * Sets the flow processor error type and returns this model
     */
    public FlowProcessorError flowProcessorErrorType(FlowProcessorErrorTypeEnum flowProcessorErrorType) {
        this.flowProcessorErrorType = flowProcessorErrorType;
        return this;
    }

    @ApiModelProperty("")
    public FlowProcessorErrorTypeEnum getFlowProcessorErrorType() {
        return flowProcessorErrorType;
    }

    public void setFlowProcessorErrorType(FlowProcessorErrorTypeEnum flowProcessorErrorType) {
        this.flowProcessorErrorType = flowProcessorErrorType;
    }

    /**
     * Sets the flow processor error type name and returns this model
     */
    public FlowProcessorError flowProcessorErrorTypeName(String flowProcessorErrorTypeName) {
        this.flowProcessorErrorTypeName = flowProcessorErrorTypeName;
        return this;
    }

    @ApiModelProperty("")
    public String getFlowProcessorErrorTypeName() {
        return flowProcessorErrorTypeName;
    }

    public void setFlowProcessorErrorTypeName(String flowProcessorErrorTypeName) {
        this.flowProcessorErrorTypeName = flowProcessorErrorTypeName;
    }

    /**
     * Sets the stack trace and returns this model
     */
    public FlowProcessorError stackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }

    @ApiModelProperty("")
    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    /**
     * Sets the stack trace string and returns this model
     */
    public FlowProcessorError stackTraceStr(String stackTraceStr) {
        this.stackTraceStr = stackTraceStr;
        return this;
    }

    @ApiModelProperty("")
    public String getStackTraceStr() {
        return stackTraceStr;
    }

    public void setStackTraceStr(String stackTraceStr) {
        this.stackTraceStr = stackTraceStr;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // A reference to the same object returns true before any field is compared.
        if (this == o)
            return true;
        // Comparing exact classes means an instance of a subclass never equals a
        // FlowProcessorError, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        FlowProcessorError flowProcessorError = (FlowProcessorError)o;
        // All ten fields must match through null-tolerant Objects.equals, and then the parent's
        // equals must agree as well. The list compares element by element in order, so [a, b] does
        // not equal [b, a].
        return Objects.equals(this.errorConnectionId, flowProcessorError.errorConnectionId) &&
                Objects.equals(this.errorConnectionName, flowProcessorError.errorConnectionName) &&
                Objects.equals(this.errorMessageParams, flowProcessorError.errorMessageParams) &&
                Objects.equals(this.errorNodeId, flowProcessorError.errorNodeId) &&
                Objects.equals(this.errorNodeName, flowProcessorError.errorNodeName) &&
                Objects.equals(this.exceptionName, flowProcessorError.exceptionName) &&
                Objects.equals(this.flowProcessorErrorType, flowProcessorError.flowProcessorErrorType) &&
                Objects.equals(this.flowProcessorErrorTypeName, flowProcessorError.flowProcessorErrorTypeName) &&
                Objects.equals(this.stackTrace, flowProcessorError.stackTrace) &&
                Objects.equals(this.stackTraceStr, flowProcessorError.stackTraceStr) &&
                super.equals(o);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields plus the parent's hash, mirroring what equals compares, so
        // equal objects hash equally. A field added to equals must also be added here.
        return Objects.hash(errorConnectionId, errorConnectionName, errorMessageParams, errorNodeId, errorNodeName, exceptionName, flowProcessorErrorType, flowProcessorErrorTypeName, stackTrace, stackTraceStr, super.hashCode());
    }


    @Override
    public String toString()  {
        // Builds a block that opens with the class name, holds one line per field, and closes with
        // a brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class FlowProcessorError {\n");
        // The parent's text comes first, indented like the fields, so that it nests inside this
        // block.
        sb.append("    ").append(toIndentedString(super.toString())).append("\n");
        sb.append("    errorConnectionId: ").append(toIndentedString(errorConnectionId)).append("\n");
        sb.append("    errorConnectionName: ").append(toIndentedString(errorConnectionName)).append("\n");
        // The list prints through its own toString, for example [a, b], or as null when it is
        // unset.
        sb.append("    errorMessageParams: ").append(toIndentedString(errorMessageParams)).append("\n");
        sb.append("    errorNodeId: ").append(toIndentedString(errorNodeId)).append("\n");
        sb.append("    errorNodeName: ").append(toIndentedString(errorNodeName)).append("\n");
        sb.append("    exceptionName: ").append(toIndentedString(exceptionName)).append("\n");
        // The enum prints through its toString, which gives the wire string such as
        // "LostSOSAccess" rather than the constant name.
        sb.append("    flowProcessorErrorType: ").append(toIndentedString(flowProcessorErrorType)).append("\n");
        sb.append("    flowProcessorErrorTypeName: ").append(toIndentedString(flowProcessorErrorTypeName)).append("\n");
        sb.append("    stackTrace: ").append(toIndentedString(stackTrace)).append("\n");
        sb.append("    stackTraceStr: ").append(toIndentedString(stackTraceStr)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returning "null" here avoids calling toString on an unset field, which would throw a
        // NullPointerException.
        if (o == null) {
            return "null";
        }
        // Indents each continuation line, so "a\nb" becomes "a\n    b" and a multi-line stack
        // trace or nested parent text stays inside this field's block.
        return o.toString().replace("\n", "\n    ");
    }

}

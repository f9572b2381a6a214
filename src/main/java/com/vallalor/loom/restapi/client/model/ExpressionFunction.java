/*
 * Describes one expression function for JSON exchange: its group, name, four Boolean flags, an
 * ordered list of parameter types and a return type. The two nested enums hold the same fifteen
 * type names and convert them to and from their JSON strings, with fromValue rejecting any text
 * outside that set. Parameter types can be supplied as a whole list or appended one at a time, the
 * latter creating the list on first use. equals, hashCode and toString all cover the same eight
 * fields.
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
 * Describes an expression function attributes
 */
public class ExpressionFunction {
  @JsonProperty("group")
  private String group;

  /**
   * A Boolean wrapper keeps three states: true, false, and null when the JSON omits the flag;
   * unboxing getIsAggregate() into a boolean throws NullPointerException in the null case.
   */
  @JsonProperty("isAggregate")
  private Boolean isAggregate;

  @JsonProperty("isAnalytic")
  private Boolean isAnalytic;

  @JsonProperty("isTableCalc")
  private Boolean isTableCalc;

  @JsonProperty("isVarArgs")
  private Boolean isVarArgs;

  @JsonProperty("name")
  private String name;

  /**
   * Allowed values of paramTypes
   */
  public enum ParamTypesEnum {
    /**
     * Each constant carries the exact, case-sensitive string used in JSON, which differs from its
     * Java name, e.g. LOCALSTR is written as "Localstr".
     */
    NONE("None"),
    
    BOOL("Bool"),
    
    REAL("Real"),
    
    INT("Int"),
    
    STR("Str"),
    
    DATETIME("Datetime"),
    
    DATE("Date"),
    
    LOCALSTR("Localstr"),
    
    /**
     * NULL stands for the literal text "null", the only all-lowercase value; it is an ordinary
     * constant, distinct from a field holding a Java null reference.
     */
    NULL("null"),
    
    ERROR("Error"),
    
    TUPLE("Tuple"),
    
    LOCALREAL("Localreal"),
    
    LOCALINT("Localint"),
    
    SPATIAL("Spatial"),
    
    ANY("Any");

    private String value;

    ParamTypesEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the constant as this string, so BOOL serializes as "Bool", not "BOOL".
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
     * Jackson calls this to read a JSON string; it scans the constants in declaration order and
     * needs an exact match, so "Bool" gives BOOL while "bool" or "BOOL" fall through to the
     * exception, as does a null argument.
     */
    @JsonCreator
    public static ParamTypesEnum fromValue(String text) {
      for (ParamTypesEnum b : ParamTypesEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Unknown text is not mapped to ANY or NONE; the exception makes reading the whole enclosing
      // object fail.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");

    }
  }

  /**
   * Stored by reference: the list passed to paramTypes or setParamTypes is the same object
   * getParamTypes returns, so changes made through any of them show up here and in equals.
   */
  @JsonProperty("paramTypes")
  private List<ParamTypesEnum> paramTypes = null;

  /**
   * Allowed values of returnType
   */
  public enum ReturnTypeEnum {
    NONE("None"),
    
    BOOL("Bool"),
    
    REAL("Real"),
    
    INT("Int"),
    
    STR("Str"),
    
    DATETIME("Datetime"),
    
    DATE("Date"),
    
    LOCALSTR("Localstr"),
    
    NULL("null"),
    
    ERROR("Error"),
    
    TUPLE("Tuple"),
    
    LOCALREAL("Localreal"),
    
    LOCALINT("Localint"),
    
    SPATIAL("Spatial"),
    
    ANY("Any");

    private String value;

    ReturnTypeEnum(String value) {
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
    public static ReturnTypeEnum fromValue(String text) {
      for (ReturnTypeEnum b : ReturnTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");

    }
  }

  @JsonProperty("returnType")
  private ReturnTypeEnum returnType;

  public ExpressionFunction group(String group) {
    this.group = group;
    return this;
  }

   /**
   * Get group
   * @return group
  **/
  @ApiModelProperty("")
  public String getGroup() {
    return group;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public ExpressionFunction isAggregate(Boolean isAggregate) {
    this.isAggregate = isAggregate;
    return this;
  }

   /**
   * Get isAggregate
   * @return isAggregate
  **/
  @ApiModelProperty("")
  public Boolean getIsAggregate() {
    return isAggregate;
  }

  public void setIsAggregate(Boolean isAggregate) {
    this.isAggregate = isAggregate;
  }

  public ExpressionFunction isAnalytic(Boolean isAnalytic) {
    this.isAnalytic = isAnalytic;
    return this;
  }

   /**
   * Get isAnalytic
   * @return isAnalytic
  **/
  @ApiModelProperty("")
  public Boolean getIsAnalytic() {
    return isAnalytic;
  }

  public void setIsAnalytic(Boolean isAnalytic) {
    this.isAnalytic = isAnalytic;
  }

  public ExpressionFunction isTableCalc(Boolean isTableCalc) {
    this.isTableCalc = isTableCalc;
    return this;
  }

   /**
   * Get isTableCalc
   * @return isTableCalc
  **/
  @ApiModelProperty("")
  public Boolean getIsTableCalc() {
    return isTableCalc;
  }

  public void setIsTableCalc(Boolean isTableCalc) {
    this.isTableCalc = isTableCalc;
  }

  public ExpressionFunction isVarArgs(Boolean isVarArgs) {
    this.isVarArgs = isVarArgs;
    return this;
  }

   /**
   * Get isVarArgs
   * @return isVarArgs
  **/
  @ApiModelProperty("")
  public Boolean getIsVarArgs() {
    return isVarArgs;
  }

  public void setIsVarArgs(Boolean isVarArgs) {
    this.isVarArgs = isVarArgs;
  }

  public ExpressionFunction name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty("")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ExpressionFunction paramTypes(List<ParamTypesEnum> paramTypes) {
    this.paramTypes = paramTypes;
    return this;
  }

  /**
   * Creates an ArrayList on the first call when no list is held, then appends; duplicates are
   * kept, e.g. adding INT twice yields [Int, Int]. If the held list came in unmodifiable, add
   * throws UnsupportedOperationException.
   */
  public ExpressionFunction addParamTypesItem(ParamTypesEnum paramTypesItem) {
    if (this.paramTypes == null) {
      this.paramTypes = new ArrayList<>();
    }
    this.paramTypes.add(paramTypesItem);
    return this;
  }

   /**
   * Get paramTypes
   * @return paramTypes
  **/
  @ApiModelProperty("")
  public List<ParamTypesEnum> getParamTypes() {
    return paramTypes;
  }

  public void setParamTypes(List<ParamTypesEnum> paramTypes) {
    this.paramTypes = paramTypes;
  }

  public ExpressionFunction returnType(ReturnTypeEnum returnType) {
    this.returnType = returnType;
    return this;
  }

   /**
   * Get returnType
   * @return returnType
  **/
  @ApiModelProperty("")
  public ReturnTypeEnum getReturnType() {
    return returnType;
  }

  public void setReturnType(ReturnTypeEnum returnType) {
    this.returnType = returnType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so a subclass never equals a plain ExpressionFunction.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ExpressionFunction expressionFunction = (ExpressionFunction) o;
    // paramTypes is compared element by element in order, so [Int, Str] and [Str, Int] are not
    // equal.
    return Objects.equals(this.group, expressionFunction.group) &&
        Objects.equals(this.isAggregate, expressionFunction.isAggregate) &&
        Objects.equals(this.isAnalytic, expressionFunction.isAnalytic) &&
        Objects.equals(this.isTableCalc, expressionFunction.isTableCalc) &&
        Objects.equals(this.isVarArgs, expressionFunction.isVarArgs) &&
        Objects.equals(this.name, expressionFunction.name) &&
        Objects.equals(this.paramTypes, expressionFunction.paramTypes) &&
        Objects.equals(this.returnType, expressionFunction.returnType);
  }

  @Override
  public int hashCode() {
    // Uses the same eight fields as equals; mutating any of them, including the shared list,
    // changes the hash of an object already stored in a hash-based collection.
    return Objects.hash(group, isAggregate, isAnalytic, isTableCalc, isVarArgs, name, paramTypes, returnType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ExpressionFunction {\n");
    
    sb.append("    group: ").append(toIndentedString(group)).append("\n");
    sb.append("    isAggregate: ").append(toIndentedString(isAggregate)).append("\n");
    sb.append("    isAnalytic: ").append(toIndentedString(isAnalytic)).append("\n");
    sb.append("    isTableCalc: ").append(toIndentedString(isTableCalc)).append("\n");
    sb.append("    isVarArgs: ").append(toIndentedString(isVarArgs)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    // The list prints through each constant's toString, so it shows JSON strings such as [Int,
    // Str] rather than the Java names.
    sb.append("    paramTypes: ").append(toIndentedString(paramTypes)).append("\n");
    sb.append("    returnType: ").append(toIndentedString(returnType)).append("\n");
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
    // Re-indents nested multi-line text by four spaces and prints null fields as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}

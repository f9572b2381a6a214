/*
 * Describes one data field with profiling figures: its name, collation, data type, semantic role,
 * cardinality, null and total value counts, and a map from value to occurrence count. Jackson
 * reads and writes each field under its @JsonProperty key, with DatatypeEnum converting the type
 * to and from upper-case strings. The counts are stored as given; the class neither computes them
 * nor checks that they agree with each other or with valueCounts. Entries can be set as a whole
 * map or added one key at a time. equals, hashCode and toString all cover the same eight fields.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.doc.fileformat.v2019_3_1.SemanticRole;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Field descriptor.
 */
public class Field {
  /**
   * Long wrapper, so a count absent from the JSON stays null rather than 0; unboxing a null getter
   * result throws NullPointerException.
   */
  @JsonProperty("cardinality")
  private Long cardinality;

  @JsonProperty("collation")
  private String collation;

  /**
   * Allowed values of datatype
   */
  public enum DatatypeEnum {
    
    /**
     * Each JSON value equals its constant name, so the text must be upper case: "STRING" reads as
     * STRING while "String" is rejected by fromValue.
     */
    BOOLEAN("BOOLEAN"),
    
    INTEGER("INTEGER"),
    
    REAL("REAL"),
    
    DATE("DATE"),
    
    DATETIME("DATETIME"),
    
    STRING("STRING");

    private String value;

    DatatypeEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the constant as this string, which here is identical to the constant's name.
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
     * Exact, case-sensitive scan over the six constants; null or unknown text throws
     * IllegalArgumentException, which makes reading the enclosing Field fail.
     */
    @JsonCreator
    public static DatatypeEnum fromValue(String text) {
      for (DatatypeEnum b : DatatypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + text + "'");

    }
  }

  @JsonProperty("datatype")
  private DatatypeEnum datatype;

  @JsonProperty("name")
  private String name;

  @JsonProperty("nullValueCount")
  private Long nullValueCount;

  /**
   * The JSON form and equality of this value come from the SemanticRole type itself, not from this
   * class.
   */
  @JsonProperty("semanticRole")
  private SemanticRole semanticRole = null;

  /**
   * Nothing ties this to nullValueCount or to the sum of valueCounts; totalValueCount 10 with
   * nullValueCount 12 is stored without complaint.
   */
  @JsonProperty("totalValueCount")
  private Long totalValueCount;

  /**
   * Held by reference, so the map passed in and the one getValueCounts returns are the same
   * object, and outside edits change this Field's equality and hash.
   */
  @JsonProperty("valueCounts")
  private Map<String, Long> valueCounts = null;

  public Field cardinality(Long cardinality) {
    this.cardinality = cardinality;
    return this;
  }

   /**
   * Get cardinality
   * @return cardinality
  **/
  @ApiModelProperty("")
  public Long getCardinality() {
    return cardinality;
  }

  public void setCardinality(Long cardinality) {
    this.cardinality = cardinality;
  }

  public Field collation(String collation) {
    this.collation = collation;
    return this;
  }

   /**
   * Get collation
   * @return collation
  **/
  @ApiModelProperty("")
  public String getCollation() {
    return collation;
  }

  public void setCollation(String collation) {
    this.collation = collation;
  }

  public Field datatype(DatatypeEnum datatype) {
    this.datatype = datatype;
    return this;
  }

   /**
   * Get datatype
   * @return datatype
  **/
  @ApiModelProperty("")
  public DatatypeEnum getDatatype() {
    return datatype;
  }

  public void setDatatype(DatatypeEnum datatype) {
    this.datatype = datatype;
  }

  public Field name(String name) {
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

  public Field nullValueCount(Long nullValueCount) {
    this.nullValueCount = nullValueCount;
    return this;
  }

   /**
   * Get nullValueCount
   * @return nullValueCount
  **/
  @ApiModelProperty("")
  public Long getNullValueCount() {
    return nullValueCount;
  }

  public void setNullValueCount(Long nullValueCount) {
    this.nullValueCount = nullValueCount;
  }

  public Field semanticRole(SemanticRole semanticRole) {
    this.semanticRole = semanticRole;
    return this;
  }

   /**
   * Get semanticRole
   * @return semanticRole
  **/
  @ApiModelProperty("")
  public SemanticRole getSemanticRole() {
    return semanticRole;
  }

  public void setSemanticRole(SemanticRole semanticRole) {
    this.semanticRole = semanticRole;
  }

  public Field totalValueCount(Long totalValueCount) {
    this.totalValueCount = totalValueCount;
    return this;
  }

   /**
   * Get totalValueCount
   * @return totalValueCount
  **/
  @ApiModelProperty("")
  public Long getTotalValueCount() {
    return totalValueCount;
  }

  public void setTotalValueCount(Long totalValueCount) {
    this.totalValueCount = totalValueCount;
  }

  public Field valueCounts(Map<String, Long> valueCounts) {
    this.valueCounts = valueCounts;
    return this;
  }

  /**
   * Creates a HashMap on first use, then puts; an existing key is overwritten, so
   * putValueCountsItem("a", 5) followed by putValueCountsItem("a", 2) leaves 2. A HashMap also
   * accepts a null key and null counts.
   */
  public Field putValueCountsItem(String key, Long valueCountsItem) {
    if (this.valueCounts == null) {
      this.valueCounts = new HashMap<>();
    }
    this.valueCounts.put(key, valueCountsItem);
    return this;
  }

   /**
   * Get valueCounts
   * @return valueCounts
  **/
  @ApiModelProperty("")
  public Map<String, Long> getValueCounts() {
    return valueCounts;
  }

  public void setValueCounts(Map<String, Long> valueCounts) {
    this.valueCounts = valueCounts;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof, so subclasses never compare equal to a plain Field.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Field field = (Field) o;
    // Maps compare by their entries regardless of insertion order, so two Fields filled in
    // different orders can still be equal.
    return Objects.equals(this.cardinality, field.cardinality) &&
        Objects.equals(this.collation, field.collation) &&
        Objects.equals(this.datatype, field.datatype) &&
        Objects.equals(this.name, field.name) &&
        Objects.equals(this.nullValueCount, field.nullValueCount) &&
        Objects.equals(this.semanticRole, field.semanticRole) &&
        Objects.equals(this.totalValueCount, field.totalValueCount) &&
        Objects.equals(this.valueCounts, field.valueCounts);
  }

  @Override
  public int hashCode() {
    // Built from the same eight fields as equals, so any change to a field, or to the shared map,
    // changes the hash.
    return Objects.hash(cardinality, collation, datatype, name, nullValueCount, semanticRole, totalValueCount, valueCounts);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Field {\n");
    
    sb.append("    cardinality: ").append(toIndentedString(cardinality)).append("\n");
    sb.append("    collation: ").append(toIndentedString(collation)).append("\n");
    sb.append("    datatype: ").append(toIndentedString(datatype)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    nullValueCount: ").append(toIndentedString(nullValueCount)).append("\n");
    sb.append("    semanticRole: ").append(toIndentedString(semanticRole)).append("\n");
    sb.append("    totalValueCount: ").append(toIndentedString(totalValueCount)).append("\n");
    // A HashMap prints its entries in an unspecified order, so two equal Fields may print their
    // counts differently.
    sb.append("    valueCounts: ").append(toIndentedString(valueCounts)).append("\n");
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
    // Adds four spaces after each newline of nested text and prints null as the word null.
    return o.toString().replace("\n", "\n    ");
  }

}

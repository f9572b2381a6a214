/*
 * Holds a connection's capabilities and current selections, which the REST client exchanges as
 * JSON. It is a mutable bean with no logic of its own beyond value semantics. Jackson reads and
 * writes each private field under the key named in its @JsonProperty annotation. Callers fill an
 * instance through the chained methods that return this or through the void setters, then read it
 * back through the getters. equals, hashCode and toString each walk the same full set of fields,
 * so a field added or removed must be reflected in all three.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.vallalor.loom.nativeapi.presmodels.DatabaseEnumerationPresModel;
import com.vallalor.loom.nativeapi.presmodels.TableEnumerationPresModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Instances carry no validation. Any field may be null, either because the JSON lacked that key or
 * because a caller never set it, and no method here checks that related flags, names and
 * enumerations agree with one another.
 */
public class ConnectionInfoPresModel {

  /**
   * Each JSON key here matches its field name exactly. Renaming a Java field leaves the wire
   * format unchanged only if the annotation string is left as it is, while changing the string
   * changes which key is read and written. The flags use the Boolean wrapper, so each has three
   * states, and code such as if (model.getAllowCustomDatabase()) throws a NullPointerException
   * when the value was never supplied.
   */
  @JsonProperty("allowCustomDatabase")
  private Boolean allowCustomDatabase;

  @JsonProperty("allowCustomSchema")
  private Boolean allowCustomSchema;

  @JsonProperty("allowCustomSql")
  private Boolean allowCustomSql;

  @JsonProperty("allowCustomSqlWithoutSchema")
  private Boolean allowCustomSqlWithoutSchema;

  @JsonProperty("allowRandomSampling")
  private Boolean allowRandomSampling;

  @JsonProperty("allowStoredProcedure")
  private Boolean allowStoredProcedure;

  /**
   * The label strings are stored exactly as received or set, with no trimming and no check for an
   * empty value.
   */
  @JsonProperty("connectionDescriptionLabel")
  private String connectionDescriptionLabel;

  @JsonProperty("connectionTypeLabel")
  private String connectionTypeLabel;

  /**
   * The enumeration fields hold nested models whose contents this class never inspects. The
   * explicit null matches the default that every other reference field gets, so an absent JSON key
   * and an unset field look the same to readers.
   */
  @JsonProperty("databaseEnumeration")
  private DatabaseEnumerationPresModel databaseEnumeration = null;

  @JsonProperty("databaseOptional")
  private Boolean databaseOptional;

  @JsonProperty("databaseWarehouseOptional")
  private Boolean databaseWarehouseOptional;

  @JsonProperty("datasourceDatabaseName")
  private String datasourceDatabaseName;

  @JsonProperty("datasourceSchemaName")
  private String datasourceSchemaName;

  @JsonProperty("datasourceWarehouseName")
  private String datasourceWarehouseName;

  /**
   * The has-flags sit beside the matching enumeration and optional fields, but nothing in this
   * class ties them together. For example, hasDatabase can be true while databaseEnumeration is
   * null, so readers must check each field on its own.
   */
  @JsonProperty("hasDatabase")
  private Boolean hasDatabase;

  @JsonProperty("hasIntegratedAuth")
  private Boolean hasIntegratedAuth;

  @JsonProperty("hasOauth")
  private Boolean hasOauth;

  @JsonProperty("hasSchema")
  private Boolean hasSchema;

  @JsonProperty("hasTables")
  private Boolean hasTables;

  @JsonProperty("hasWarehouse")
  private Boolean hasWarehouse;

  @JsonProperty("schemaEnumeration")
  private SchemaEnumerationPresModel schemaEnumeration = null;

  @JsonProperty("schemaOptional")
  private Boolean schemaOptional;

  @JsonProperty("standardConnectionEnumeration")
  private StandardConnectionEnumerationPresModel standardConnectionEnumeration = null;

  @JsonProperty("storedProcedureEnumeration")
  private StoredProcedureEnumerationPresModel storedProcedureEnumeration = null;

  @JsonProperty("supportOutputInPrep")
  private Boolean supportOutputInPrep;

  @JsonProperty("tableEnumeration")
  private TableEnumerationPresModel tableEnumeration = null;

  @JsonProperty("warehouseEnumeration")
  private WarehouseEnumerationPresModel warehouseEnumeration = null;

  /**
   * Each fluent method assigns its argument and returns this, so a caller can build an instance in
   * one expression, such as new
   * ConnectionInfoPresModel().allowCustomDatabase(true).hasSchema(false). Passing null clears the
   * field.
   */
  public ConnectionInfoPresModel allowCustomDatabase(Boolean allowCustomDatabase) {
    this.allowCustomDatabase = allowCustomDatabase;
    return this;
  }

  /**
   * Get allowCustomDatabase
   *
   * @return allowCustomDatabase
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowCustomDatabase() {
    // Getters return the stored reference unchanged. For a Boolean that may be null, which is
    // distinct from Boolean.FALSE under equals.
    return allowCustomDatabase;
  }

  /**
   * The void setters perform the same assignment as the fluent method above but return nothing,
   * which suits callers that expect bean-style setters. Both forms may be mixed freely because
   * neither touches anything beyond its one field.
   */
  public void setAllowCustomDatabase(Boolean allowCustomDatabase) {
    this.allowCustomDatabase = allowCustomDatabase;
  }

  public ConnectionInfoPresModel allowCustomSchema(Boolean allowCustomSchema) {
    this.allowCustomSchema = allowCustomSchema;
    return this;
  }

  /**
   * Get allowCustomSchema
   *
   * @return allowCustomSchema
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowCustomSchema() {
    return allowCustomSchema;
  }

  public void setAllowCustomSchema(Boolean allowCustomSchema) {
    this.allowCustomSchema = allowCustomSchema;
  }

  public ConnectionInfoPresModel allowCustomSql(Boolean allowCustomSql) {
    this.allowCustomSql = allowCustomSql;
    return this;
  }

  /**
   * Get allowCustomSql
   *
   * @return allowCustomSql
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowCustomSql() {
    return allowCustomSql;
  }

  public void setAllowCustomSql(Boolean allowCustomSql) {
    this.allowCustomSql = allowCustomSql;
  }

  /**
   * allowCustomSqlWithoutSchema is a separate flag from allowCustomSql and is set and compared
   * independently; neither setter updates the other.
   */
  public ConnectionInfoPresModel allowCustomSqlWithoutSchema(Boolean allowCustomSqlWithoutSchema) {
    this.allowCustomSqlWithoutSchema = allowCustomSqlWithoutSchema;
    return this;
  }

  /**
   * Get allowCustomSqlWithoutSchema
   *
   * @return allowCustomSqlWithoutSchema
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowCustomSqlWithoutSchema() {
    return allowCustomSqlWithoutSchema;
  }

  public void setAllowCustomSqlWithoutSchema(Boolean allowCustomSqlWithoutSchema) {
    this.allowCustomSqlWithoutSchema = allowCustomSqlWithoutSchema;
  }

  public ConnectionInfoPresModel allowRandomSampling(Boolean allowRandomSampling) {
    this.allowRandomSampling = allowRandomSampling;
    return this;
  }

  /**
   * Get allowRandomSampling
   *
   * @return allowRandomSampling
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowRandomSampling() {
    return allowRandomSampling;
  }

  public void setAllowRandomSampling(Boolean allowRandomSampling) {
    this.allowRandomSampling = allowRandomSampling;
  }

  public ConnectionInfoPresModel allowStoredProcedure(Boolean allowStoredProcedure) {
    this.allowStoredProcedure = allowStoredProcedure;
    return this;
  }

  /**
   * Get allowStoredProcedure
   *
   * @return allowStoredProcedure
   */
  @ApiModelProperty(value = "")
  public Boolean getAllowStoredProcedure() {
    return allowStoredProcedure;
  }

  public void setAllowStoredProcedure(Boolean allowStoredProcedure) {
    this.allowStoredProcedure = allowStoredProcedure;
  }

  public ConnectionInfoPresModel connectionDescriptionLabel(String connectionDescriptionLabel) {
    this.connectionDescriptionLabel = connectionDescriptionLabel;
    return this;
  }

  /**
   * Get connectionDescriptionLabel
   *
   * @return connectionDescriptionLabel
   */
  @ApiModelProperty(value = "")
  public String getConnectionDescriptionLabel() {
    return connectionDescriptionLabel;
  }

  public void setConnectionDescriptionLabel(String connectionDescriptionLabel) {
    this.connectionDescriptionLabel = connectionDescriptionLabel;
  }

  public ConnectionInfoPresModel connectionTypeLabel(String connectionTypeLabel) {
    this.connectionTypeLabel = connectionTypeLabel;
    return this;
  }

  /**
   * Get connectionTypeLabel
   *
   * @return connectionTypeLabel
   */
  @ApiModelProperty(value = "")
  public String getConnectionTypeLabel() {
    return connectionTypeLabel;
  }

  public void setConnectionTypeLabel(String connectionTypeLabel) {
    this.connectionTypeLabel = connectionTypeLabel;
  }

  /**
   * The nested model is stored by reference, not copied. Later changes a caller makes to the
   * object it passed in are visible through this instance and affect its equals and hashCode
   * results.
   */
  public ConnectionInfoPresModel databaseEnumeration(
      DatabaseEnumerationPresModel databaseEnumeration) {
    this.databaseEnumeration = databaseEnumeration;
    return this;
  }

  /**
   * Get databaseEnumeration
   *
   * @return databaseEnumeration
   */
  @ApiModelProperty(value = "")
  public DatabaseEnumerationPresModel getDatabaseEnumeration() {
    return databaseEnumeration;
  }

  public void setDatabaseEnumeration(DatabaseEnumerationPresModel databaseEnumeration) {
    this.databaseEnumeration = databaseEnumeration;
  }

  public ConnectionInfoPresModel databaseOptional(Boolean databaseOptional) {
    this.databaseOptional = databaseOptional;
    return this;
  }

  /**
   * Get databaseOptional
   *
   * @return databaseOptional
   */
  @ApiModelProperty(value = "")
  public Boolean getDatabaseOptional() {
    return databaseOptional;
  }

  public void setDatabaseOptional(Boolean databaseOptional) {
    this.databaseOptional = databaseOptional;
  }

  /**
   * databaseWarehouseOptional is stored independently of databaseOptional and hasWarehouse;
   * setting one never touches the others.
   */
  public ConnectionInfoPresModel databaseWarehouseOptional(Boolean databaseWarehouseOptional) {
    this.databaseWarehouseOptional = databaseWarehouseOptional;
    return this;
  }

  /**
   * Get databaseWarehouseOptional
   *
   * @return databaseWarehouseOptional
   */
  @ApiModelProperty(value = "")
  public Boolean getDatabaseWarehouseOptional() {
    return databaseWarehouseOptional;
  }

  public void setDatabaseWarehouseOptional(Boolean databaseWarehouseOptional) {
    this.databaseWarehouseOptional = databaseWarehouseOptional;
  }

  public ConnectionInfoPresModel datasourceDatabaseName(String datasourceDatabaseName) {
    this.datasourceDatabaseName = datasourceDatabaseName;
    return this;
  }

  /**
   * Get datasourceDatabaseName
   *
   * @return datasourceDatabaseName
   */
  @ApiModelProperty(value = "")
  public String getDatasourceDatabaseName() {
    return datasourceDatabaseName;
  }

  public void setDatasourceDatabaseName(String datasourceDatabaseName) {
    this.datasourceDatabaseName = datasourceDatabaseName;
  }

  public ConnectionInfoPresModel datasourceSchemaName(String datasourceSchemaName) {
    this.datasourceSchemaName = datasourceSchemaName;
    return this;
  }

  /**
   * Get datasourceSchemaName
   *
   * @return datasourceSchemaName
   */
  @ApiModelProperty(value = "")
  public String getDatasourceSchemaName() {
    return datasourceSchemaName;
  }

  public void setDatasourceSchemaName(String datasourceSchemaName) {
    this.datasourceSchemaName = datasourceSchemaName;
  }

  /**
   * The three datasource names are plain strings with no link to the enumerations, so a name set
   * here need not appear in any enumeration held by this model.
   */
  public ConnectionInfoPresModel datasourceWarehouseName(String datasourceWarehouseName) {
    this.datasourceWarehouseName = datasourceWarehouseName;
    return this;
  }

  /**
   * Get datasourceWarehouseName
   *
   * @return datasourceWarehouseName
   */
  @ApiModelProperty(value = "")
  public String getDatasourceWarehouseName() {
    return datasourceWarehouseName;
  }

  public void setDatasourceWarehouseName(String datasourceWarehouseName) {
    this.datasourceWarehouseName = datasourceWarehouseName;
  }

  public ConnectionInfoPresModel hasDatabase(Boolean hasDatabase) {
    this.hasDatabase = hasDatabase;
    return this;
  }

  /**
   * Get hasDatabase
   *
   * @return hasDatabase
   */
  @ApiModelProperty(value = "")
  public Boolean getHasDatabase() {
    return hasDatabase;
  }

  public void setHasDatabase(Boolean hasDatabase) {
    this.hasDatabase = hasDatabase;
  }

  public ConnectionInfoPresModel hasIntegratedAuth(Boolean hasIntegratedAuth) {
    this.hasIntegratedAuth = hasIntegratedAuth;
    return this;
  }

  /**
   * Get hasIntegratedAuth
   *
   * @return hasIntegratedAuth
   */
  @ApiModelProperty(value = "")
  public Boolean getHasIntegratedAuth() {
    return hasIntegratedAuth;
  }

  public void setHasIntegratedAuth(Boolean hasIntegratedAuth) {
    this.hasIntegratedAuth = hasIntegratedAuth;
  }

  public ConnectionInfoPresModel hasOauth(Boolean hasOauth) {
    this.hasOauth = hasOauth;
    return this;
  }

  /**
   * Get hasOauth
   *
   * @return hasOauth
   */
  @ApiModelProperty(value = "")
  public Boolean getHasOauth() {
    return hasOauth;
  }

  public void setHasOauth(Boolean hasOauth) {
    this.hasOauth = hasOauth;
  }

  public ConnectionInfoPresModel hasSchema(Boolean hasSchema) {
    this.hasSchema = hasSchema;
    return this;
  }

  /**
   * Get hasSchema
   *
   * @return hasSchema
   */
  @ApiModelProperty(value = "")
  public Boolean getHasSchema() {
    return hasSchema;
  }

  public void setHasSchema(Boolean hasSchema) {
    this.hasSchema = hasSchema;
  }

  public ConnectionInfoPresModel hasTables(Boolean hasTables) {
    this.hasTables = hasTables;
    return this;
  }

  /**
   * Get hasTables
   *
   * @return hasTables
   */
  @ApiModelProperty(value = "")
  public Boolean getHasTables() {
    return hasTables;
  }

  public void setHasTables(Boolean hasTables) {
    this.hasTables = hasTables;
  }

  public ConnectionInfoPresModel hasWarehouse(Boolean hasWarehouse) {
    this.hasWarehouse = hasWarehouse;
    return this;
  }

  /**
   * Get hasWarehouse
   *
   * @return hasWarehouse
   */
  @ApiModelProperty(value = "")
  public Boolean getHasWarehouse() {
    return hasWarehouse;
  }

  public void setHasWarehouse(Boolean hasWarehouse) {
    this.hasWarehouse = hasWarehouse;
  }

  /**
   * The schema enumeration has the same reference semantics as the database enumeration: a caller
   * still holding the object it passed in shares it with this model.
   */
  public ConnectionInfoPresModel schemaEnumeration(SchemaEnumerationPresModel schemaEnumeration) {
    this.schemaEnumeration = schemaEnumeration;
    return this;
  }

  /**
   * Get schemaEnumeration
   *
   * @return schemaEnumeration
   */
  @ApiModelProperty(value = "")
  public SchemaEnumerationPresModel getSchemaEnumeration() {
    return schemaEnumeration;
  }

  public void setSchemaEnumeration(SchemaEnumerationPresModel schemaEnumeration) {
    this.schemaEnumeration = schemaEnumeration;
  }

  public ConnectionInfoPresModel schemaOptional(Boolean schemaOptional) {
    this.schemaOptional = schemaOptional;
    return this;
  }

  /**
   * Get schemaOptional
   *
   * @return schemaOptional
   */
  @ApiModelProperty(value = "")
  public Boolean getSchemaOptional() {
    return schemaOptional;
  }

  public void setSchemaOptional(Boolean schemaOptional) {
    this.schemaOptional = schemaOptional;
  }

  /**
   * The standard connection enumeration is likewise kept by reference. Its own equals and toString
   * decide how it compares and prints inside this model.
   */
  public ConnectionInfoPresModel standardConnectionEnumeration(
      StandardConnectionEnumerationPresModel standardConnectionEnumeration) {
    this.standardConnectionEnumeration = standardConnectionEnumeration;
    return this;
  }

  /**
   * Get standardConnectionEnumeration
   *
   * @return standardConnectionEnumeration
   */
  @ApiModelProperty(value = "")
  public StandardConnectionEnumerationPresModel getStandardConnectionEnumeration() {
    return standardConnectionEnumeration;
  }

  public void setStandardConnectionEnumeration(
      StandardConnectionEnumerationPresModel standardConnectionEnumeration) {
    this.standardConnectionEnumeration = standardConnectionEnumeration;
  }

  public ConnectionInfoPresModel storedProcedureEnumeration(
      StoredProcedureEnumerationPresModel storedProcedureEnumeration) {
    this.storedProcedureEnumeration = storedProcedureEnumeration;
    return this;
  }

  /**
   * Get storedProcedureEnumeration
   *
   * @return storedProcedureEnumeration
   */
  @ApiModelProperty(value = "")
  public StoredProcedureEnumerationPresModel getStoredProcedureEnumeration() {
    return storedProcedureEnumeration;
  }

  public void setStoredProcedureEnumeration(
      StoredProcedureEnumerationPresModel storedProcedureEnumeration) {
    this.storedProcedureEnumeration = storedProcedureEnumeration;
  }

  public ConnectionInfoPresModel supportOutputInPrep(Boolean supportOutputInPrep) {
    this.supportOutputInPrep = supportOutputInPrep;
    return this;
  }

  /**
   * Get supportOutputInPrep
   *
   * @return supportOutputInPrep
   */
  @ApiModelProperty(value = "")
  public Boolean getSupportOutputInPrep() {
    return supportOutputInPrep;
  }

  public void setSupportOutputInPrep(Boolean supportOutputInPrep) {
    this.supportOutputInPrep = supportOutputInPrep;
  }

  /**
   * The table enumeration's type comes from the native API presentation models rather than this
   * package, yet it is stored, compared and printed the same way as the other enumerations.
   */
  public ConnectionInfoPresModel tableEnumeration(TableEnumerationPresModel tableEnumeration) {
    this.tableEnumeration = tableEnumeration;
    return this;
  }

  /**
   * Get tableEnumeration
   *
   * @return tableEnumeration
   */
  @ApiModelProperty(value = "")
  public TableEnumerationPresModel getTableEnumeration() {
    return tableEnumeration;
  }

  public void setTableEnumeration(TableEnumerationPresModel tableEnumeration) {
    this.tableEnumeration = tableEnumeration;
  }

  /**
   * The warehouse enumeration is the last of the fluent methods and, like the others, does not
   * check its argument. The order of chained calls therefore matters only when the same field is
   * set twice, in which case the last call wins.
   */
  public ConnectionInfoPresModel warehouseEnumeration(
      WarehouseEnumerationPresModel warehouseEnumeration) {
    this.warehouseEnumeration = warehouseEnumeration;
    return this;
  }

  /**
   * Get warehouseEnumeration
   *
   * @return warehouseEnumeration
   */
  @ApiModelProperty(value = "")
  public WarehouseEnumerationPresModel getWarehouseEnumeration() {
    return warehouseEnumeration;
  }

  public void setWarehouseEnumeration(WarehouseEnumerationPresModel warehouseEnumeration) {
    this.warehouseEnumeration = warehouseEnumeration;
  }

  /**
   * Two models are equal when every field compares equal under Objects.equals, which treats two
   * nulls as equal and a null against a value as unequal. Nested models compare through their own
   * equals methods.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early for the same instance, skipping the field-by-field
    // comparison.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass is never
    // equal to a plain ConnectionInfoPresModel. This keeps the relation symmetric if a subclass
    // adds fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast cannot fail here because the class check above has already matched.
    ConnectionInfoPresModel connectionInfoPresModel = (ConnectionInfoPresModel) o;
    // The chain of && stops at the first mismatch. For example, two models that differ only in
    // warehouseEnumeration pass through every other comparison before returning false, while
    // Boolean.TRUE against null fails at that field immediately.
    return Objects.equals(this.allowCustomDatabase, connectionInfoPresModel.allowCustomDatabase)
        && Objects.equals(this.allowCustomSchema, connectionInfoPresModel.allowCustomSchema)
        && Objects.equals(this.allowCustomSql, connectionInfoPresModel.allowCustomSql)
        && Objects.equals(
            this.allowCustomSqlWithoutSchema, connectionInfoPresModel.allowCustomSqlWithoutSchema)
        && Objects.equals(this.allowRandomSampling, connectionInfoPresModel.allowRandomSampling)
        && Objects.equals(this.allowStoredProcedure, connectionInfoPresModel.allowStoredProcedure)
        && Objects.equals(
            this.connectionDescriptionLabel, connectionInfoPresModel.connectionDescriptionLabel)
        && Objects.equals(this.connectionTypeLabel, connectionInfoPresModel.connectionTypeLabel)
        && Objects.equals(this.databaseEnumeration, connectionInfoPresModel.databaseEnumeration)
        && Objects.equals(this.databaseOptional, connectionInfoPresModel.databaseOptional)
        && Objects.equals(
            this.databaseWarehouseOptional, connectionInfoPresModel.databaseWarehouseOptional)
        && Objects.equals(
            this.datasourceDatabaseName, connectionInfoPresModel.datasourceDatabaseName)
        && Objects.equals(this.datasourceSchemaName, connectionInfoPresModel.datasourceSchemaName)
        && Objects.equals(
            this.datasourceWarehouseName, connectionInfoPresModel.datasourceWarehouseName)
        && Objects.equals(this.hasDatabase, connectionInfoPresModel.hasDatabase)
        && Objects.equals(this.hasIntegratedAuth, connectionInfoPresModel.hasIntegratedAuth)
        && Objects.equals(this.hasOauth, connectionInfoPresModel.hasOauth)
        && Objects.equals(this.hasSchema, connectionInfoPresModel.hasSchema)
        && Objects.equals(this.hasTables, connectionInfoPresModel.hasTables)
        && Objects.equals(this.hasWarehouse, connectionInfoPresModel.hasWarehouse)
        && Objects.equals(this.schemaEnumeration, connectionInfoPresModel.schemaEnumeration)
        && Objects.equals(this.schemaOptional, connectionInfoPresModel.schemaOptional)
        && Objects.equals(
            this.standardConnectionEnumeration,
            connectionInfoPresModel.standardConnectionEnumeration)
        && Objects.equals(
            this.storedProcedureEnumeration, connectionInfoPresModel.storedProcedureEnumeration)
        && Objects.equals(this.supportOutputInPrep, connectionInfoPresModel.supportOutputInPrep)
        && Objects.equals(this.tableEnumeration, connectionInfoPresModel.tableEnumeration)
        && Objects.equals(this.warehouseEnumeration, connectionInfoPresModel.warehouseEnumeration);
  }

  /**
   * Hashes exactly the fields that equals compares, which keeps the contract that equal models
   * return equal hash codes.
   */
  @Override
  public int hashCode() {
    // Objects.hash builds an array of the values and combines them in order, with null fields
    // contributing zero. Because the model is mutable, changing any field after the object is
    // placed in a HashSet or used as a HashMap key changes this value, and the collection may no
    // longer find the object.
    return Objects.hash(
        allowCustomDatabase,
        allowCustomSchema,
        allowCustomSql,
        allowCustomSqlWithoutSchema,
        allowRandomSampling,
        allowStoredProcedure,
        connectionDescriptionLabel,
        connectionTypeLabel,
        databaseEnumeration,
        databaseOptional,
        databaseWarehouseOptional,
        datasourceDatabaseName,
        datasourceSchemaName,
        datasourceWarehouseName,
        hasDatabase,
        hasIntegratedAuth,
        hasOauth,
        hasSchema,
        hasTables,
        hasWarehouse,
        schemaEnumeration,
        schemaOptional,
        standardConnectionEnumeration,
        storedProcedureEnumeration,
        supportOutputInPrep,
        tableEnumeration,
        warehouseEnumeration);
  }

  /**
   * Produces a multi-line, human-readable dump with one field per line in declaration order,
   * suited to logs and debugging rather than parsing.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The header names the class literally, so a subclass printed through this method still shows
    // ConnectionInfoPresModel.
    sb.append("class ConnectionInfoPresModel {\n");

    // Each value goes through toIndentedString so that a nested model's own multi-line text lines
    // up under its field name. A Boolean prints as true, false or the literal null.
    sb.append("    allowCustomDatabase: ").append(toIndentedString(allowCustomDatabase)).append("\n");
    sb.append("    allowCustomSchema: ").append(toIndentedString(allowCustomSchema)).append("\n");
    sb.append("    allowCustomSql: ").append(toIndentedString(allowCustomSql)).append("\n");
    sb.append("    allowCustomSqlWithoutSchema: ")
        .append(toIndentedString(allowCustomSqlWithoutSchema))
        .append("\n");
    sb.append("    allowRandomSampling: ").append(toIndentedString(allowRandomSampling)).append("\n");
    sb.append("    allowStoredProcedure: ").append(toIndentedString(allowStoredProcedure)).append("\n");
    sb.append("    connectionDescriptionLabel: ")
        .append(toIndentedString(connectionDescriptionLabel))
        .append("\n");
    sb.append("    connectionTypeLabel: ").append(toIndentedString(connectionTypeLabel)).append("\n");
    sb.append("    databaseEnumeration: ").append(toIndentedString(databaseEnumeration)).append("\n");
    sb.append("    databaseOptional: ").append(toIndentedString(databaseOptional)).append("\n");
    sb.append("    databaseWarehouseOptional: ")
        .append(toIndentedString(databaseWarehouseOptional))
        .append("\n");
    sb.append("    datasourceDatabaseName: ")
        .append(toIndentedString(datasourceDatabaseName))
        .append("\n");
    sb.append("    datasourceSchemaName: ").append(toIndentedString(datasourceSchemaName)).append("\n");
    sb.append("    datasourceWarehouseName: ")
        .append(toIndentedString(datasourceWarehouseName))
        .append("\n");
    sb.append("    hasDatabase: ").append(toIndentedString(hasDatabase)).append("\n");
    sb.append("    hasIntegratedAuth: ").append(toIndentedString(hasIntegratedAuth)).append("\n");
    sb.append("    hasOauth: ").append(toIndentedString(hasOauth)).append("\n");
    sb.append("    hasSchema: ").append(toIndentedString(hasSchema)).append("\n");
    sb.append("    hasTables: ").append(toIndentedString(hasTables)).append("\n");
    sb.append("    hasWarehouse: ").append(toIndentedString(hasWarehouse)).append("\n");
    sb.append("    schemaEnumeration: ").append(toIndentedString(schemaEnumeration)).append("\n");
    sb.append("    schemaOptional: ").append(toIndentedString(schemaOptional)).append("\n");
    sb.append("    standardConnectionEnumeration: ")
        .append(toIndentedString(standardConnectionEnumeration))
        .append("\n");
    sb.append("    storedProcedureEnumeration: ")
        .append(toIndentedString(storedProcedureEnumeration))
        .append("\n");
    sb.append("    supportOutputInPrep: ").append(toIndentedString(supportOutputInPrep)).append("\n");
    sb.append("    tableEnumeration: ").append(toIndentedString(tableEnumeration)).append("\n");
    sb.append("    warehouseEnumeration: ")
        .append(toIndentedString(warehouseEnumeration))
        .append("\n");
    // The closing brace is written without a trailing newline. When this model is nested, the
    // enclosing toIndentedString therefore indents only the lines after the first, which leaves
    // this brace at the nested field's level.
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null value is rendered as the text null rather than passed to toString, which would throw
    // a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Every newline in the value's text gets four spaces after it, shifting the later lines one
    // level deeper, while the first line stays put because it follows the field label. For
    // example, class X {\n    a: 1\n} becomes class X {\n        a: 1\n    }. Only \n is matched,
    // so a lone carriage return passes through unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}

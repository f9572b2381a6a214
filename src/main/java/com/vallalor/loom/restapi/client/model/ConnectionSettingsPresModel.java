/*
 * Holds the settings of a connection form as a plain bean that Jackson maps to and from JSON. Each
 * field is bound to a JSON key by @JsonProperty. Each field has three accessors, all writing or
 * reading that one field: a fluent method that assigns and returns this, a getter tagged for
 * Swagger docs, and a void setter. List fields start as null and get an ArrayList only when their
 * add…Item method first runs, so an instance can be built by chaining calls in any order. The
 * nested enum turns into lowercase strings in JSON and back. equals, hashCode and toString each
 * walk the same field set, so a new field has to be added to all three as well as to its
 * accessors.
 */
package com.vallalor.loom.restapi.client.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.vallalor.loom.nativeapi.presmodels.ConnectionParamsPresModel;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance. Every reference field therefore starts as null, including the Boolean flags, which
 * read as null and not false until something assigns them.
 */
public class ConnectionSettingsPresModel {
  /**
   * Written and read under the key authInfo. The explicit null initializer is the same as the
   * default, so the nested settings object is absent until a caller or the JSON supplies one.
   */
  @JsonProperty("authInfo")
  private AuthenticationSettingsPresModel authInfo = null;

  /**
   * Stays null until a caller stores a list through the fluent or void setter, or until
   * addConnTypeToDriverInfoMappingsItem creates one. For equals, a null field and an empty list
   * are different states.
   */
  @JsonProperty("connTypeToDriverInfoMappings")
  private List<ConnTypeToDriverInfoMappingPresModel> connTypeToDriverInfoMappings = null;

  /**
   * Gets or Sets connectServerWidgetType
   */
  public enum ConnectServerWidgetTypeEnum {
    /**
     * INVALID is an ordinary constant with the wire string invalid. fromValue accepts that string
     * like any other, so it is a valid input and not a rejected one.
     */
    INVALID("invalid"),
    
    ACCESS("access"),
    
    ODBC("odbc"),
    
    JDBC("jdbc"),
    
    CUBE("cube"),
    
    /**
     * Declaration order fixes the scan order in fromValue. Each wire string is distinct, so
     * reordering the constants does not change which constant a given string maps to.
     */
    RELATIONAL("relational");

    /**
     * The lowercase wire string for each constant. The constructor sets it once from the literals
     * above, and the enum only reads it after that.
     */
    private String value;

    /**
     * Enum constructors are implicitly private, so the only instances are the six constants above,
     * each carrying its own string.
     */
    ConnectServerWidgetTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    /**
     * Returns the same text as getValue, so concatenation and logging show jdbc for JDBC.
     * String.valueOf would render a null value as the text null instead of throwing.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static ConnectServerWidgetTypeEnum fromValue(String text) {
      // Linear scan over all constants in declaration order; it returns at the first constant
      // whose wire string equals the input.
      for (ConnectServerWidgetTypeEnum b : ConnectServerWidgetTypeEnum.values()) {
        // The comparison is made from the constant's side, so a null text cannot throw here.
        // equals(null) is false for every constant, so null reaches the exception with the message
        // Unexpected value 'null'.
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // Any unmatched string ends here, including the empty string, wrong case and null. A caller
      // of fromValue that must tolerate unknown strings has to catch IllegalArgumentException
      // itself.
      throw new IllegalArgumentException("Unexpected value '" + text + "'");
    }
  }

  /**
   * Holds one of the six constants or null. In JSON this key carries the lowercase string that
   * getValue produces, not the constant name.
   */
  @JsonProperty("connectServerWidgetType")
  private ConnectServerWidgetTypeEnum connectServerWidgetType;

  /**
   * String fields like this one are stored exactly as given: no trimming, length check or null
   * check happens in any of their accessors.
   */
  @JsonProperty("connectionCaption")
  private String connectionCaption;

  @JsonProperty("connectionConfigName")
  private String connectionConfigName;

  @JsonProperty("connectionSettingsOptions")
  private List<ConnectionSettingsOptionPresModel> connectionSettingsOptions = null;

  @JsonProperty("cubeConnectionSpecification")
  private CubeConnectionSpecificationPresModel cubeConnectionSpecification = null;

  /**
   * A boxed Boolean, not a boolean, so there are three states: true, false, and null for never
   * set. Code that unboxes getDatabaseNameOptional() straight into a boolean throws
   * NullPointerException on an instance where the flag was never assigned.
   */
  @JsonProperty("databaseNameOptional")
  private Boolean databaseNameOptional;

  @JsonProperty("databaseWarehouseOptional")
  private Boolean databaseWarehouseOptional;

  @JsonProperty("dbNamePrompt")
  private String dbNamePrompt;

  @JsonProperty("dbWarehouseNamePrompt")
  private String dbWarehouseNamePrompt;

  @JsonProperty("driverMissingInfo")
  private String driverMissingInfo;

  /**
   * dsClass and dsClassCaption are independent fields. Setting one never derives or updates the
   * other, and equals compares them separately.
   */
  @JsonProperty("dsClass")
  private String dsClass;

  @JsonProperty("dsClassCaption")
  private String dsClassCaption;

  /**
   * Same lifecycle as the other list fields: null until it is set or an item is added. An item
   * added later lands in whatever list object the field holds at that moment.
   */
  @JsonProperty("dsnSettingsOptions")
  private List<DsnSettingsOptionPresModel> dsnSettingsOptions = null;

  /**
   * The JSON key comes from the annotation, not from the Java field name. The key therefore stays
   * isDriverInstalled, with its is prefix, even if the field is renamed.
   */
  @JsonProperty("isDriverInstalled")
  private Boolean isDriverInstalled;

  @JsonProperty("isNewDataSrc")
  private Boolean isNewDataSrc;

  /**
   * Holds a nested settings object by reference. A change made to that object after assignment
   * shows up in this instance's equals, hashCode and toString.
   */
  @JsonProperty("modularConnectionSettings")
  private ModularConnectionSettingsPresModel modularConnectionSettings = null;

  @JsonProperty("portPrompt")
  private String portPrompt;

  @JsonProperty("serverNamePrompt")
  private String serverNamePrompt;

  @JsonProperty("serviceNameOptional")
  private Boolean serviceNameOptional;

  @JsonProperty("servicePrompt")
  private String servicePrompt;

  /**
   * The show… flags from here on are independent Booleans. Nothing in this class ties one to
   * another, so showSslCheckbox can be true while sslRequiresCertificate is still null.
   */
  @JsonProperty("showClientSslBox")
  private Boolean showClientSslBox;

  @JsonProperty("showConnectionPrompt")
  private Boolean showConnectionPrompt;

  @JsonProperty("showDbBrowseButton")
  private Boolean showDbBrowseButton;

  @JsonProperty("showDbPrompt")
  private Boolean showDbPrompt;

  @JsonProperty("showDbwhPrompt")
  private Boolean showDbwhPrompt;

  @JsonProperty("showDriverConfig")
  private Boolean showDriverConfig;

  @JsonProperty("showEncryptionCheckbox")
  private Boolean showEncryptionCheckbox;

  @JsonProperty("showImportSslcertLabel")
  private Boolean showImportSslcertLabel;

  @JsonProperty("showInstanceUrlPrompt")
  private Boolean showInstanceUrlPrompt;

  @JsonProperty("showPortPrompt")
  private Boolean showPortPrompt;

  @JsonProperty("showServerPrompt")
  private Boolean showServerPrompt;

  @JsonProperty("showServicePrompt")
  private Boolean showServicePrompt;

  @JsonProperty("showSslCheckbox")
  private Boolean showSslCheckbox;

  @JsonProperty("showUncommittedDataCheckbox")
  private Boolean showUncommittedDataCheckbox;

  @JsonProperty("showVendor1Prompt")
  private Boolean showVendor1Prompt;

  @JsonProperty("showVendor2Prompt")
  private Boolean showVendor2Prompt;

  @JsonProperty("showVendor3Prompt")
  private Boolean showVendor3Prompt;

  @JsonProperty("showVendorSupportInfo")
  private Boolean showVendorSupportInfo;

  /**
   * Stored apart from showSslCheckbox and showClientSslBox. The class does not enforce any pairing
   * between these SSL-related flags.
   */
  @JsonProperty("sslRequiresCertificate")
  private Boolean sslRequiresCertificate;

  /**
   * Last of the list-typed fields. It starts null and follows the same set-or-add rules as
   * connTypeToDriverInfoMappings.
   */
  @JsonProperty("transportTypeConfigs")
  private List<TransportTypeConfigPresModel> transportTypeConfigs = null;

  /**
   * The vendor1, vendor2 and vendor3 groups each pair a Boolean …NameOptional flag with a String
   * …NamePrompt, alongside the matching showVendorNPrompt flag above. The three groups are stored
   * separately and never cross-checked.
   */
  @JsonProperty("vendor1NameOptional")
  private Boolean vendor1NameOptional;

  @JsonProperty("vendor1NamePrompt")
  private String vendor1NamePrompt;

  @JsonProperty("vendor2NameOptional")
  private Boolean vendor2NameOptional;

  @JsonProperty("vendor2NamePrompt")
  private String vendor2NamePrompt;

  @JsonProperty("vendor3NameOptional")
  private Boolean vendor3NameOptional;

  @JsonProperty("vendor3NamePrompt")
  private String vendor3NamePrompt;

  /**
   * A plain string kept separate from the showVendorSupportInfo flag. Either one may be set while
   * the other stays null.
   */
  @JsonProperty("vendorSupportInfo")
  private String vendorSupportInfo;

  /**
   * Typed by ConnectionParamsPresModel from the nativeapi presmodels package, the only model type
   * here imported from another package. It takes part in equals, hashCode and toString through
   * that type's own methods.
   */
  @JsonProperty("widgetConnectionParams")
  private ConnectionParamsPresModel widgetConnectionParams = null;

  /**
   * Fluent form of setAuthInfo: it assigns, then returns this so calls chain, as in new
   * ConnectionSettingsPresModel().authInfo(a).dsClass("x").isNewDataSrc(true). Every fluent method
   * in this class has the same shape and performs no validation.
   */
  public ConnectionSettingsPresModel authInfo(AuthenticationSettingsPresModel authInfo) {
    this.authInfo = authInfo;
    return this;
  }

   /**
   * Get authInfo
   * @return authInfo
  **/
  @ApiModelProperty(value = "")
  public AuthenticationSettingsPresModel getAuthInfo() {
    // Returns the stored reference itself, not a copy. A change made through the returned object
    // alters this instance and its equals and hashCode.
    return authInfo;
  }

  /**
   * Makes the same assignment as the fluent authInfo method but returns nothing. Having both lets
   * the class serve as a chainable builder and as a conventional bean.
   */
  public void setAuthInfo(AuthenticationSettingsPresModel authInfo) {
    this.authInfo = authInfo;
  }

  /**
   * Stores the caller's list by reference. Later calls to addConnTypeToDriverInfoMappingsItem
   * append to that same list object, so the caller sees those additions too.
   */
  public ConnectionSettingsPresModel connTypeToDriverInfoMappings(List<ConnTypeToDriverInfoMappingPresModel> connTypeToDriverInfoMappings) {
    this.connTypeToDriverInfoMappings = connTypeToDriverInfoMappings;
    return this;
  }

  /**
   * Creates an ArrayList on first use, then appends. Duplicates and null items are accepted,
   * because ArrayList allows both. Example: two calls with the same item on a fresh instance leave
   * a list of size 2 that holds the item twice.
   */
  public ConnectionSettingsPresModel addConnTypeToDriverInfoMappingsItem(ConnTypeToDriverInfoMappingPresModel connTypeToDriverInfoMappingsItem) {
    // This null check is what lets a freshly constructed instance accept items. Without it, the
    // first add would throw NullPointerException, because the field starts null.
    if (this.connTypeToDriverInfoMappings == null) {
      this.connTypeToDriverInfoMappings = new ArrayList<ConnTypeToDriverInfoMappingPresModel>();
    }
    // If the list was supplied through the setter and does not support add, such as an
    // unmodifiable list, this call throws UnsupportedOperationException.
    this.connTypeToDriverInfoMappings.add(connTypeToDriverInfoMappingsItem);
    return this;
  }

   /**
   * Get connTypeToDriverInfoMappings
   * @return connTypeToDriverInfoMappings
  **/
  @ApiModelProperty(value = "")
  public List<ConnTypeToDriverInfoMappingPresModel> getConnTypeToDriverInfoMappings() {
    // Returns null when nothing was set or added, so a caller that iterates the result must check
    // for null first.
    return connTypeToDriverInfoMappings;
  }

  /**
   * Passing null clears the list; the next add…Item call then starts a new, empty ArrayList.
   */
  public void setConnTypeToDriverInfoMappings(List<ConnTypeToDriverInfoMappingPresModel> connTypeToDriverInfoMappings) {
    this.connTypeToDriverInfoMappings = connTypeToDriverInfoMappings;
  }

  /**
   * Accepts any constant or null without checks. A value set here does not pass through fromValue.
   */
  public ConnectionSettingsPresModel connectServerWidgetType(ConnectServerWidgetTypeEnum connectServerWidgetType) {
    this.connectServerWidgetType = connectServerWidgetType;
    return this;
  }

   /**
   * Get connectServerWidgetType
   * @return connectServerWidgetType
  **/
  @ApiModelProperty(value = "")
  public ConnectServerWidgetTypeEnum getConnectServerWidgetType() {
    // Returns null when never set, so a switch on the result throws NullPointerException for such
    // an instance.
    return connectServerWidgetType;
  }

  public void setConnectServerWidgetType(ConnectServerWidgetTypeEnum connectServerWidgetType) {
    this.connectServerWidgetType = connectServerWidgetType;
  }

  public ConnectionSettingsPresModel connectionCaption(String connectionCaption) {
    this.connectionCaption = connectionCaption;
    return this;
  }

   /**
   * Get connectionCaption
   * @return connectionCaption
  **/
  @ApiModelProperty(value = "")
  public String getConnectionCaption() {
    return connectionCaption;
  }

  public void setConnectionCaption(String connectionCaption) {
    this.connectionCaption = connectionCaption;
  }

  public ConnectionSettingsPresModel connectionConfigName(String connectionConfigName) {
    this.connectionConfigName = connectionConfigName;
    return this;
  }

   /**
   * Get connectionConfigName
   * @return connectionConfigName
  **/
  @ApiModelProperty(value = "")
  public String getConnectionConfigName() {
    return connectionConfigName;
  }

  public void setConnectionConfigName(String connectionConfigName) {
    this.connectionConfigName = connectionConfigName;
  }

  /**
   * Replaces any list already held, including one built up by earlier
   * addConnectionSettingsOptionsItem calls; the items in that earlier list are dropped from this
   * instance.
   */
  public ConnectionSettingsPresModel connectionSettingsOptions(List<ConnectionSettingsOptionPresModel> connectionSettingsOptions) {
    this.connectionSettingsOptions = connectionSettingsOptions;
    return this;
  }

  /**
   * Uses the same lazy creation as addConnTypeToDriverInfoMappingsItem, applied to
   * connectionSettingsOptions. A list created here belongs to this instance until a getter hands
   * it out.
   */
  public ConnectionSettingsPresModel addConnectionSettingsOptionsItem(ConnectionSettingsOptionPresModel connectionSettingsOptionsItem) {
    if (this.connectionSettingsOptions == null) {
      this.connectionSettingsOptions = new ArrayList<ConnectionSettingsOptionPresModel>();
    }
    this.connectionSettingsOptions.add(connectionSettingsOptionsItem);
    return this;
  }

   /**
   * Get connectionSettingsOptions
   * @return connectionSettingsOptions
  **/
  @ApiModelProperty(value = "")
  public List<ConnectionSettingsOptionPresModel> getConnectionSettingsOptions() {
    // The returned list is live: adding to or removing from it changes this instance directly.
    return connectionSettingsOptions;
  }

  public void setConnectionSettingsOptions(List<ConnectionSettingsOptionPresModel> connectionSettingsOptions) {
    this.connectionSettingsOptions = connectionSettingsOptions;
  }

  public ConnectionSettingsPresModel cubeConnectionSpecification(CubeConnectionSpecificationPresModel cubeConnectionSpecification) {
    this.cubeConnectionSpecification = cubeConnectionSpecification;
    return this;
  }

   /**
   * Get cubeConnectionSpecification
   * @return cubeConnectionSpecification
  **/
  @ApiModelProperty(value = "")
  public CubeConnectionSpecificationPresModel getCubeConnectionSpecification() {
    return cubeConnectionSpecification;
  }

  public void setCubeConnectionSpecification(CubeConnectionSpecificationPresModel cubeConnectionSpecification) {
    this.cubeConnectionSpecification = cubeConnectionSpecification;
  }

  /**
   * Takes a Boolean, so passing null is allowed and puts the flag back into the unset state.
   */
  public ConnectionSettingsPresModel databaseNameOptional(Boolean databaseNameOptional) {
    this.databaseNameOptional = databaseNameOptional;
    return this;
  }

   /**
   * Get databaseNameOptional
   * @return databaseNameOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getDatabaseNameOptional() {
    // May return null. Boolean.TRUE.equals(getDatabaseNameOptional()) tests the flag without
    // risking an unboxing NullPointerException.
    return databaseNameOptional;
  }

  public void setDatabaseNameOptional(Boolean databaseNameOptional) {
    this.databaseNameOptional = databaseNameOptional;
  }

  public ConnectionSettingsPresModel databaseWarehouseOptional(Boolean databaseWarehouseOptional) {
    this.databaseWarehouseOptional = databaseWarehouseOptional;
    return this;
  }

   /**
   * Get databaseWarehouseOptional
   * @return databaseWarehouseOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getDatabaseWarehouseOptional() {
    return databaseWarehouseOptional;
  }

  public void setDatabaseWarehouseOptional(Boolean databaseWarehouseOptional) {
    this.databaseWarehouseOptional = databaseWarehouseOptional;
  }

  public ConnectionSettingsPresModel dbNamePrompt(String dbNamePrompt) {
    this.dbNamePrompt = dbNamePrompt;
    return this;
  }

   /**
   * Get dbNamePrompt
   * @return dbNamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getDbNamePrompt() {
    return dbNamePrompt;
  }

  public void setDbNamePrompt(String dbNamePrompt) {
    this.dbNamePrompt = dbNamePrompt;
  }

  public ConnectionSettingsPresModel dbWarehouseNamePrompt(String dbWarehouseNamePrompt) {
    this.dbWarehouseNamePrompt = dbWarehouseNamePrompt;
    return this;
  }

   /**
   * Get dbWarehouseNamePrompt
   * @return dbWarehouseNamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getDbWarehouseNamePrompt() {
    return dbWarehouseNamePrompt;
  }

  public void setDbWarehouseNamePrompt(String dbWarehouseNamePrompt) {
    this.dbWarehouseNamePrompt = dbWarehouseNamePrompt;
  }

  public ConnectionSettingsPresModel driverMissingInfo(String driverMissingInfo) {
    this.driverMissingInfo = driverMissingInfo;
    return this;
  }

   /**
   * Get driverMissingInfo
   * @return driverMissingInfo
  **/
  @ApiModelProperty(value = "")
  public String getDriverMissingInfo() {
    return driverMissingInfo;
  }

  public void setDriverMissingInfo(String driverMissingInfo) {
    this.driverMissingInfo = driverMissingInfo;
  }

  public ConnectionSettingsPresModel dsClass(String dsClass) {
    this.dsClass = dsClass;
    return this;
  }

   /**
   * Get dsClass
   * @return dsClass
  **/
  @ApiModelProperty(value = "")
  public String getDsClass() {
    return dsClass;
  }

  public void setDsClass(String dsClass) {
    this.dsClass = dsClass;
  }

  public ConnectionSettingsPresModel dsClassCaption(String dsClassCaption) {
    this.dsClassCaption = dsClassCaption;
    return this;
  }

   /**
   * Get dsClassCaption
   * @return dsClassCaption
  **/
  @ApiModelProperty(value = "")
  public String getDsClassCaption() {
    return dsClassCaption;
  }

  public void setDsClassCaption(String dsClassCaption) {
    this.dsClassCaption = dsClassCaption;
  }

  /**
   * Stores the given list by reference, just like the other list setters; this class makes no
   * defensive copy.
   */
  public ConnectionSettingsPresModel dsnSettingsOptions(List<DsnSettingsOptionPresModel> dsnSettingsOptions) {
    this.dsnSettingsOptions = dsnSettingsOptions;
    return this;
  }

  /**
   * Appends to dsnSettingsOptions, creating an ArrayList only when the field is still null. An
   * existing list, empty or not, is reused.
   */
  public ConnectionSettingsPresModel addDsnSettingsOptionsItem(DsnSettingsOptionPresModel dsnSettingsOptionsItem) {
    if (this.dsnSettingsOptions == null) {
      this.dsnSettingsOptions = new ArrayList<DsnSettingsOptionPresModel>();
    }
    this.dsnSettingsOptions.add(dsnSettingsOptionsItem);
    return this;
  }

   /**
   * Get dsnSettingsOptions
   * @return dsnSettingsOptions
  **/
  @ApiModelProperty(value = "")
  public List<DsnSettingsOptionPresModel> getDsnSettingsOptions() {
    // Returns null, an empty list, or a populated list. These three states are distinct for
    // equals.
    return dsnSettingsOptions;
  }

  public void setDsnSettingsOptions(List<DsnSettingsOptionPresModel> dsnSettingsOptions) {
    this.dsnSettingsOptions = dsnSettingsOptions;
  }

  /**
   * This fluent method shares its name with the field, but it takes a Boolean and returns this. It
   * is not a boolean query; reading the flag needs getIsDriverInstalled.
   */
  public ConnectionSettingsPresModel isDriverInstalled(Boolean isDriverInstalled) {
    this.isDriverInstalled = isDriverInstalled;
    return this;
  }

   /**
   * Get isDriverInstalled
   * @return isDriverInstalled
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsDriverInstalled() {
    // The return type is Boolean, not boolean, so the result is null on an instance that never had
    // the flag assigned.
    return isDriverInstalled;
  }

  public void setIsDriverInstalled(Boolean isDriverInstalled) {
    this.isDriverInstalled = isDriverInstalled;
  }

  /**
   * Like isDriverInstalled, this name is a setter that returns this, not a test. The value is read
   * back through getIsNewDataSrc.
   */
  public ConnectionSettingsPresModel isNewDataSrc(Boolean isNewDataSrc) {
    this.isNewDataSrc = isNewDataSrc;
    return this;
  }

   /**
   * Get isNewDataSrc
   * @return isNewDataSrc
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsNewDataSrc() {
    return isNewDataSrc;
  }

  public void setIsNewDataSrc(Boolean isNewDataSrc) {
    this.isNewDataSrc = isNewDataSrc;
  }

  /**
   * Holds the nested settings object by reference; passing null removes it from this instance's
   * state.
   */
  public ConnectionSettingsPresModel modularConnectionSettings(ModularConnectionSettingsPresModel modularConnectionSettings) {
    this.modularConnectionSettings = modularConnectionSettings;
    return this;
  }

   /**
   * Get modularConnectionSettings
   * @return modularConnectionSettings
  **/
  @ApiModelProperty(value = "")
  public ModularConnectionSettingsPresModel getModularConnectionSettings() {
    return modularConnectionSettings;
  }

  public void setModularConnectionSettings(ModularConnectionSettingsPresModel modularConnectionSettings) {
    this.modularConnectionSettings = modularConnectionSettings;
  }

  public ConnectionSettingsPresModel portPrompt(String portPrompt) {
    this.portPrompt = portPrompt;
    return this;
  }

   /**
   * Get portPrompt
   * @return portPrompt
  **/
  @ApiModelProperty(value = "")
  public String getPortPrompt() {
    return portPrompt;
  }

  public void setPortPrompt(String portPrompt) {
    this.portPrompt = portPrompt;
  }

  public ConnectionSettingsPresModel serverNamePrompt(String serverNamePrompt) {
    this.serverNamePrompt = serverNamePrompt;
    return this;
  }

   /**
   * Get serverNamePrompt
   * @return serverNamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getServerNamePrompt() {
    return serverNamePrompt;
  }

  public void setServerNamePrompt(String serverNamePrompt) {
    this.serverNamePrompt = serverNamePrompt;
  }

  public ConnectionSettingsPresModel serviceNameOptional(Boolean serviceNameOptional) {
    this.serviceNameOptional = serviceNameOptional;
    return this;
  }

   /**
   * Get serviceNameOptional
   * @return serviceNameOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getServiceNameOptional() {
    return serviceNameOptional;
  }

  public void setServiceNameOptional(Boolean serviceNameOptional) {
    this.serviceNameOptional = serviceNameOptional;
  }

  public ConnectionSettingsPresModel servicePrompt(String servicePrompt) {
    this.servicePrompt = servicePrompt;
    return this;
  }

   /**
   * Get servicePrompt
   * @return servicePrompt
  **/
  @ApiModelProperty(value = "")
  public String getServicePrompt() {
    return servicePrompt;
  }

  public void setServicePrompt(String servicePrompt) {
    this.servicePrompt = servicePrompt;
  }

  /**
   * Every show… fluent method below simply stores its Boolean. Passing null is allowed and leaves
   * the flag unset, which equals treats as different from false.
   */
  public ConnectionSettingsPresModel showClientSslBox(Boolean showClientSslBox) {
    this.showClientSslBox = showClientSslBox;
    return this;
  }

   /**
   * Get showClientSslBox
   * @return showClientSslBox
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowClientSslBox() {
    return showClientSslBox;
  }

  public void setShowClientSslBox(Boolean showClientSslBox) {
    this.showClientSslBox = showClientSslBox;
  }

  public ConnectionSettingsPresModel showConnectionPrompt(Boolean showConnectionPrompt) {
    this.showConnectionPrompt = showConnectionPrompt;
    return this;
  }

   /**
   * Get showConnectionPrompt
   * @return showConnectionPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowConnectionPrompt() {
    return showConnectionPrompt;
  }

  public void setShowConnectionPrompt(Boolean showConnectionPrompt) {
    this.showConnectionPrompt = showConnectionPrompt;
  }

  public ConnectionSettingsPresModel showDbBrowseButton(Boolean showDbBrowseButton) {
    this.showDbBrowseButton = showDbBrowseButton;
    return this;
  }

   /**
   * Get showDbBrowseButton
   * @return showDbBrowseButton
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowDbBrowseButton() {
    return showDbBrowseButton;
  }

  public void setShowDbBrowseButton(Boolean showDbBrowseButton) {
    this.showDbBrowseButton = showDbBrowseButton;
  }

  public ConnectionSettingsPresModel showDbPrompt(Boolean showDbPrompt) {
    this.showDbPrompt = showDbPrompt;
    return this;
  }

   /**
   * Get showDbPrompt
   * @return showDbPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowDbPrompt() {
    return showDbPrompt;
  }

  public void setShowDbPrompt(Boolean showDbPrompt) {
    this.showDbPrompt = showDbPrompt;
  }

  public ConnectionSettingsPresModel showDbwhPrompt(Boolean showDbwhPrompt) {
    this.showDbwhPrompt = showDbwhPrompt;
    return this;
  }

   /**
   * Get showDbwhPrompt
   * @return showDbwhPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowDbwhPrompt() {
    return showDbwhPrompt;
  }

  public void setShowDbwhPrompt(Boolean showDbwhPrompt) {
    this.showDbwhPrompt = showDbwhPrompt;
  }

  public ConnectionSettingsPresModel showDriverConfig(Boolean showDriverConfig) {
    this.showDriverConfig = showDriverConfig;
    return this;
  }

   /**
   * Get showDriverConfig
   * @return showDriverConfig
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowDriverConfig() {
    return showDriverConfig;
  }

  public void setShowDriverConfig(Boolean showDriverConfig) {
    this.showDriverConfig = showDriverConfig;
  }

  public ConnectionSettingsPresModel showEncryptionCheckbox(Boolean showEncryptionCheckbox) {
    this.showEncryptionCheckbox = showEncryptionCheckbox;
    return this;
  }

   /**
   * Get showEncryptionCheckbox
   * @return showEncryptionCheckbox
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowEncryptionCheckbox() {
    return showEncryptionCheckbox;
  }

  public void setShowEncryptionCheckbox(Boolean showEncryptionCheckbox) {
    this.showEncryptionCheckbox = showEncryptionCheckbox;
  }

  public ConnectionSettingsPresModel showImportSslcertLabel(Boolean showImportSslcertLabel) {
    this.showImportSslcertLabel = showImportSslcertLabel;
    return this;
  }

   /**
   * Get showImportSslcertLabel
   * @return showImportSslcertLabel
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowImportSslcertLabel() {
    return showImportSslcertLabel;
  }

  public void setShowImportSslcertLabel(Boolean showImportSslcertLabel) {
    this.showImportSslcertLabel = showImportSslcertLabel;
  }

  public ConnectionSettingsPresModel showInstanceUrlPrompt(Boolean showInstanceUrlPrompt) {
    this.showInstanceUrlPrompt = showInstanceUrlPrompt;
    return this;
  }

   /**
   * Get showInstanceUrlPrompt
   * @return showInstanceUrlPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowInstanceUrlPrompt() {
    return showInstanceUrlPrompt;
  }

  public void setShowInstanceUrlPrompt(Boolean showInstanceUrlPrompt) {
    this.showInstanceUrlPrompt = showInstanceUrlPrompt;
  }

  public ConnectionSettingsPresModel showPortPrompt(Boolean showPortPrompt) {
    this.showPortPrompt = showPortPrompt;
    return this;
  }

   /**
   * Get showPortPrompt
   * @return showPortPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowPortPrompt() {
    return showPortPrompt;
  }

  public void setShowPortPrompt(Boolean showPortPrompt) {
    this.showPortPrompt = showPortPrompt;
  }

  public ConnectionSettingsPresModel showServerPrompt(Boolean showServerPrompt) {
    this.showServerPrompt = showServerPrompt;
    return this;
  }

   /**
   * Get showServerPrompt
   * @return showServerPrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowServerPrompt() {
    return showServerPrompt;
  }

  public void setShowServerPrompt(Boolean showServerPrompt) {
    this.showServerPrompt = showServerPrompt;
  }

  public ConnectionSettingsPresModel showServicePrompt(Boolean showServicePrompt) {
    this.showServicePrompt = showServicePrompt;
    return this;
  }

   /**
   * Get showServicePrompt
   * @return showServicePrompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowServicePrompt() {
    return showServicePrompt;
  }

  public void setShowServicePrompt(Boolean showServicePrompt) {
    this.showServicePrompt = showServicePrompt;
  }

  /**
   * Stores this flag independently of sslRequiresCertificate. Setting one does not set or clear
   * the other.
   */
  public ConnectionSettingsPresModel showSslCheckbox(Boolean showSslCheckbox) {
    this.showSslCheckbox = showSslCheckbox;
    return this;
  }

   /**
   * Get showSslCheckbox
   * @return showSslCheckbox
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowSslCheckbox() {
    return showSslCheckbox;
  }

  public void setShowSslCheckbox(Boolean showSslCheckbox) {
    this.showSslCheckbox = showSslCheckbox;
  }

  public ConnectionSettingsPresModel showUncommittedDataCheckbox(Boolean showUncommittedDataCheckbox) {
    this.showUncommittedDataCheckbox = showUncommittedDataCheckbox;
    return this;
  }

   /**
   * Get showUncommittedDataCheckbox
   * @return showUncommittedDataCheckbox
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowUncommittedDataCheckbox() {
    return showUncommittedDataCheckbox;
  }

  public void setShowUncommittedDataCheckbox(Boolean showUncommittedDataCheckbox) {
    this.showUncommittedDataCheckbox = showUncommittedDataCheckbox;
  }

  public ConnectionSettingsPresModel showVendor1Prompt(Boolean showVendor1Prompt) {
    this.showVendor1Prompt = showVendor1Prompt;
    return this;
  }

   /**
   * Get showVendor1Prompt
   * @return showVendor1Prompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowVendor1Prompt() {
    return showVendor1Prompt;
  }

  public void setShowVendor1Prompt(Boolean showVendor1Prompt) {
    this.showVendor1Prompt = showVendor1Prompt;
  }

  public ConnectionSettingsPresModel showVendor2Prompt(Boolean showVendor2Prompt) {
    this.showVendor2Prompt = showVendor2Prompt;
    return this;
  }

   /**
   * Get showVendor2Prompt
   * @return showVendor2Prompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowVendor2Prompt() {
    return showVendor2Prompt;
  }

  public void setShowVendor2Prompt(Boolean showVendor2Prompt) {
    this.showVendor2Prompt = showVendor2Prompt;
  }

  public ConnectionSettingsPresModel showVendor3Prompt(Boolean showVendor3Prompt) {
    this.showVendor3Prompt = showVendor3Prompt;
    return this;
  }

   /**
   * Get showVendor3Prompt
   * @return showVendor3Prompt
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowVendor3Prompt() {
    return showVendor3Prompt;
  }

  public void setShowVendor3Prompt(Boolean showVendor3Prompt) {
    this.showVendor3Prompt = showVendor3Prompt;
  }

  public ConnectionSettingsPresModel showVendorSupportInfo(Boolean showVendorSupportInfo) {
    this.showVendorSupportInfo = showVendorSupportInfo;
    return this;
  }

   /**
   * Get showVendorSupportInfo
   * @return showVendorSupportInfo
  **/
  @ApiModelProperty(value = "")
  public Boolean getShowVendorSupportInfo() {
    return showVendorSupportInfo;
  }

  public void setShowVendorSupportInfo(Boolean showVendorSupportInfo) {
    this.showVendorSupportInfo = showVendorSupportInfo;
  }

  /**
   * Takes a Boolean, so null means unset rather than false.
   */
  public ConnectionSettingsPresModel sslRequiresCertificate(Boolean sslRequiresCertificate) {
    this.sslRequiresCertificate = sslRequiresCertificate;
    return this;
  }

   /**
   * Get sslRequiresCertificate
   * @return sslRequiresCertificate
  **/
  @ApiModelProperty(value = "")
  public Boolean getSslRequiresCertificate() {
    return sslRequiresCertificate;
  }

  public void setSslRequiresCertificate(Boolean sslRequiresCertificate) {
    this.sslRequiresCertificate = sslRequiresCertificate;
  }

  /**
   * Replaces the whole list. Items previously added through addTransportTypeConfigsItem remain in
   * the old list object, not in this instance.
   */
  public ConnectionSettingsPresModel transportTypeConfigs(List<TransportTypeConfigPresModel> transportTypeConfigs) {
    this.transportTypeConfigs = transportTypeConfigs;
    return this;
  }

  /**
   * Appends one transport configuration, creating the list on the first call.
   */
  public ConnectionSettingsPresModel addTransportTypeConfigsItem(TransportTypeConfigPresModel transportTypeConfigsItem) {
    if (this.transportTypeConfigs == null) {
      this.transportTypeConfigs = new ArrayList<TransportTypeConfigPresModel>();
    }
    // Fails with UnsupportedOperationException if a non-growable list was supplied through the
    // setter.
    this.transportTypeConfigs.add(transportTypeConfigsItem);
    return this;
  }

   /**
   * Get transportTypeConfigs
   * @return transportTypeConfigs
  **/
  @ApiModelProperty(value = "")
  public List<TransportTypeConfigPresModel> getTransportTypeConfigs() {
    // Returns the live list or null; a change made through it is visible in this instance's equals
    // and hashCode.
    return transportTypeConfigs;
  }

  public void setTransportTypeConfigs(List<TransportTypeConfigPresModel> transportTypeConfigs) {
    this.transportTypeConfigs = transportTypeConfigs;
  }

  /**
   * Each vendorN…Optional and vendorN…Prompt setter stores its value alone. Setting a prompt does
   * not make its Optional flag non-null.
   */
  public ConnectionSettingsPresModel vendor1NameOptional(Boolean vendor1NameOptional) {
    this.vendor1NameOptional = vendor1NameOptional;
    return this;
  }

   /**
   * Get vendor1NameOptional
   * @return vendor1NameOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getVendor1NameOptional() {
    return vendor1NameOptional;
  }

  public void setVendor1NameOptional(Boolean vendor1NameOptional) {
    this.vendor1NameOptional = vendor1NameOptional;
  }

  public ConnectionSettingsPresModel vendor1NamePrompt(String vendor1NamePrompt) {
    this.vendor1NamePrompt = vendor1NamePrompt;
    return this;
  }

   /**
   * Get vendor1NamePrompt
   * @return vendor1NamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getVendor1NamePrompt() {
    return vendor1NamePrompt;
  }

  public void setVendor1NamePrompt(String vendor1NamePrompt) {
    this.vendor1NamePrompt = vendor1NamePrompt;
  }

  public ConnectionSettingsPresModel vendor2NameOptional(Boolean vendor2NameOptional) {
    this.vendor2NameOptional = vendor2NameOptional;
    return this;
  }

   /**
   * Get vendor2NameOptional
   * @return vendor2NameOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getVendor2NameOptional() {
    return vendor2NameOptional;
  }

  public void setVendor2NameOptional(Boolean vendor2NameOptional) {
    this.vendor2NameOptional = vendor2NameOptional;
  }

  public ConnectionSettingsPresModel vendor2NamePrompt(String vendor2NamePrompt) {
    this.vendor2NamePrompt = vendor2NamePrompt;
    return this;
  }

   /**
   * Get vendor2NamePrompt
   * @return vendor2NamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getVendor2NamePrompt() {
    return vendor2NamePrompt;
  }

  public void setVendor2NamePrompt(String vendor2NamePrompt) {
    this.vendor2NamePrompt = vendor2NamePrompt;
  }

  public ConnectionSettingsPresModel vendor3NameOptional(Boolean vendor3NameOptional) {
    this.vendor3NameOptional = vendor3NameOptional;
    return this;
  }

   /**
   * Get vendor3NameOptional
   * @return vendor3NameOptional
  **/
  @ApiModelProperty(value = "")
  public Boolean getVendor3NameOptional() {
    return vendor3NameOptional;
  }

  public void setVendor3NameOptional(Boolean vendor3NameOptional) {
    this.vendor3NameOptional = vendor3NameOptional;
  }

  public ConnectionSettingsPresModel vendor3NamePrompt(String vendor3NamePrompt) {
    this.vendor3NamePrompt = vendor3NamePrompt;
    return this;
  }

   /**
   * Get vendor3NamePrompt
   * @return vendor3NamePrompt
  **/
  @ApiModelProperty(value = "")
  public String getVendor3NamePrompt() {
    return vendor3NamePrompt;
  }

  public void setVendor3NamePrompt(String vendor3NamePrompt) {
    this.vendor3NamePrompt = vendor3NamePrompt;
  }

  public ConnectionSettingsPresModel vendorSupportInfo(String vendorSupportInfo) {
    this.vendorSupportInfo = vendorSupportInfo;
    return this;
  }

   /**
   * Get vendorSupportInfo
   * @return vendorSupportInfo
  **/
  @ApiModelProperty(value = "")
  public String getVendorSupportInfo() {
    return vendorSupportInfo;
  }

  public void setVendorSupportInfo(String vendorSupportInfo) {
    this.vendorSupportInfo = vendorSupportInfo;
  }

  /**
   * Holds the imported params object by reference, with no copying or checks.
   */
  public ConnectionSettingsPresModel widgetConnectionParams(ConnectionParamsPresModel widgetConnectionParams) {
    this.widgetConnectionParams = widgetConnectionParams;
    return this;
  }

   /**
   * Get widgetConnectionParams
   * @return widgetConnectionParams
  **/
  @ApiModelProperty(value = "")
  public ConnectionParamsPresModel getWidgetConnectionParams() {
    // Returns null unless something assigned the params object. A caller reading its members must
    // check for null first.
    return widgetConnectionParams;
  }

  public void setWidgetConnectionParams(ConnectionParamsPresModel widgetConnectionParams) {
    this.widgetConnectionParams = widgetConnectionParams;
  }


  /**
   * Two instances are equal only when every field matches under Objects.equals. That treats two
   * nulls as equal and otherwise uses the field type's own equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means an instance of any subclass never
    // equals a plain ConnectionSettingsPresModel, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionSettingsPresModel connectionSettingsPresModel = (ConnectionSettingsPresModel) o;
    // The && chain stops at the first field that differs. Lists compare element by element in
    // order, so [a, b] and [b, a] differ. Example: an instance with dsnSettingsOptions null and
    // another given dsnSettingsOptions(new ArrayList<>()) are not equal, though both hold no
    // items.
    return Objects.equals(this.authInfo, connectionSettingsPresModel.authInfo) &&
        Objects.equals(this.connTypeToDriverInfoMappings, connectionSettingsPresModel.connTypeToDriverInfoMappings) &&
        Objects.equals(this.connectServerWidgetType, connectionSettingsPresModel.connectServerWidgetType) &&
        Objects.equals(this.connectionCaption, connectionSettingsPresModel.connectionCaption) &&
        Objects.equals(this.connectionConfigName, connectionSettingsPresModel.connectionConfigName) &&
        Objects.equals(this.connectionSettingsOptions, connectionSettingsPresModel.connectionSettingsOptions) &&
        Objects.equals(this.cubeConnectionSpecification, connectionSettingsPresModel.cubeConnectionSpecification) &&
        Objects.equals(this.databaseNameOptional, connectionSettingsPresModel.databaseNameOptional) &&
        Objects.equals(this.databaseWarehouseOptional, connectionSettingsPresModel.databaseWarehouseOptional) &&
        Objects.equals(this.dbNamePrompt, connectionSettingsPresModel.dbNamePrompt) &&
        Objects.equals(this.dbWarehouseNamePrompt, connectionSettingsPresModel.dbWarehouseNamePrompt) &&
        Objects.equals(this.driverMissingInfo, connectionSettingsPresModel.driverMissingInfo) &&
        Objects.equals(this.dsClass, connectionSettingsPresModel.dsClass) &&
        Objects.equals(this.dsClassCaption, connectionSettingsPresModel.dsClassCaption) &&
        Objects.equals(this.dsnSettingsOptions, connectionSettingsPresModel.dsnSettingsOptions) &&
        Objects.equals(this.isDriverInstalled, connectionSettingsPresModel.isDriverInstalled) &&
        Objects.equals(this.isNewDataSrc, connectionSettingsPresModel.isNewDataSrc) &&
        Objects.equals(this.modularConnectionSettings, connectionSettingsPresModel.modularConnectionSettings) &&
        Objects.equals(this.portPrompt, connectionSettingsPresModel.portPrompt) &&
        Objects.equals(this.serverNamePrompt, connectionSettingsPresModel.serverNamePrompt) &&
        Objects.equals(this.serviceNameOptional, connectionSettingsPresModel.serviceNameOptional) &&
        Objects.equals(this.servicePrompt, connectionSettingsPresModel.servicePrompt) &&
        Objects.equals(this.showClientSslBox, connectionSettingsPresModel.showClientSslBox) &&
        Objects.equals(this.showConnectionPrompt, connectionSettingsPresModel.showConnectionPrompt) &&
        Objects.equals(this.showDbBrowseButton, connectionSettingsPresModel.showDbBrowseButton) &&
        Objects.equals(this.showDbPrompt, connectionSettingsPresModel.showDbPrompt) &&
        Objects.equals(this.showDbwhPrompt, connectionSettingsPresModel.showDbwhPrompt) &&
        Objects.equals(this.showDriverConfig, connectionSettingsPresModel.showDriverConfig) &&
        Objects.equals(this.showEncryptionCheckbox, connectionSettingsPresModel.showEncryptionCheckbox) &&
        Objects.equals(this.showImportSslcertLabel, connectionSettingsPresModel.showImportSslcertLabel) &&
        Objects.equals(this.showInstanceUrlPrompt, connectionSettingsPresModel.showInstanceUrlPrompt) &&
        Objects.equals(this.showPortPrompt, connectionSettingsPresModel.showPortPrompt) &&
        Objects.equals(this.showServerPrompt, connectionSettingsPresModel.showServerPrompt) &&
        Objects.equals(this.showServicePrompt, connectionSettingsPresModel.showServicePrompt) &&
        Objects.equals(this.showSslCheckbox, connectionSettingsPresModel.showSslCheckbox) &&
        Objects.equals(this.showUncommittedDataCheckbox, connectionSettingsPresModel.showUncommittedDataCheckbox) &&
        Objects.equals(this.showVendor1Prompt, connectionSettingsPresModel.showVendor1Prompt) &&
        Objects.equals(this.showVendor2Prompt, connectionSettingsPresModel.showVendor2Prompt) &&
        Objects.equals(this.showVendor3Prompt, connectionSettingsPresModel.showVendor3Prompt) &&
        Objects.equals(this.showVendorSupportInfo, connectionSettingsPresModel.showVendorSupportInfo) &&
        Objects.equals(this.sslRequiresCertificate, connectionSettingsPresModel.sslRequiresCertificate) &&
        Objects.equals(this.transportTypeConfigs, connectionSettingsPresModel.transportTypeConfigs) &&
        Objects.equals(this.vendor1NameOptional, connectionSettingsPresModel.vendor1NameOptional) &&
        Objects.equals(this.vendor1NamePrompt, connectionSettingsPresModel.vendor1NamePrompt) &&
        Objects.equals(this.vendor2NameOptional, connectionSettingsPresModel.vendor2NameOptional) &&
        Objects.equals(this.vendor2NamePrompt, connectionSettingsPresModel.vendor2NamePrompt) &&
        Objects.equals(this.vendor3NameOptional, connectionSettingsPresModel.vendor3NameOptional) &&
        Objects.equals(this.vendor3NamePrompt, connectionSettingsPresModel.vendor3NamePrompt) &&
        Objects.equals(this.vendorSupportInfo, connectionSettingsPresModel.vendorSupportInfo) &&
        Objects.equals(this.widgetConnectionParams, connectionSettingsPresModel.widgetConnectionParams);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal instances get equal hashes. Lists and nested
    // objects are hashed by content, so mutating one after the instance is stored as a HashMap key
    // or HashSet element leaves it in the wrong bucket.
    return Objects.hash(authInfo, connTypeToDriverInfoMappings, connectServerWidgetType, connectionCaption, connectionConfigName, connectionSettingsOptions, cubeConnectionSpecification, databaseNameOptional, databaseWarehouseOptional, dbNamePrompt, dbWarehouseNamePrompt, driverMissingInfo, dsClass, dsClassCaption, dsnSettingsOptions, isDriverInstalled, isNewDataSrc, modularConnectionSettings, portPrompt, serverNamePrompt, serviceNameOptional, servicePrompt, showClientSslBox, showConnectionPrompt, showDbBrowseButton, showDbPrompt, showDbwhPrompt, showDriverConfig, showEncryptionCheckbox, showImportSslcertLabel, showInstanceUrlPrompt, showPortPrompt, showServerPrompt, showServicePrompt, showSslCheckbox, showUncommittedDataCheckbox, showVendor1Prompt, showVendor2Prompt, showVendor3Prompt, showVendorSupportInfo, sslRequiresCertificate, transportTypeConfigs, vendor1NameOptional, vendor1NamePrompt, vendor2NameOptional, vendor2NamePrompt, vendor3NameOptional, vendor3NamePrompt, vendorSupportInfo, widgetConnectionParams);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with the class name as a header, one line per field, and a closing
    // brace.
    StringBuilder sb = new StringBuilder();
    // The header text is a fixed literal, so a subclass instance still prints
    // ConnectionSettingsPresModel here.
    sb.append("class ConnectionSettingsPresModel {\n");
    
    // Each line shows a field as its JSON key, a colon and its value, indented by four spaces.
    // Nested values go through toIndentedString so that their own lines sit one level deeper.
    sb.append("    authInfo: ").append(toIndentedString(authInfo)).append("\n");
    sb.append("    connTypeToDriverInfoMappings: ").append(toIndentedString(connTypeToDriverInfoMappings)).append("\n");
    // The enum prints through its own toString, so CUBE appears as cube and an unset value as
    // null.
    sb.append("    connectServerWidgetType: ").append(toIndentedString(connectServerWidgetType)).append("\n");
    sb.append("    connectionCaption: ").append(toIndentedString(connectionCaption)).append("\n");
    sb.append("    connectionConfigName: ").append(toIndentedString(connectionConfigName)).append("\n");
    sb.append("    connectionSettingsOptions: ").append(toIndentedString(connectionSettingsOptions)).append("\n");
    sb.append("    cubeConnectionSpecification: ").append(toIndentedString(cubeConnectionSpecification)).append("\n");
    sb.append("    databaseNameOptional: ").append(toIndentedString(databaseNameOptional)).append("\n");
    sb.append("    databaseWarehouseOptional: ").append(toIndentedString(databaseWarehouseOptional)).append("\n");
    sb.append("    dbNamePrompt: ").append(toIndentedString(dbNamePrompt)).append("\n");
    sb.append("    dbWarehouseNamePrompt: ").append(toIndentedString(dbWarehouseNamePrompt)).append("\n");
    sb.append("    driverMissingInfo: ").append(toIndentedString(driverMissingInfo)).append("\n");
    sb.append("    dsClass: ").append(toIndentedString(dsClass)).append("\n");
    sb.append("    dsClassCaption: ").append(toIndentedString(dsClassCaption)).append("\n");
    // A list prints as List.toString gives it, for example [x, y] with each element's toString. A
    // multi-line element string is indented by toIndentedString as well.
    sb.append("    dsnSettingsOptions: ").append(toIndentedString(dsnSettingsOptions)).append("\n");
    sb.append("    isDriverInstalled: ").append(toIndentedString(isDriverInstalled)).append("\n");
    sb.append("    isNewDataSrc: ").append(toIndentedString(isNewDataSrc)).append("\n");
    sb.append("    modularConnectionSettings: ").append(toIndentedString(modularConnectionSettings)).append("\n");
    sb.append("    portPrompt: ").append(toIndentedString(portPrompt)).append("\n");
    sb.append("    serverNamePrompt: ").append(toIndentedString(serverNamePrompt)).append("\n");
    sb.append("    serviceNameOptional: ").append(toIndentedString(serviceNameOptional)).append("\n");
    sb.append("    servicePrompt: ").append(toIndentedString(servicePrompt)).append("\n");
    sb.append("    showClientSslBox: ").append(toIndentedString(showClientSslBox)).append("\n");
    sb.append("    showConnectionPrompt: ").append(toIndentedString(showConnectionPrompt)).append("\n");
    sb.append("    showDbBrowseButton: ").append(toIndentedString(showDbBrowseButton)).append("\n");
    sb.append("    showDbPrompt: ").append(toIndentedString(showDbPrompt)).append("\n");
    sb.append("    showDbwhPrompt: ").append(toIndentedString(showDbwhPrompt)).append("\n");
    sb.append("    showDriverConfig: ").append(toIndentedString(showDriverConfig)).append("\n");
    sb.append("    showEncryptionCheckbox: ").append(toIndentedString(showEncryptionCheckbox)).append("\n");
    sb.append("    showImportSslcertLabel: ").append(toIndentedString(showImportSslcertLabel)).append("\n");
    sb.append("    showInstanceUrlPrompt: ").append(toIndentedString(showInstanceUrlPrompt)).append("\n");
    sb.append("    showPortPrompt: ").append(toIndentedString(showPortPrompt)).append("\n");
    sb.append("    showServerPrompt: ").append(toIndentedString(showServerPrompt)).append("\n");
    sb.append("    showServicePrompt: ").append(toIndentedString(showServicePrompt)).append("\n");
    sb.append("    showSslCheckbox: ").append(toIndentedString(showSslCheckbox)).append("\n");
    sb.append("    showUncommittedDataCheckbox: ").append(toIndentedString(showUncommittedDataCheckbox)).append("\n");
    sb.append("    showVendor1Prompt: ").append(toIndentedString(showVendor1Prompt)).append("\n");
    sb.append("    showVendor2Prompt: ").append(toIndentedString(showVendor2Prompt)).append("\n");
    sb.append("    showVendor3Prompt: ").append(toIndentedString(showVendor3Prompt)).append("\n");
    sb.append("    showVendorSupportInfo: ").append(toIndentedString(showVendorSupportInfo)).append("\n");
    sb.append("    sslRequiresCertificate: ").append(toIndentedString(sslRequiresCertificate)).append("\n");
    sb.append("    transportTypeConfigs: ").append(toIndentedString(transportTypeConfigs)).append("\n");
    sb.append("    vendor1NameOptional: ").append(toIndentedString(vendor1NameOptional)).append("\n");
    sb.append("    vendor1NamePrompt: ").append(toIndentedString(vendor1NamePrompt)).append("\n");
    sb.append("    vendor2NameOptional: ").append(toIndentedString(vendor2NameOptional)).append("\n");
    sb.append("    vendor2NamePrompt: ").append(toIndentedString(vendor2NamePrompt)).append("\n");
    sb.append("    vendor3NameOptional: ").append(toIndentedString(vendor3NameOptional)).append("\n");
    sb.append("    vendor3NamePrompt: ").append(toIndentedString(vendor3NamePrompt)).append("\n");
    sb.append("    vendorSupportInfo: ").append(toIndentedString(vendorSupportInfo)).append("\n");
    // The last field line; the closing brace that follows has no indent, so a parent's
    // toIndentedString can shift it to line up under the parent's fields.
    sb.append("    widgetConnectionParams: ").append(toIndentedString(widgetConnectionParams)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Calling toString on a null field would throw, so a null is printed as the text null instead.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline. A nested value printed as three lines (header, field
    // line at four spaces, closing brace) comes back with its field at eight spaces and its brace
    // at four, lined up under this object's field column.
    return o.toString().replace("\n", "\n    ");
  }
}

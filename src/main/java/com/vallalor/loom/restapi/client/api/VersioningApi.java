package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.doc.maestrodocument.MaestroDocument;
import com.vallalor.loom.doc.versioning.MaestroSoftwareVersion;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.EncodingUtils;
import com.vallalor.loom.restapi.client.model.SaveDocParams;
import com.vallalor.loom.restapi.client.model.SoftwareVersionParams;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VersioningApi extends ApiClient.Api {


  /**
   * Downgrade a document.
   * Downgrade a maestro document to target version and returns the document.
   * @param softwareVersion The version to downgrade to, as a string like &#x60;2.1.2&#x60;. (required)
   * @param maestroDocument  (required)
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/downgrade?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams downgrade(@Param("softwareVersion") String softwareVersion, MaestroDocument maestroDocument);

  /**
   * Downgrade a document.
   * Downgrade a maestro document to target version and returns the document.
   * Note, this is equivalent to the other <code>downgrade</code> that takes a form params, but with a queryMap.
   * @param maestroDocument  (required)
   * @param queryParams Key value pairs of form parameters.
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/downgrade?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams downgrade(MaestroDocument maestroDocument, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>downgrade</code> method in a fluent style.
   */
  public static class DowngradeQueryParams extends HashMap<String, Object> {
    public DowngradeQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Downgrade a Document and Save the Document.
   * Downgrade a Document to target version and save to local file.
   * @param localFile The absolute path where to serialize the downgraded document. (required)
   * @param softwareVersion The version to downgrade to, as a string like 10.0.2. (required)
   * @param saveDocParams Json formatted doc. (required)
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning?localFile={localFile}&softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams downgradeAndSaveDoc(@Param("localFile") String localFile, @Param("softwareVersion") String softwareVersion, SaveDocParams saveDocParams);

  /**
   * Downgrade a Document and Save the Document.
   * Downgrade a Document to target version and save to local file.
   * Note, this is equivalent to the other <code>downgradeAndSaveDoc</code> that takes a form params, but with a queryMap.
   * @param saveDocParams Json formatted doc. (required)
   * @param queryParams Key value pairs of form parameters.
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning?localFile={localFile}&softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams downgradeAndSaveDoc(SaveDocParams saveDocParams, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>downgradeAndSaveDoc</code> method in a fluent style.
   */
  public static class DowngradeAndSaveDocQueryParams extends HashMap<String, Object> {
    public DowngradeAndSaveDocQueryParams localFile(final String value) {
      put("localFile", EncodingUtils.encode(value));
      return this;
    }
    public DowngradeAndSaveDocQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Forcefully Downgrade a document.
   * @param softwareVersion The version to downgrade to, as a string like 10.0.2. (required)
   * @param forcefulDowngradeDocRequest  (required)
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/forceDowngrade?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams forceDowngrade(@Param("softwareVersion") String softwareVersion, MaestroDocument forcefulDowngradeDocRequest);

  /**
   * Forcefully Downgrade a document.
   * Note, this is equivalent to the other <code>forceDowngrade</code> that takes a form params, but with a queryMap.
   * @param forcefulDowngradeDocRequest  (required)
   * @param queryParams Key value pairs of form parameters.
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/forceDowngrade?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams forceDowngrade(MaestroDocument forcefulDowngradeDocRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>forceDowngrade</code> method in a fluent style.
   */
  public static class ForceDowngradeQueryParams extends HashMap<String, Object> {
    public ForceDowngradeQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Upgrade a Document.
   * Upgrade a Document to target version and return JSON file.
   * @param localFile The absolute Path of the Maestro Doc to be processed. (required)
   * @param softwareVersion The version to upgrade to, as a string like &#x60;2.1.2&#x60;. (required)
   * @param refreshInputUnions  (optional)
   * @return SoftwareVersionParams
   */
  @RequestLine("GET /api/flows/versioning?localFile={localFile}&softwareVersion={softwareVersion}&refreshInputUnions={refreshInputUnions}")
  @Headers({
    "Accept: */*",
  })
  SoftwareVersionParams getAndUpgradeDoc(@Param("localFile") String localFile, @Param("softwareVersion") String softwareVersion, @Param("refreshInputUnions") Boolean refreshInputUnions);

  /**
   * Upgrade a Document.
   * Upgrade a Document to target version and return JSON file.
   * Note, this is equivalent to the other <code>getAndUpgradeDoc</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return SoftwareVersionParams
   */
  @RequestLine("GET /api/flows/versioning?localFile={localFile}&softwareVersion={softwareVersion}&refreshInputUnions={refreshInputUnions}")
  @Headers({
    "Accept: */*",
  })
  SoftwareVersionParams getAndUpgradeDoc(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getAndUpgradeDoc</code> method in a fluent style.
   */
  public static class GetAndUpgradeDocQueryParams extends HashMap<String, Object> {
    public GetAndUpgradeDocQueryParams localFile(final String value) {
      put("localFile", EncodingUtils.encode(value));
      return this;
    }
    public GetAndUpgradeDocQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
    public GetAndUpgradeDocQueryParams refreshInputUnions(final Boolean value) {
      put("refreshInputUnions", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * to get the compatible feature set for a version.
   * 
   * @param softwareVersion The software version, as a string like 10.0.2. (required)
   * @return List&lt;String&gt;
   */
  @RequestLine("POST /api/flows/versioning/softwareVersionCompatibleFeatures?softwareVersion={softwareVersion}")
  @Headers({
    "Accept: */*",
  })
  List<String> getCompatibleFeatureSet(@Param("softwareVersion") String softwareVersion);

  /**
   * to get the compatible feature set for a version.
   * Note, this is equivalent to the other <code>getCompatibleFeatureSet</code> that takes a form params, but with a queryMap.
   * @param queryParams Key value pairs of form parameters.
   * @return List&lt;String&gt;
   */
  @RequestLine("POST /api/flows/versioning/softwareVersionCompatibleFeatures?softwareVersion={softwareVersion}")
  @Headers({
    "Accept: */*",
  })
  List<String> getCompatibleFeatureSet(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getCompatibleFeatureSet</code> method in a fluent style.
   */
  public static class GetCompatibleFeatureSetQueryParams extends HashMap<String, Object> {
    public GetCompatibleFeatureSetQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * to get Map of incompatible nodes and features.
   * 
   * @param softwareVersion The software version, as a string like 10.0.2. (required)
   * @param maestroDocument  (required)
   * @return Map&lt;String, String&gt;
   */
  @RequestLine("POST /api/flows/versioning/incompatibleNodeIdsAndFeatureNames?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Map<String, String> getIncompatibleNodeIdsAndFeatureNames(@Param("softwareVersion") String softwareVersion, MaestroDocument maestroDocument);

  /**
   * to get Map of incompatible nodes and features.
   * Note, this is equivalent to the other <code>getIncompatibleNodeIdsAndFeatureNames</code> that takes a form params, but with a queryMap.
   * @param maestroDocument  (required)
   * @param queryParams Key value pairs of form parameters.
   * @return Map&lt;String, String&gt;
   */
  @RequestLine("POST /api/flows/versioning/incompatibleNodeIdsAndFeatureNames?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Map<String, String> getIncompatibleNodeIdsAndFeatureNames(MaestroDocument maestroDocument, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getIncompatibleNodeIdsAndFeatureNames</code> method in a fluent style.
   */
  public static class GetIncompatibleNodeIdsAndFeatureNamesQueryParams extends HashMap<String, Object> {
    public GetIncompatibleNodeIdsAndFeatureNamesQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * to get lowest supported software version.
   * 
   * @param maestroDocument  (required)
   * @return MaestroSoftwareVersion
   */
  @RequestLine("POST /api/flows/versioning/minimumSoftwareVersion")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  MaestroSoftwareVersion getMinimumSoftwareVersion(MaestroDocument maestroDocument);

  /**
   * Upgrade a Document.
   * Upgrade a Document to target version and return JSON file.
   * @param fileName The name of the file being uploaded. (required)
   * @param requestBodyString  (required)
   * @param softwareVersion The version to upgrade to, as a string like 10.0.2. (required)
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/uploadDoc?fileName={fileName}&softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams uploadDoc(@Param("fileName") String fileName, String requestBodyString, @Param("softwareVersion") String softwareVersion);

  /**
   * Upgrade a Document.
   * Upgrade a Document to target version and return JSON file.
   * Note, this is equivalent to the other <code>uploadDoc</code> that takes a form params, but with a queryMap.
   * @param requestBodyString  (required)
   * @param queryParams Key value pairs of form parameters.
   * @return SoftwareVersionParams
   */
  @RequestLine("POST /api/flows/versioning/uploadDoc?fileName={fileName}&softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  SoftwareVersionParams uploadDoc(String requestBodyString, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>uploadDoc</code> method in a fluent style.
   */
  public static class UploadDocQueryParams extends HashMap<String, Object> {
    public UploadDocQueryParams fileName(final String value) {
      put("fileName", EncodingUtils.encode(value));
      return this;
    }
    public UploadDocQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * to validate a doc compatible with given software version.
   * 
   * @param softwareVersion The software version, as a string like 10.0.2. (required)
   * @param maestroDocument  (required)
   * @return Boolean
   */
  @RequestLine("POST /api/flows/versioning/softwareVersionCompatibility?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Boolean validateDocCompatibleWithSoftwareVersion(@Param("softwareVersion") String softwareVersion, MaestroDocument maestroDocument);

  /**
   * to validate a doc compatible with given software version.
   * Note, this is equivalent to the other <code>validateDocCompatibleWithSoftwareVersion</code> that takes a form params, but with a queryMap.
   * @param maestroDocument  (required)
   * @param queryParams Key value pairs of form parameters.
   * @return Boolean
   */
  @RequestLine("POST /api/flows/versioning/softwareVersionCompatibility?softwareVersion={softwareVersion}")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  Boolean validateDocCompatibleWithSoftwareVersion(MaestroDocument maestroDocument, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>validateDocCompatibleWithSoftwareVersion</code> method in a fluent style.
   */
  public static class ValidateDocCompatibleWithSoftwareVersionQueryParams extends HashMap<String, Object> {
    public ValidateDocCompatibleWithSoftwareVersionQueryParams softwareVersion(final String value) {
      put("softwareVersion", EncodingUtils.encode(value));
      return this;
    }
  }
}

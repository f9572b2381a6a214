/*
 * Manages product licensing through Feign calls under /api/licensing, with each request body and
 * response mapped to a native presentation model. The path /api/licensing/licenses serves three
 * verbs: GET lists entitlements, POST activates a license from a JSON parameter model, and DELETE
 * with the product key appended deactivates one. Registration submits details with POST
 * /registrations and reads back the latest with GET /registrations/registrationInfo, while
 * licenseState returns the extended current state. activateTrial and resyncLicenses are POSTs with
 * no body, so they declare only an Accept header. The interface holds no state, and nothing here
 * requires one call before another.
 */
package com.vallalor.loom.restapi.client.api;

import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseATRParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseATRResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.ActivateLicenseResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ActivateTrialResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.DeactivateLicenseResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.LookupMultipleEntitlementsResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.RegisterLicenseParamsPresModel;
import com.vallalor.loom.nativeapi.presmodels.RegisterLicenseResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.RegistrationInfoResultPresModel;
import com.vallalor.loom.nativeapi.presmodels.ResyncLicensesResultPresModel;
import com.vallalor.loom.restapi.client.ApiClient;
import com.vallalor.loom.restapi.client.model.ExtendedGetLicenseStateResult;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * getLicenses and activateLicense share a path and differ only by verb, and deactivateLicense
 * extends that same path, so a change to the base path has to reach all three. deactivateLicense
 * fills the {productKey} segment from its argument through Feign's template expansion.
 */
@SuppressWarnings("RedundantThrows")
public interface LicenseApi extends ApiClient.Api {


  /**
   * 
   * @param activateLicenseParamsPresModel  (required)
   * @return ActivateLicenseResultPresModel
   */
  @RequestLine("POST /api/licensing/licenses")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ActivateLicenseResultPresModel activateLicense(ActivateLicenseParamsPresModel activateLicenseParamsPresModel);


  /**
   * Activates a license using an ATR token
   * @param activateLicenseATRParamsPresModel  (required)
   * @return ActivateLicenseATRResultPresModel
   */
  @RequestLine("POST /api/licensing/identity")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  ActivateLicenseATRResultPresModel activateLicenseATR(ActivateLicenseATRParamsPresModel activateLicenseATRParamsPresModel);


  /**
   * 
   * @return ActivateTrialResultPresModel
   */
  @RequestLine("POST /api/licensing/activateTrial")
  @Headers({
    "Accept: */*",
  })
  ActivateTrialResultPresModel activateTrial();


  /**
   * 
   * @param productKey productKey (required)
   * @return DeactivateLicenseResultPresModel
   */
  @RequestLine("DELETE /api/licensing/licenses/{productKey}")
  @Headers({
    "Accept: */*",
  })
  DeactivateLicenseResultPresModel deactivateLicense(@Param("productKey") String productKey);


  /**
   * 
   * @return RegistrationInfoResultPresModel
   */
  @RequestLine("GET /api/licensing/registrations/registrationInfo")
  @Headers({
    "Accept: */*",
  })
  RegistrationInfoResultPresModel getLastRegistrationInfo();


  /**
   * 
   * @return ExtendedGetLicenseStateResult
   */
  @RequestLine("GET /api/licensing/licenses/licenseState")
  @Headers({
    "Accept: */*",
  })
  ExtendedGetLicenseStateResult getLicenseState();


  /**
   * 
   * @return LookupMultipleEntitlementsResultPresModel
   */
  @RequestLine("GET /api/licensing/licenses")
  @Headers({
    "Accept: */*",
  })
  LookupMultipleEntitlementsResultPresModel getLicenses();


  /**
   * 
   * @param registerLicenseParamsPresModel  (required)
   * @return RegisterLicenseResultPresModel
   */
  @RequestLine("POST /api/licensing/registrations")
  @Headers({
    "Content-Type: application/json",
    "Accept: */*",
  })
  RegisterLicenseResultPresModel registerLicense(RegisterLicenseParamsPresModel registerLicenseParamsPresModel);


  /**
   * 
   * @return ResyncLicensesResultPresModel
   */
  @RequestLine("POST /api/licensing/refreshLicenses")
  @Headers({
    "Accept: */*",
  })
  ResyncLicensesResultPresModel resyncLicenses();



}

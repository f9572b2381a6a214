package com.vallalor.loom.nativeapi.presmodels;

/**
 * RegisterLicenseParamsPresModel
 */
public class RegisterLicenseParamsPresModel extends FreeFormPresModel {
}

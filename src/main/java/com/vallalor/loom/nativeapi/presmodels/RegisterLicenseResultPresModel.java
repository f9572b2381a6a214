package com.vallalor.loom.nativeapi.presmodels;

/**
 * RegisterLicenseResultPresModel
 */
public class RegisterLicenseResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * ActivateLicenseParamsPresModel
 */
public class ActivateLicenseParamsPresModel extends FreeFormPresModel {
}

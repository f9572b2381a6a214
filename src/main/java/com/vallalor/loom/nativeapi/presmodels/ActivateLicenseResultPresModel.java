package com.vallalor.loom.nativeapi.presmodels;

/**
 * ActivateLicenseResultPresModel
 */
public class ActivateLicenseResultPresModel extends FreeFormPresModel {
}

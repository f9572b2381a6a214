package com.vallalor.loom.nativeapi.presmodels;

/**
 * DeactivateLicenseResultPresModel
 */
public class DeactivateLicenseResultPresModel extends FreeFormPresModel {
}

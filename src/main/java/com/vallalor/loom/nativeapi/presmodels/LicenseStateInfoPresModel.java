package com.vallalor.loom.nativeapi.presmodels;

/**
 * LicenseStateInfoPresModel
 */
public class LicenseStateInfoPresModel extends FreeFormPresModel {
}

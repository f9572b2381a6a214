package com.vallalor.loom.nativeapi.presmodels;

/**
 * LicensingErrorPresModel
 */
public class LicensingErrorPresModel extends FreeFormPresModel {
}

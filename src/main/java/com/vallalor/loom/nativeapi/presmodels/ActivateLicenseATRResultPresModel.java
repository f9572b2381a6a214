package com.vallalor.loom.nativeapi.presmodels;

/**
 * ActivateLicenseATRResultPresModel
 */
public class ActivateLicenseATRResultPresModel extends FreeFormPresModel {
}

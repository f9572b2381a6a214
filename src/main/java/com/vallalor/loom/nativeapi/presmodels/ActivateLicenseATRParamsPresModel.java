package com.vallalor.loom.nativeapi.presmodels;

/**
 * ActivateLicenseATRParamsPresModel
 */
public class ActivateLicenseATRParamsPresModel extends FreeFormPresModel {
}

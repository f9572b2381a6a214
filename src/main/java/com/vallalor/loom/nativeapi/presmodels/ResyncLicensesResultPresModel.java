package com.vallalor.loom.nativeapi.presmodels;

/**
 * ResyncLicensesResultPresModel
 */
public class ResyncLicensesResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * LookupMultipleEntitlementsResultPresModel
 */
public class LookupMultipleEntitlementsResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * SetUpWorkgroupConnectionParamsPresModel
 */
public class SetUpWorkgroupConnectionParamsPresModel extends FreeFormPresModel {
}

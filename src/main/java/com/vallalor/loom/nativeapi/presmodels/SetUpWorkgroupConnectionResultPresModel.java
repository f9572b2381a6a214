package com.vallalor.loom.nativeapi.presmodels;

/**
 * SetUpWorkgroupConnectionResultPresModel
 */
public class SetUpWorkgroupConnectionResultPresModel extends FreeFormPresModel {
}

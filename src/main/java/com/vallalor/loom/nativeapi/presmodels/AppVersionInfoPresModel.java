package com.vallalor.loom.nativeapi.presmodels;

/**
 * AppVersionInfoPresModel
 */
public class AppVersionInfoPresModel extends FreeFormPresModel {
}

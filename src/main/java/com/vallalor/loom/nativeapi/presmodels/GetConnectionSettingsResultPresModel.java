package com.vallalor.loom.nativeapi.presmodels;

/**
 * GetConnectionSettingsResultPresModel
 */
public class GetConnectionSettingsResultPresModel extends FreeFormPresModel {
}

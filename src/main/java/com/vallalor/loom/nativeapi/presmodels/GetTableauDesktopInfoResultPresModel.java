package com.vallalor.loom.nativeapi.presmodels;

/**
 * GetTableauDesktopInfoResultPresModel
 */
public class GetTableauDesktopInfoResultPresModel extends FreeFormPresModel {
}

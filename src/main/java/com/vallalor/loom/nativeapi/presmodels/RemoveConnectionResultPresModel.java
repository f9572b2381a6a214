package com.vallalor.loom.nativeapi.presmodels;

/**
 * RemoveConnectionResultPresModel
 */
public class RemoveConnectionResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * ListServerObjectsResultPresModel
 */
public class ListServerObjectsResultPresModel extends FreeFormPresModel {
}

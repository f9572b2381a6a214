package com.vallalor.loom.nativeapi.presmodels;

/**
 * CheckHasUserReferenceResultPresModel
 */
public class CheckHasUserReferenceResultPresModel extends FreeFormPresModel {
}

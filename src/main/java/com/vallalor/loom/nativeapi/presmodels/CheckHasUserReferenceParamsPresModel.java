package com.vallalor.loom.nativeapi.presmodels;

/**
 * CheckHasUserReferenceParamsPresModel
 */
public class CheckHasUserReferenceParamsPresModel extends FreeFormPresModel {
}

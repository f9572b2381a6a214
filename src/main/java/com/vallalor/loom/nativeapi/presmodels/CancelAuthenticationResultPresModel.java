package com.vallalor.loom.nativeapi.presmodels;

/**
 * CancelAuthenticationResultPresModel
 */
public class CancelAuthenticationResultPresModel extends FreeFormPresModel {
}

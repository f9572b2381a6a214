package com.vallalor.loom.nativeapi.presmodels;

/**
 * AuthenticateResultPresModel
 */
public class AuthenticateResultPresModel extends FreeFormPresModel {
}

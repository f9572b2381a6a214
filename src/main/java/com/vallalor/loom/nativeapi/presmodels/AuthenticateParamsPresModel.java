package com.vallalor.loom.nativeapi.presmodels;

/**
 * AuthenticateParamsPresModel
 */
public class AuthenticateParamsPresModel extends FreeFormPresModel {
}

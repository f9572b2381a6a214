package com.vallalor.loom.nativeapi.presmodels;

/**
 * ListOAuthCredentialsResultPresModel
 */
public class ListOAuthCredentialsResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * SignOutResponse
 */
public class SignOutResponse extends FreeFormModel {
}

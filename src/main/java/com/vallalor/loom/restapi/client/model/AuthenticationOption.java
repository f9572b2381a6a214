package com.vallalor.loom.restapi.client.model;

/**
 * AuthenticationOption
 */
public class AuthenticationOption extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * AuthenticationSettingsPresModel
 */
public class AuthenticationSettingsPresModel extends FreeFormModel {
}

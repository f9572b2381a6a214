package com.vallalor.loom.restapi.client.model;

/**
 * OAuthSetting
 */
public class OAuthSetting extends FreeFormModel {
}

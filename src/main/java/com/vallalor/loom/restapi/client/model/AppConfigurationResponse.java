package com.vallalor.loom.restapi.client.model;

/**
 * AppConfigurationResponse
 */
public class AppConfigurationResponse extends FreeFormModel {
}

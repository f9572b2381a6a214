package com.vallalor.loom.restapi.client.model;

/**
 * EinsteinCopilotResponse
 */
public class EinsteinCopilotResponse extends FreeFormModel {
}

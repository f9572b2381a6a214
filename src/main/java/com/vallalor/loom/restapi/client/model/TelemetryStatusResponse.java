package com.vallalor.loom.restapi.client.model;

/**
 * TelemetryStatusResponse
 */
public class TelemetryStatusResponse extends FreeFormModel {
}

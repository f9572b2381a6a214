package com.vallalor.loom.restapi.client.model;

/**
 * EmitTelemetryRequest
 */
public class EmitTelemetryRequest extends FreeFormModel {
}

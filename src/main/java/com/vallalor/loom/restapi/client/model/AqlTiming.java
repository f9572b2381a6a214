package com.vallalor.loom.restapi.client.model;

/**
 * AqlTiming
 */
public class AqlTiming extends FreeFormModel {
}

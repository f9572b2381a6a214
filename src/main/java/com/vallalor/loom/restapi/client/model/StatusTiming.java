package com.vallalor.loom.restapi.client.model;

/**
 * StatusTiming
 */
public class StatusTiming extends FreeFormModel {
}

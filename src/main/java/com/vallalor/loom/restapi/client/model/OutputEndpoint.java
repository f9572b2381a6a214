package com.vallalor.loom.restapi.client.model;

/**
 * OutputEndpoint
 */
public class OutputEndpoint extends FreeFormModel {
}

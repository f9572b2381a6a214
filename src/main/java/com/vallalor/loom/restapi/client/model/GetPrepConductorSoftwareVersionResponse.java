package com.vallalor.loom.restapi.client.model;

/**
 * GetPrepConductorSoftwareVersionResponse
 */
public class GetPrepConductorSoftwareVersionResponse extends FreeFormModel {
}

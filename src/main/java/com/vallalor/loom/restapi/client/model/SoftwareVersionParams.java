package com.vallalor.loom.restapi.client.model;

/**
 * SoftwareVersionParams
 */
public class SoftwareVersionParams extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * ExtendedLicenseStateInfo
 */
public class ExtendedLicenseStateInfo extends FreeFormModel {
}

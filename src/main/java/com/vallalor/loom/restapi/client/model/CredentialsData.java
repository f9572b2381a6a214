package com.vallalor.loom.restapi.client.model;

/**
 * CredentialsData
 */
public class CredentialsData extends FreeFormModel {
}

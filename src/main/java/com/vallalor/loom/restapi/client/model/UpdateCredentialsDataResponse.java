package com.vallalor.loom.restapi.client.model;

/**
 * UpdateCredentialsDataResponse
 */
public class UpdateCredentialsDataResponse extends FreeFormModel {
}

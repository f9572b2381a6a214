package com.vallalor.loom.restapi.client.model;

/**
 * SessionInfoResponse
 */
public class SessionInfoResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * DownloadFlowResponse
 */
public class DownloadFlowResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * GetDownloadUrlResult
 */
public class GetDownloadUrlResult extends FreeFormModel {
}

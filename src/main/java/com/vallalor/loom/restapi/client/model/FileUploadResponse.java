package com.vallalor.loom.restapi.client.model;

/**
 * FileUploadResponse
 */
public class FileUploadResponse extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * AnalyzerRequestResponse
 */
public class AnalyzerRequestResponse extends FreeFormModel {
}

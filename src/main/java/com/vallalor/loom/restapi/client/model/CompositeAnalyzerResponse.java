package com.vallalor.loom.restapi.client.model;

/**
 * CompositeAnalyzerResponse
 */
public class CompositeAnalyzerResponse extends FreeFormModel {
}

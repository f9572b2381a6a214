package com.vallalor.loom.restapi.client.model;

/**
 * AnalyzerDescriptor
 */
public class AnalyzerDescriptor extends FreeFormModel {
}

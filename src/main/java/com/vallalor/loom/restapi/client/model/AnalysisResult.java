package com.vallalor.loom.restapi.client.model;

/**
 * AnalysisResult
 */
public class AnalysisResult extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * AdpAnalysisResult
 */
public class AdpAnalysisResult extends FreeFormModel {
}

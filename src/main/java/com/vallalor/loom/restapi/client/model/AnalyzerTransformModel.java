package com.vallalor.loom.restapi.client.model;

/**
 * AnalyzerTransformModel
 */
public class AnalyzerTransformModel extends FreeFormModel {
}

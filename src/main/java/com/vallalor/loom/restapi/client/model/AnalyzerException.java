package com.vallalor.loom.restapi.client.model;

/**
 * AnalyzerException
 */
public class AnalyzerException extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * Error (a model of this package: FlowProcessorError extends it, not java.lang.Error)
 */
public class Error extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * NodeError
 */
public class NodeError extends FreeFormModel {
}

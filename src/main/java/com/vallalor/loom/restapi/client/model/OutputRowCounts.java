package com.vallalor.loom.restapi.client.model;

/**
 * OutputRowCounts
 */
public class OutputRowCounts extends FreeFormModel {
}

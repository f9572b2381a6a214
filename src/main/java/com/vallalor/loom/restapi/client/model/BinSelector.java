package com.vallalor.loom.restapi.client.model;

/**
 * BinSelector
 */
public class BinSelector extends FreeFormModel {
}

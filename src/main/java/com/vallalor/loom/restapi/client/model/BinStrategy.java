package com.vallalor.loom.restapi.client.model;

/**
 * BinStrategy
 */
public class BinStrategy extends FreeFormModel {
}

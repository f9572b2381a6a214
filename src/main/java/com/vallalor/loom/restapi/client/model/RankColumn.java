package com.vallalor.loom.restapi.client.model;

/**
 * RankColumn
 */
public class RankColumn extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * Sort
 */
public class Sort extends FreeFormModel {
}

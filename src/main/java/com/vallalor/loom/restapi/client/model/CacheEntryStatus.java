package com.vallalor.loom.restapi.client.model;

/**
 * CacheEntryStatus
 */
public class CacheEntryStatus extends FreeFormModel {
}

package com.vallalor.loom.restapi.client.model;

/**
 * ProjectInfo
 */
public class ProjectInfo extends FreeFormModel {
}

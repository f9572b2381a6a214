package com.vallalor.loom.restapi.client.model;

/**
 * ProjectMetadata
 */
public class ProjectMetadata extends FreeFormModel {
}

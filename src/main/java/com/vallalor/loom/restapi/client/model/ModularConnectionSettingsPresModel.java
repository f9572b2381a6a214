package com.vallalor.loom.restapi.client.model;

/**
 * ModularConnectionSettingsPresModel
 */
public class ModularConnectionSettingsPresModel extends FreeFormModel {
}

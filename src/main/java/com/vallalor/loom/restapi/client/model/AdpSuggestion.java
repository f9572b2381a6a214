package com.vallalor.loom.restapi.client.model;

/**
 * AdpSuggestion
 */
public class AdpSuggestion extends FreeFormModel {
}

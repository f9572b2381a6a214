package com.vallalor.loom.restapi.client.model;

/**
 * DiagnosticsViewModel
 */
public class DiagnosticsViewModel extends FreeFormModel {
}

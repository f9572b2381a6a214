package com.vallalor.loom.nativeapi.presmodels;

/**
 * ActivateTrialResultPresModel
 */
public class ActivateTrialResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.nativeapi.presmodels;

/**
 * RegistrationInfoResultPresModel
 */
public class RegistrationInfoResultPresModel extends FreeFormPresModel {
}

package com.vallalor.loom.common.exceptions;

import com.vallalor.loom.restapi.client.model.FreeFormModel;

/**
 * The message of an error.
 */
public class ErrorMessage extends FreeFormModel {
}

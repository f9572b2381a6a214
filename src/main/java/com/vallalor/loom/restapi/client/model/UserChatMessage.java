package com.vallalor.loom.restapi.client.model;

/**
 * UserChatMessage
 */
public class UserChatMessage extends FreeFormModel {
}

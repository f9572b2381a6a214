/*
 * Lists the four OAuth 2.0 flows a client can choose between.
 */
package com.vallalor.loom.restapi.client.auth;

/**
 * Defines the options for OAuth 2.0 flow
 */
public enum OAuthFlow {
    accessCode, implicit, password, application
}

package com.vallalor.microservices.status.service;

/**
 * Who caused an error: the client that called, or the system that served the call.
 */
public enum ErrorSource {
    Client,
    System
}

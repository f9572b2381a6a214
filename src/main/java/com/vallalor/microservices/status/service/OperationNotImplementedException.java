/*
 * A runtime exception for an operation this service doesn't provide. Its builder adds no fields. A
 * description left unset becomes "Operation not implemented", and the error source stays System
 * unless set.
 */
package com.vallalor.microservices.status.service;

/**
 * The operation is not implemented by this service.
 */
public class OperationNotImplementedException extends ServiceStatusException {
    protected OperationNotImplementedException(Builder builder) {
        super(builder.description == null ? "Operation not implemented" : builder.description, builder.errorSource);
    }

    public static class Builder extends ServiceStatusException.Builder<OperationNotImplementedException, Builder> {
        @Override
        public OperationNotImplementedException build() {
            return new OperationNotImplementedException(this);
        }
    }
}

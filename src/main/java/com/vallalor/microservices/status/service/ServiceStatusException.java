/*
 * The unchecked base of the service status exceptions. Each carries a description as its message
 * and an ErrorSource, and each subclass has a builder that extends the generic Builder here.
 * Setters return self(), so a chain keeps the subclass's builder type.
 */
package com.vallalor.microservices.status.service;

/**
 * Base of the exceptions that report why a service operation failed.
 */
public abstract class ServiceStatusException extends RuntimeException {
    private final ErrorSource errorSource;

    protected ServiceStatusException(String description, ErrorSource errorSource) {
        super(description);
        this.errorSource = errorSource;
    }

    public ErrorSource getErrorSource() {
        return errorSource;
    }

    public abstract static class Builder<E extends ServiceStatusException, B extends Builder<E, B>> {
        protected String description;
        protected String resourceId;
        /**
         * Defaults to System, so a build without withErrorSource puts the fault on the service,
         * not the caller.
         */
        protected ErrorSource errorSource = ErrorSource.System;

        public B withDescription(String description) {
            this.description = description;
            return self();
        }

        public B withResourceId(String resourceId) {
            this.resourceId = resourceId;
            return self();
        }

        public B withErrorSource(ErrorSource errorSource) {
            this.errorSource = errorSource;
            return self();
        }

        /**
         * The cast holds only when B is the builder's own class, as each subclass declares it.
         */
        @SuppressWarnings("unchecked")
        protected B self() {
            return (B) this;
        }

        public abstract E build();
    }
}

package com.vallalor.microservices.status.service;

/**
 * Base of the exceptions that report why a service operation failed.
 */
public abstract class ServiceStatusException extends RuntimeException {
    private final ErrorSource m_errorSource;

    protected ServiceStatusException(String description, ErrorSource errorSource) {
        super(description);
        m_errorSource = errorSource;
    }

    public ErrorSource getErrorSource() {
        return m_errorSource;
    }

    public abstract static class Builder<E extends ServiceStatusException, B extends Builder<E, B>> {
        protected String m_description;
        protected String m_resourceId;
        protected ErrorSource m_errorSource = ErrorSource.System;

        public B withDescription(String description) {
            m_description = description;
            return self();
        }

        public B withResourceId(String resourceId) {
            m_resourceId = resourceId;
            return self();
        }

        public B withErrorSource(ErrorSource errorSource) {
            m_errorSource = errorSource;
            return self();
        }

        @SuppressWarnings("unchecked")
        protected B self() {
            return (B) this;
        }

        public abstract E build();
    }
}

/*
 * A runtime exception for a call that ran past its deadline, built through its Builder. With no
 * description set its message is null, and its error source defaults to System.
 */
package com.vallalor.microservices.status.service;

/**
 * The service did not answer before the deadline.
 */
public class ServiceDeadlineExceededException extends ServiceStatusException {
    protected ServiceDeadlineExceededException(Builder builder) {
        super(builder.description, builder.errorSource);
    }

    public static class Builder extends ServiceStatusException.Builder<ServiceDeadlineExceededException, Builder> {
        @Override
        public ServiceDeadlineExceededException build() {
            return new ServiceDeadlineExceededException(this);
        }
    }
}

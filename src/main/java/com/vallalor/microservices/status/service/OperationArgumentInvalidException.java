/*
 * A runtime exception for a rejected operation argument, naming the argument, the value and a
 * validation code. It is built through a self-typed Builder that subclasses can extend. The value
 * comes from the base builder's withResourceId, and getMessage adds the argument and value after
 * the description.
 */
package com.vallalor.microservices.status.service;

/**
 * An argument of the operation was invalid.
 */
public class OperationArgumentInvalidException extends ServiceStatusException {
    private final String attributeName;
    private final String resourceId;
    private final String validationCode;

    /**
     * Takes Builder<?> so that builders of subclasses can pass themselves in.
     */
    protected OperationArgumentInvalidException(Builder<?> builder) {
        super(builder.description, builder.errorSource);
        attributeName = builder.attributeName;
        resourceId = builder.resourceId;
        validationCode = builder.validationCode;
    }

    /**
     * @return the name of the invalid argument
     */
    public String getAttributeName() {
        return attributeName;
    }

    /**
     * @return the invalid value
     */
    public String getResourceId() {
        return resourceId;
    }

    public String getValidationCode() {
        return validationCode;
    }

    @Override
    public String getMessage() {
        // Example: the description "Bad name", attributeName "name" and resourceId "x/y" give Bad
        // name (name: "x/y"). Fields that were never set print as null.
        return super.getMessage() + " (" + attributeName + ": \"" + resourceId + "\")";
    }

    /**
     * B is the concrete builder type, so the inherited setters keep returning it and calls can
     * chain.
     */
    public static class Builder<B extends Builder<B>> extends ServiceStatusException.Builder<OperationArgumentInvalidException, B> {
        private String attributeName;
        private String validationCode;

        public B withAttributeName(String attributeName) {
            this.attributeName = attributeName;
            return self();
        }

        public B withValidationCode(String validationCode) {
            this.validationCode = validationCode;
            return self();
        }

        @Override
        public OperationArgumentInvalidException build() {
            return new OperationArgumentInvalidException(this);
        }
    }
}

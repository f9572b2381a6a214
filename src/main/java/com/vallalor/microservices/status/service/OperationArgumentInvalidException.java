package com.vallalor.microservices.status.service;

/**
 * An argument of the operation was invalid.
 */
public class OperationArgumentInvalidException extends ServiceStatusException {
    private final String m_attributeName;
    private final String m_resourceId;
    private final String m_validationCode;

    protected OperationArgumentInvalidException(Builder<?> builder) {
        super(builder.m_description, builder.m_errorSource);
        m_attributeName = builder.m_attributeName;
        m_resourceId = builder.m_resourceId;
        m_validationCode = builder.m_validationCode;
    }

    /**
     * @return the name of the invalid argument
     */
    public String getAttributeName() {
        return m_attributeName;
    }

    /**
     * @return the invalid value
     */
    public String getResourceId() {
        return m_resourceId;
    }

    public String getValidationCode() {
        return m_validationCode;
    }

    @Override
    public String getMessage() {
        return super.getMessage() + " (" + m_attributeName + ": \"" + m_resourceId + "\")";
    }

    public static class Builder<B extends Builder<B>> extends ServiceStatusException.Builder<OperationArgumentInvalidException, B> {
        private String m_attributeName;
        private String m_validationCode;

        public B withAttributeName(String attributeName) {
            m_attributeName = attributeName;
            return self();
        }

        public B withValidationCode(String validationCode) {
            m_validationCode = validationCode;
            return self();
        }

        @Override
        public OperationArgumentInvalidException build() {
            return new OperationArgumentInvalidException(this);
        }
    }
}

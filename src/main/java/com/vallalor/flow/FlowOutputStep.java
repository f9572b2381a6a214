package com.vallalor.flow;

/**
 * An output step of a flow: its step id in the flow document, and the LUID of what it outputs.
 */
public class FlowOutputStep {
    private final String m_id;
    private final String m_luid;

    private FlowOutputStep(Builder builder) {
        m_id = builder.m_id;
        m_luid = builder.m_luid;
    }

    public String getId() {
        return m_id;
    }

    public String getLuid() {
        return m_luid;
    }

    public static class Builder {
        private String m_id;
        private String m_luid;

        public Builder setId(String id) {
            m_id = id;
            return this;
        }

        public Builder setLuid(String luid) {
            m_luid = luid;
            return this;
        }

        public FlowOutputStep build() {
            return new FlowOutputStep(this);
        }
    }
}

package com.vallalor.flow;

/**
 * A parameter of a flow: its GUID in the flow document, and its LUID.
 */
public class FlowParameter {
    private final String m_guid;
    private final String m_luid;

    private FlowParameter(Builder builder) {
        m_guid = builder.m_guid;
        m_luid = builder.m_luid;
    }

    public String getGuid() {
        return m_guid;
    }

    public String getLuid() {
        return m_luid;
    }

    public static class Builder {
        private String m_guid;
        private String m_luid;

        public Builder setGuid(String guid) {
            m_guid = guid;
            return this;
        }

        public Builder setLuid(String luid) {
            m_luid = luid;
            return this;
        }

        public FlowParameter build() {
            return new FlowParameter(this);
        }
    }
}
